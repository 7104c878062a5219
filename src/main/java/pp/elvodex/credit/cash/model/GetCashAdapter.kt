/*
 * Pairs each of three item type constants with a layout resource and a view holder class through
 * the inherited addItemType, for bank card, repayment plan and contract rows.
 */
package pp.elvodex.credit.cash.model

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.SimpleBaseRecycleViewAdapter

import pp.elvodex.credit.cash.model.viewholder.ContractItemViewHolder
import pp.elvodex.credit.cash.model.viewholder.GetCashBankCardItemViewHolder
import pp.elvodex.credit.cash.model.viewholder.RepaymentPlanItemViewHolder

class GetCashAdapter : SimpleBaseRecycleViewAdapter() {

    /**
     * The pairings are made in init so they are in place before the adapter is used; the type ids
     * come from GetCashAdapterKt.
     */
    init {
        addItemType(bankCardItemType, R.layout.layout_getcash_bankcard_item,GetCashBankCardItemViewHolder::class.java)
        addItemType(repaymentPlanItemType, R.layout.layout_cashconfirm_repayment_plan_item,RepaymentPlanItemViewHolder::class.java)
        addItemType(contractItemType, R.layout.layout_cashconfirm_contract_item,ContractItemViewHolder::class.java)

    }


}
