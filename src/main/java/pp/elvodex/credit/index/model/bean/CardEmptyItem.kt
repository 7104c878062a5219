/*
 * List item shown through template_card_empty_item. Its fresh CardDataBean starts at status -1
 * with null product entries.
 */
package pp.elvodex.credit.index.model.bean

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.databinding.IItem

class CardEmptyItem : IItem{

    var cardDataBean = CardDataBean()

    override fun getVariableId(): Int {
        return 1
    }

    override fun getLayoutType(): Int {
        return R.layout.template_card_empty_item
    }
}
