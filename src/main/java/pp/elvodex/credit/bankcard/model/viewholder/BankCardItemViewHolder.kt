/*
 * Fills one bank-card row from a GetBankCardItemBean, showing the bank logo and background, the
 * single-payment limit, the card-type label and a masked card number. Tapping the row records a
 * tracking event. It then opens the card-detail route, passing the bean itself in a Bundle.
 */
package pp.elvodex.credit.bankcard.model.viewholder

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.recycleview.MultiTypeViewHolder
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.StackManager
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardItemBean
import pp.elvodex.credit.utils.BankcardUtil
import pp.elvodex.credit.utils.FormatUtil

class BankCardItemViewHolder(private val view: View) : MultiTypeViewHolder<GetBankCardItemBean>(view) {
    fun getItemView(): View {
        return view
    }

    override fun showData(data: GetBankCardItemBean) {

        data.apply {

            // A logo is found by the bank short name. When none is found, the icon, the row
            // background and logoBean are all left as they were.
            BankcardUtil.getBankLogo(bankShortName)?.also {
                itemView.findViewById<ImageView>(R.id.my_bankcard_item_icon2)
                        .setImageResource(it.basic)
                itemView.setBackgroundResource(it.backDrawableId)

                // Storing the logo on the bean means it travels with the bean in the Bundle sent
                // to the detail page.
                logoBean = it
            }

            itemView.findViewById<TextView>(R.id.my_bankcard_item_name).text = bankShortName

            itemView.findViewById<TextView>(R.id.my_bankcard_item_desc).text = "单笔限额" + FormatUtil.formatTwoDecimals(debitSingleQuota) + "元"

            // Only cardType 1 shows the credit-card label. Any other value, such as 0 or 2, shows
            // the debit-card label.
            if (cardType == 1) {
                itemView.findViewById<TextView>(R.id.my_bankcard_item_type).text = "信用卡"
            } else {
                itemView.findViewById<TextView>(R.id.my_bankcard_item_type).text = "借记卡"
            }

            val l: String = cardNo
            // This keeps the last four characters, so "6222021234567890" becomes "7890". A cardNo
            // shorter than four characters makes the start index negative, and substring then
            // throws.
            val s = l.substring(l.length - 4)

            itemView.findViewById<TextView>(R.id.my_bankcard_item_num).text = "****  ****  ****  $s"

            itemView.setOnClickListener {
                // A click is dropped whenever isSingleClick reports false.
                if (!DoubleClickUtil.getInstance().isSingleClick) {
                    return@setOnClickListener
                }

                SensorsManager.trackIconClick("银行卡-银行卡详情", "银行卡")

                val bundle = Bundle().apply {
                    // The whole bean is stored under "bundle_bankcard_info", so the target page
                    // must read that same key.
                    putSerializable("bundle_bankcard_info", data)
                }

                // Navigation starts from the activity that StackManager reports as the top one,
                // not from this view's own context.
                RouterUtils.navigate(StackManager.getInstance().topActivity, "/app/page_bankcard_info", bundle)

            }

        }


    }
}
