/*
 * Describes one step row for the item list; content is untyped, and showline defaults to true
 * unless a caller passes otherwise.
 */
package pp.elvodex.credit.quota.model.bean

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.databinding.IItem

class StepTextItem(
    var title: String? = null,
    var content: Any? = null,
    var showline: Boolean? = true
): IItem {
    override fun getLayoutType(): Int {
        return R.layout.layout_template_step_text_item
    }

    override fun getVariableId(): Int {
        return 1
    }
}
