/*
 * Builds the new-guide section from a JSON template payload: bindData fills header text,
 * background, a shared web target and one NewGuideBookDetailItem per data entry. Every detail item
 * gets the same webViewParams reference, so the target must be resolved before the list is built.
 */
package pp.elvodex.credit.index.model.bean

import android.os.Bundle
import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.recycleview.databinding.ITemplateItem
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.cms.bean.NewGuideBookItemTemplateBean
import pp.elvodex.credit.cms.constant.TemplateConst
import java.io.Serializable

class NewGuideBookItem : ITemplateItem {

    var title: String = "新手必读"
    var slogan: String = "持牌大平台 安心更省心"
    var buttonTip: String = "了解详情"
    var background: String? = null
    var detailData: ArrayList<IItem> = arrayListOf()
    var webViewParams: WebViewParams? = null

    /**
     * Uses only the argument, not the field; called with no argument or null it does nothing, and
     * a quick second click is dropped.
     */
    fun onButtonClick(webViewParams: WebViewParams? = null) {
        if (DoubleClickUtil.getInstance().isSingleClick()) {
            webViewParams?.let {
                val bundle = Bundle()
                bundle.putSerializable("web_param", it as Serializable)
                RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_common_webview", bundle)
            }
        }
    }

    override fun getTemplateID(): Int = TemplateConst.NEW_GUIDE

    override fun bindData(data: String) {
        PPLogUtil.e("NewGuideBookItem", data)
        // Cleared before parsing, so a failed parse leaves an empty list while title, slogan,
        // background and webViewParams keep their previous values.
        detailData.clear()
        val itemData = JsonUtil.getInstance().fromJson(data, NewGuideBookItemTemplateBean::class.java) ?: return
        // Missing header or extend text falls back to the same defaults as the field initializers.
        title = itemData.header?.title ?: "新手必读"
        background = itemData.extend?.contentBackgroundImage
        slogan = itemData.extend?.sologan ?: "持牌大平台 安心更省心"
        // A present extend block always replaces the params, with null when the skip target is incomplete
        itemData.extend?.let { extend ->
            webViewParams = extend.skipTitle?.let { t ->
                extend.skipUrl?.let { url ->
                    WebViewParams(t, url)
                }
            }
        }
        // With no extend block, the params from an earlier bind are reused here; a null
        // sloganDescription becomes an empty tipContent.
        itemData.data?.forEach { child ->
            val item = NewGuideBookDetailItem()
            item.iconUrl = child.sloganIcon
            item.title = child.sloganTitle
            item.tipContent = child.sloganDescription ?: ""
            item.webViewParams = webViewParams
            item.statisticsCode = child.statisticsCode
            detailData.add(item)
        }
    }

    override fun getLayoutType(): Int = R.layout.template_new_guide_item

    override fun getVariableId(): Int = 1
}
