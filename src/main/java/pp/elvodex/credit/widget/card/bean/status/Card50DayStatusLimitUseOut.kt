/*
 * Card status for a product that has borrowed against part of its credit line, shown as a
 * progress-tip item. obtainCardStatus decides the match by comparing the two amounts.
 * obtainViewModel builds the item, wires a click that posts the quota-click event and records a
 * load event with code "4".
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.Card50DayStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

class Card50DayStatusLimitUseOut : ICardStatus<CardDataBean> {
    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        return Card50DayStatusProgressTipItem().apply {
            title = "额度已用完"
            buttonText = ""
            tip = "日利率最低0.042%"
            clickObserver = Observer {
                t.productItemListBean?.run {
                    EventBusManager.sendEvent(
                        "key_on_card_item_quota_click",
                        this,
                        buttonText
                    )
                }
            }
        }.also {
            // Tracking runs in also, after the item is fully configured. If productItemListBean is
            // missing, the product fields are sent as null.
            SensorsManager.trackObject(
                "Cardload_huayajq",
                CardLoadBean(
                    "4",
                    t.productItemListBean?.productType,
                    t.productItemListBean?.canBorrowAmt
                )
            )
        }
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        // Example: creditline 5000 with canBorrowAmt 0 gives compareTo -1, a match. A canBorrowAmt
        // of 5000 gives 0, and a null canBorrowAmt gives null, so neither of those matches.
        status.productItemListBean?.run {
            // Matches when the borrowable amount is below the total credit line
            return if (creditline != null && creditline?.toDouble()
                    ?.let { canBorrowAmt?.toDouble()?.compareTo(it) } == -1
            ) {
                this@Card50DayStatusLimitUseOut
            } else {
                null
            }
        }
        return null
    }
}
