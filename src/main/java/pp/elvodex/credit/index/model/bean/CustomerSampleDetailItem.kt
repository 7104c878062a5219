/*
 * List item holding a user's nickname, avatar, content and link. onClick, gated by
 * DoubleClickUtil, opens linkUrl in a web view when it is set and reports statisticsCode.
 */
package pp.elvodex.credit.index.model.bean

import android.text.TextUtils
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ActivityHelper
import pp.product.credit.webview.ui.WebViewParams

class CustomerSampleDetailItem : IItem {
    var userNickname: String? = null
    var userAvatarUrl: Any? = null
    var content: String? = null
    var linkUrl: String? = null
    var statisticsCode: String? = null

    fun onClick(){
        // Taps that DoubleClickUtil rejects neither navigate nor track.
        if (DoubleClickUtil.getInstance().isSingleClick()) {
            // Opening requires a non-empty link, but the tracking below runs whenever
            // statisticsCode is non-null, even with no link.
            if (!TextUtils.isEmpty(linkUrl)) {
                ActivityHelper.openWebView(linkUrl?.let { WebViewParams("", it) })
            }
            statisticsCode?.let { SensorsManager.trackIconClick(it, "首页") }
        }
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun getLayoutType(): Int {
        return R.layout.template_customer_sample_detail_item
    }


}
