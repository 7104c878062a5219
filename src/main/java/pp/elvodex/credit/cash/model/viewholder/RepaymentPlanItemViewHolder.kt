/*
 * Binds one installment row of a repayment plan. It shows the amount due with two decimals after a
 * ￥ sign and a breakdown of principal and interest, adding the combined fee only when it is
 * positive. It also shows the installment number as "第N期" and the due date as yyyy/MM/dd.
 */
package pp.elvodex.credit.cash.model.viewholder

import android.view.View
import android.widget.TextView
import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.MultiTypeViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import pp.elvodex.credit.cash.model.bean.resp.SubReapyPlanBean
import pp.elvodex.credit.utils.FormatUtil

class RepaymentPlanItemViewHolder(view: View) : MultiTypeViewHolder<SubReapyPlanBean>(view) {

    override fun showData(data: SubReapyPlanBean) {
        itemView.findViewById<TextView>(R.id.repayment_plan_item_total).text =
            "￥" + FormatUtil.formatTwoDecimals(data.subRepayAmount)
        var interDesc =
            "含本金" +
                    data.subCapital + "元,利息" +
                    data.subRealInterest + "元,综合费用" + data.subFeeExcInterest + "元"
        // A fee of zero or less is left out entirely instead of being shown as "0元".
        if (data.subFeeExcInterest <= 0) {
            interDesc = "含本金" +
                    data.subCapital + "元,利息" +
                    data.subRealInterest + "元"
        }
        itemView.findViewById<TextView>(R.id.repayment_plan_item_interst).text = interDesc

        // With no locale or time zone given, the format uses the device defaults, so the same due
        // time can show a different day in another time zone.
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        // The due time is in seconds; multiplying by the Long 1000L gives milliseconds in Long
        // arithmetic, so large second counts do not overflow.
        val date = Date(data.subDueTime * 1000L)

        itemView.findViewById<TextView>(R.id.repayment_plan_item_year).text =
            "第" + data.curIndex + "期"

        itemView.findViewById<TextView>(R.id.repayment_plan_item_date).text =
            sdf.format(date)

    }
}
