/*
 * Builds the shop entry section from a JSON payload parsed as CustomerSampleItemTemplateBean,
 * turning each data entry into a CustomerSampleDetailItem that carries user voice, name, avatar,
 * link and statisticsCode.
 */
package pp.elvodex.credit.index.model.bean

import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.recycleview.databinding.ITemplateItem
import pp.elvodex.credit.cms.bean.CustomerSampleItemTemplateBean
import pp.elvodex.credit.cms.constant.TemplateConst

class ShopEntryItem : ITemplateItem {

    var detailData: ArrayList<IItem> = arrayListOf()

    override fun getTemplateID(): Int = TemplateConst.SHOP_ENTRY

    override fun bindData(data: String) {
        PPLogUtil.e("CustomerSampleItem", data)
        // Cleared first, so an unparsable payload or missing data leaves the section with no items
        // rather than stale ones.
        detailData.clear()
        val itemData = JsonUtil.getInstance().fromJson(data, CustomerSampleItemTemplateBean::class.java) ?: return
        // Entries are added in payload order, with each field copied unchanged.
        itemData.data?.forEach { child ->
            val item = CustomerSampleDetailItem()
            item.statisticsCode = child.statisticsCode
            item.content = child.userVoice
            item.userNickname = child.userName
            item.userAvatarUrl = child.userAvatar
            item.linkUrl = child.linkUrl
            detailData.add(item)
        }
    }

    override fun getLayoutType(): Int = R.layout.shop_entry_item

    override fun getVariableId(): Int = 1
}
