/*
 * Serializable repayment plan row of Double amounts, an integer due time and a mutable curIndex.
 */
package pp.elvodex.credit.cash.model.bean.resp

import com.elvodex.middlemodule.recycleview.TypeBaseBean
import java.io.Serializable

data class SubReapyPlanBean(
    val subDueTime: Int,
    val subRepayAmount: Double,
    val subFee: Double,
    val subVoucherAmount: Double,
    val insurance:Double,
    val subCapital: Double,
    val subFeeExcInterest: Double,
    val subRealInterest: Double,
    var curIndex: Int = 0
) : TypeBaseBean(4098),Serializable{
    /**
     * Returns the same 4098 passed to TypeBaseBean, keeping both item type values equal.
     */
    override fun getItemType() = 4098
}
