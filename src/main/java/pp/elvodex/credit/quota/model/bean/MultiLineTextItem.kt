/*
 * Describes one row for the multi-type item list that carries an optional title and body text,
 * both null by default.
 */
package pp.elvodex.credit.quota.model.bean

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.databinding.IItem

class MultiLineTextItem(
    var title: String? = null,
    var content: String? = null
): IItem {
    override fun getLayoutType(): Int {
        return R.layout.layout_template_multiline_text_item
    }

    override fun getVariableId(): Int {
        return 1
    }
}
