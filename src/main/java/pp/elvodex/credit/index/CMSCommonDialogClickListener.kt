/*
 * Turns a dialog button tap into navigation. Left, right and picture taps all share one route: it
 * skips buttons with no jump URL, records the statistics code when one is present, and then opens
 * the common web view page from the top activity with the URL inside WebViewParams.
 */
package pp.elvodex.credit.index

import android.os.Bundle
import android.text.TextUtils
import com.elvodex.middlemodule.bean.PopWinBtnBean
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.dialog.CommonDialogClickListener
import pp.product.credit.webview.ui.WebViewParams

class CMSCommonDialogClickListener: CommonDialogClickListener {

    override fun onRightClick(btn: PopWinBtnBean) {
        openJumpUrl(btn)
    }

    override fun onLeftClick(btn: PopWinBtnBean) {
        openJumpUrl(btn)
    }

    override fun onPicJump(btn: PopWinBtnBean) {
        openJumpUrl(btn)
    }

    private fun openJumpUrl(bean: PopWinBtnBean?){
        // A null button or an empty jumpUrl stops here, so no click is tracked either.
        if(bean == null || TextUtils.isEmpty(bean.jumpUrl))
            return

        if(!TextUtils.isEmpty(bean.statCode))
            SensorsManager.trackIconClick(bean.statCode,"首页")

        var webParam = WebViewParams("" ,bean.jumpUrl)
        var webBundle = Bundle()
        // The target page must read its parameters under this same "web_param" key.
        webBundle.putSerializable("web_param", webParam)
        RouterUtils.navigate( StackManager.getInstance().getTopActivity(), "/app/page_common_webview",webBundle)
    }

}
