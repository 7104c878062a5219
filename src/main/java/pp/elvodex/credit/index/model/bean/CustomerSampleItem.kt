/*
 * Turns a JSON template payload into a customer-voice block for a template-driven list. bindData
 * parses the payload into a bean, keeps or replaces the heading, and rebuilds detailData with one
 * CustomerSampleDetailItem per entry. The layout, template ID and variable ID tell the list how to
 * render the block.
 */
package pp.elvodex.credit.index.model.bean

import android.text.TextUtils
import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.recycleview.databinding.ITemplateItem
import pp.elvodex.credit.cms.bean.CustomerSampleItemTemplateBean
import pp.elvodex.credit.cms.constant.TemplateConst

/**
 * 客户心声
 */
class CustomerSampleItem : ITemplateItem {

    /**
     * Default heading, kept whenever a payload has no non-empty header title.
     */
    var title = "用户心声"

    var detailData = ArrayList<IItem>()

    /**
     * 解析模板数据；标题为空时保留原标题
     */
    override fun bindData(data: String) {
        PPLogUtil.e("CustomerSampleItem", data)
        // The list is cleared first, so a repeated bind replaces entries instead of appending to
        // them, and a null parse result leaves the list empty.
        detailData.clear()
        val bean: CustomerSampleItemTemplateBean? = JsonUtil.getInstance().fromJson(data, CustomerSampleItemTemplateBean::class.java)
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.header?.title)) {
                title = bean.header?.title.toString()
            }
            bean.data?.let {
                for (dataBean in it) {
                    val detailItem = CustomerSampleDetailItem()
                    detailItem.content = dataBean.userVoice
                    detailItem.userNickname = dataBean.userName
                    detailItem.userAvatarUrl = dataBean.userAvatar
                    detailItem.linkUrl = dataBean.linkUrl
                    detailItem.statisticsCode = dataBean.statisticsCode
                    detailData.add(detailItem)
                }
            }
        }
    }

    override fun getLayoutType(): Int {
        return R.layout.template_customer_sample_item
    }

    override fun getTemplateID(): Int {
        return TemplateConst.CLIENT_VOICE
    }

    override fun getVariableId(): Int {
        return 1
    }
}
