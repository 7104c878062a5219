/*
 * One tile in the new-guide list: a click opens a web page built from webViewParams and then
 * records the tile's statisticsCode.
 */
package pp.elvodex.credit.index.model.bean

import android.os.Bundle
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams
import java.io.Serializable

class NewGuideBookDetailItem : IItem {

    var iconUrl:Any? = ""
    var title:String? = ""
    var tipContent:String = ""
    var statisticsCode:String? = null
    var webViewParams:WebViewParams? = null

    /**
     * Reads only this item's fields, not the parameter; with no webViewParams nothing opens and
     * nothing is tracked, and a repeated fast click is ignored.
     */
    fun onClick(item: NewGuideBookDetailItem) {
        if (DoubleClickUtil.getInstance().isSingleClick()) {
            webViewParams?.let {
                val bundle = Bundle()
                // Same bundle key and route as NewGuideBookItem.onButtonClick, so both open the
                // same page.
                bundle.putSerializable("web_param", it as Serializable)
                RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_common_webview", bundle)
                statisticsCode?.let { code ->
                    SensorsManager.trackIconClick(code, "首页")
                }
            }
        }
    }

    override fun getLayoutType(): Int = R.layout.template_new_guide_detail_item

    override fun getVariableId(): Int = 1
}
