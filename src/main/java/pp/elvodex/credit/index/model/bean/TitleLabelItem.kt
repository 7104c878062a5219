/*
 * Supplies a list item whose layout is template_title_label_item, with a title and description
 * that start as fixed Chinese text but can be reassigned.
 */
package pp.elvodex.credit.index.model.bean

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.databinding.IItem

class TitleLabelItem : IItem {
    override fun getLayoutType(): Int {
        return R.layout.template_title_label_item
    }

    override fun getVariableId(): Int {
        return 1
    }

    var title = "持牌机构"

    var des = "息费透明 · 安全合规 · 无套路"

}
