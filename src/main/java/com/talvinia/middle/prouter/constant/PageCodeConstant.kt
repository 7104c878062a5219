/*
 * Holds route path strings for the app's pages, each built at compile time by prefixing "/app";
 * for example, guidePage becomes "/app/page_guide". commonWebFragment carries no prefix. The last
 * three values are a default integer code and two plain key strings, kept beside the paths.
 */
package com.talvinia.middle.prouter.constant

/**
 * Every const val is inlined at compile time, so code in other modules that reads these values
 * must be recompiled after any value changes.
 */
object PageCodeConstant {

    /**
     * Private, so it is used only inside this object; changing it moves every prefixed page path
     * at once, but not commonWebFragment.
     */
    private const val appPrefix = "/app"
    /**引导页*/
    const val guidePage = "${appPrefix}/page_guide"
    /**首页*/
    const val homePage = "${appPrefix}/page_home"
    /**去取款页*/
    const val getCashPage = "${appPrefix}/page_getCash"
    /**取款确认页*/
    const val cashConfirmPage = "${appPrefix}/page_cashConfirm"
    /**取款进度页*/
    const val cashProgressPage = "${appPrefix}/page_cashProgress"
    /**通过验证码登录页*/
    const val loginWithCodePage = "${appPrefix}/page_login_with_code"
    /**输入手机验证码登录页*/
    const val loginInputCodePage = "${appPrefix}/page_login_input_code"
    /**我的银行卡主页*/
    const val myBankcardPage = "${appPrefix}/page_my_bankcard"
    /**绑定银行卡页*/
    const val bindBankcardPage = "${appPrefix}/page_bind_bankcard"
    /**银行卡详情页*/
    const val bankcardInfoPage = "${appPrefix}/page_bankcard_info"

    /**信审上传前页*/
    const val preCreditPage = "${appPrefix}/page_pre_credit"
    /**手机实名认证页*/
    const val phoneVerifyPage = "${appPrefix}/page_phone_verify"
    /**信审页*/
    const val creditPage = "${appPrefix}/page_credit"
    /**信审上传中*/
    const val creditIngPage = "${appPrefix}/page_credit_ing"
    /**信审结果页*/
    const val creditResultPage = "${appPrefix}/page_credit_result"
    /**活体检测前页*/
    const val livenessPreparePage = "${appPrefix}/page_liveness_prepare"
    /**远像活体前页*/
    const val yxLivenessPreparePage = "${appPrefix}/page_yx_liveness_prepare"
    /**用户身份认证(OCR/活体检测入口)页*/
    const val ocrPage = "${appPrefix}/page_ocr"
    /**证件拍照页*/
    const val yxOcrPage = "${appPrefix}/page_yx_ocr"
    /**证件拍照页(竖屏)*/
    const val ocrPortraitPage = "${appPrefix}/page_ocr_portrait"
    /**证件拍照页(横屏)*/
    const val ocrLandscapePage = "${appPrefix}/page_ocr_landscape"
    /**额度中心页*/
    const val quotaCenterPage = "${appPrefix}/page_quota_center_page"
    /**公共webview页*/
    const val commonWebviewPage = "${appPrefix}/page_common_webview"
    /**设置页面*/
    const val settingPage = "${appPrefix}/page_setting"
    /**关于页面*/
    const val aboutPage = "${appPrefix}/page_about"
    /**订单列表页*/
    const val orderListPage = "${appPrefix}/page_order_list"
    /**商家列表*/
    const val shopListPage = "${appPrefix}/page_shop_list"
    /**商家详情*/
    const val shopDetailPage = "${appPrefix}/page_shop_deail"
    /**开发工具*/
    const val devPage = "${appPrefix}/page_dev"
    /**公共外壳**/
    const val commonWebFragment = "page_common_web_fragment"

     /**
      * Set to the integer 1 and not tied to any path above.
      */
     const val defaultCode = 1
     /**
      * Plain key string with no "/app" prefix, unlike the page paths.
      */
     const val needJumpAction = "need_jump_action"
     /**
      * Plain key string with no "/app" prefix, distinct from the commonWebviewPage path.
      */
     const val needJumpWebPage = "need_jump_web_page"
}
