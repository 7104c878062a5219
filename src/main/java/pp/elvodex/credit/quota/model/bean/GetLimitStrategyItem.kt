/*
 * Describes one row for the multi-type item list: a preset title plus an optional nested list of
 * items, drawn with its own layout.
 */
package pp.elvodex.credit.quota.model.bean

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.databinding.IItem

class GetLimitStrategyItem: IItem {

    var title: String? = "获额攻略"
    var data: ArrayList<IItem>? = null

    override fun getLayoutType(): Int {
        return R.layout.layout_get_limit_strategy_item
    }

    override fun getVariableId(): Int {
        return 1
    }
}
