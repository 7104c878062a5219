package pp.elvodex.credit.bankcard.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

/**
 * @description: 验证运营商验证码请求参数
 */
data class VerifyBankCardCodeReq(
    /**  关联运营商信息 gid**/
    val operatorBankcardGid: String,

    /** 运营商验证码 **/
    val verifyCode: String,

    /** 验证类型 **/
    val verifyType: Int
) : BaseReq()
