/*
 * Describes one row for the multi-type item list that wraps a CardDataBean, which starts as a
 * fresh instance and not as null.
 */
package pp.elvodex.credit.quota.model.bean

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.databinding.IItem
import pp.elvodex.credit.index.model.bean.CardDataBean

class QuotaCardStatusItem: IItem {
    var cardDataBean = CardDataBean()
    override fun getLayoutType(): Int {
        return R.layout.template_quota_card_status_item
    }

    override fun getVariableId(): Int {
        return 1
    }
}
