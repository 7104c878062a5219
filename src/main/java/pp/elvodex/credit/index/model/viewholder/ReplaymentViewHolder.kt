/*
 * Binds one LoanItemBean to the row's three text views, looking each view up again on every bind.
 */
package pp.elvodex.credit.index.model.viewholder

import android.view.View
import android.widget.TextView

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.MultiTypeViewHolder

import pp.elvodex.credit.repayment.model.bean.resp.LoanItemBean

/**
 * One bill row: the amount left to repay, the card it is taken from and the overdue days.
 */
class ReplaymentViewHolder(rootView: View) : MultiTypeViewHolder<LoanItemBean>(rootView) {

    override fun showData(data: LoanItemBean) {
        // The amount is printed as its own text after the ¥ sign, so a value whose text is 1200.50
        // shows as "¥ 1200.50".
        itemView.findViewById<TextView>(R.id.relayment_amount).text = "¥ ${data.loanLeftAmount}"
        itemView.findViewById<TextView>(R.id.relayment_bank).text = "${data.bankShortName} (${data.cardNo})"
        // A positive exceedDays shows the overdue-days text; zero or a negative value falls back
        // to repayStatus as given.
        itemView.findViewById<TextView>(R.id.relayment_status).text =
            if (data.exceedDays > 0) "已逾期${data.exceedDays}天" else data.repayStatus
    }
}
