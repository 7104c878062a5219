/*
 * Mutable repayment-plan row with string amounts, tagged with item type 4098.
 */
package pp.elvodex.credit.cash.model.bean

import com.elvodex.middlemodule.recycleview.TypeBaseBean

import java.io.Serializable

data class RepaymentPlanItemBean(
    var date: String? = null,
    var eachTotalRepay: String = "00.00",
    var periodRepay: String = "0",
    var infoLoan: String = "0"
): TypeBaseBean(4098),Serializable{
    /**
     * Repeats the 4098 passed to the TypeBaseBean constructor.
     */
    override fun getItemType() = 4098
}
