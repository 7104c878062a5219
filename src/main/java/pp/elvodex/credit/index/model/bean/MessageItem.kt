/*
 * Parses a JSON template payload into marquee entries for a message carousel row, giving each
 * entry the same icon; bindData replaces msgIcon and marqueeData but never touches content or
 * textSwitchViewData.
 */
package pp.elvodex.credit.index.model.bean

import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.bean.MarqueeDetailBean
import com.elvodex.middlemodule.recycleview.databinding.ITemplateItem
import com.elvodex.middlemodule.widget.banner.TextSwitchView
import pp.elvodex.credit.cms.bean.MessageItemTemplateBean
import pp.elvodex.credit.cms.constant.TemplateConst

class MessageItem : ITemplateItem {

    var content: String = "借1000元每天最低只需0.56元，最多可分12期"
    var msgIcon: String? = null
    var marqueeData: ArrayList<MarqueeDetailBean> = arrayListOf()
    var textSwitchViewData: TextSwitchView.TextSwitchData? = null

    override fun getTemplateID(): Int = TemplateConst.MSG_CAROUSEL

    override fun bindData(data: String) {
        PPLogUtil.e("MessageItem", data)
        // An unparsable payload returns here with the earlier icon and entries kept.
        val itemData = JsonUtil.getInstance().fromJson(data, MessageItemTemplateBean::class.java) ?: return
        msgIcon = itemData.extend?.icon
        val newMarqueeData = mutableListOf<MarqueeDetailBean?>()
        // Null content adds a null that the filter drops; a null href, needLogin or statisticsCode
        // exits the lambda before add, skipping the child. Three children, one lacking href and
        // one lacking content, yield one entry.
        itemData.data?.forEach { child ->
            newMarqueeData.add(
                child.content?.let {
                    MarqueeDetailBean(
                        it,
                        child.href ?: return@forEach,
                        child.needLogin ?: return@forEach,
                        child.statisticsCode ?: return@forEach,
                        msgIcon
                    )
                }
            )
        }
        marqueeData = newMarqueeData.filterNotNull() as ArrayList<MarqueeDetailBean>
    }

    override fun getLayoutType(): Int = R.layout.template_message_item
    override fun getVariableId(): Int = 1
}
