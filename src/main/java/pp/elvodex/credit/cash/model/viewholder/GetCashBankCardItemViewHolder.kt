/*
 * Binds one bank card row for choosing a cash-out card: it shows the bank short name with the
 * card's last four digits and sets a bank icon when one is found. A guarded click posts a
 * "key_getcash_choose_bankcard" EventBus event carrying the row's adapter position and the
 * displayed title. Any subscriber to that key receives the choice.
 */
package pp.elvodex.credit.cash.model.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.recycleview.MultiTypeViewHolder
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.bankcard.model.bean.BankCardInfoBean
import pp.elvodex.credit.utils.BankcardUtil

class GetCashBankCardItemViewHolder(val view: View) : MultiTypeViewHolder<BankCardInfoBean>(view) {

    override fun showData(data: BankCardInfoBean) {
        itemView.findViewById<TextView>(R.id.getcash_bankcard_item_desc).text = ""
        // For example, bankShortName "ABC" and cardNo "6222001234" give "ABC(1234)". cardNo must
        // have at least four characters, or substring gets a negative start index and throws.
        itemView.findViewById<TextView>(R.id.getcash_bankcard_item_title).text =
            data.bankShortName + "(" + data.cardNo.substring(data.cardNo.length - 4) + ")"

        val bankLogoBean = BankcardUtil.getBankLogo(data.bankShortName)

        // The icon is set only when BankcardUtil returns a logo for the short name; otherwise
        // setImageResource is not called for this row.
        bankLogoBean?.let {
            itemView.findViewById<ImageView>(R.id.getcash_bankcard_item_icon)
                .setImageResource(it.basic)
        }
        itemView.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return@setOnClickListener
            }
            // The event passes the title text shown on screen rather than the bean, so subscribers
            // get the formatted "name(last4)" string along with the position.
            EventBus.getDefault()
                .post(
                    EventBusParams(
                        "key_getcash_choose_bankcard", position,
                        itemView.findViewById<TextView>(R.id.getcash_bankcard_item_title).text.toString()

                    )
                )
        }
    }
}
