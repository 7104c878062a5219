/*
 * Template item for the bottom slogan. bindData parses the JSON into BottomLabelTemplateBean and
 * replaces the default slogan text and icon with values from its extend block.
 */
package pp.elvodex.credit.index.model.bean

import android.text.TextUtils
import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.recycleview.databinding.ITemplateItem
import pp.elvodex.credit.cms.bean.BottomLabelTemplateBean
import pp.elvodex.credit.cms.constant.TemplateConst

class BottomLabelItem : ITemplateItem {
    /**
     * This default stays when the JSON does not parse, has no extend block, or has an empty
     * slogan.
     */
    var sloganText: String = "持牌大平台 安心更省心"
    var sloganImg: String? = null


    override fun getTemplateID(): Int {
        return TemplateConst.BOTTOM_SLOGAN
    }

    override fun bindData(data: String) {
        PPLogUtil.e("BottomLabelItem", data)
        val bottomTemplate = JsonUtil.getInstance().fromJson(data, BottomLabelTemplateBean::class.java)

        bottomTemplate?.let {


            it.extend?.let {
                if (!TextUtils.isEmpty(it.slogan)) {
                    sloganText = it.slogan ?: ""
                }
                // Unlike the text, the icon is overwritten, even with null, whenever extend
                // exists.
                sloganImg = it.sloganIcon
            }

        }
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun getLayoutType(): Int {
        return R.layout.template_bottom_label_item
    }
}
