/*
 * Recycler adapter that registers one item type, linking it to a layout and a view holder class.
 */
package pp.elvodex.credit.bankcard.model

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.SimpleBaseRecycleViewAdapter

import pp.elvodex.credit.bankcard.model.viewholder.BankCardItemViewHolder

/**
 * Evaluates to 2 * 65536 + 1 = 131073.
 */
const val BANK_CARD_ITEM_TYPE = 2 * 65536 + 1

class MyBankCardAdapter : SimpleBaseRecycleViewAdapter() {

    init {
        this.addItemType(BANK_CARD_ITEM_TYPE, R.layout.layout_my_bankcard_item, BankCardItemViewHolder::class.java)
    }
}
