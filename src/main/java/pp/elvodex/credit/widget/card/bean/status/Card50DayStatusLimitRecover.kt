/*
 * Card status for a product whose userState is "049999". obtainCardStatus is the matcher: it
 * returns this instance or null. obtainViewModel builds the progress-tip item the card shows once
 * the status has matched. Building the item also records a load event with code "9", so each call
 * to obtainViewModel logs once.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.Card50DayStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

class Card50DayStatusLimitRecover : ICardStatus<CardDataBean> {
    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        return Card50DayStatusProgressTipItem().apply {
            title = "额度更新中"
            buttonText = ""
            tip = "日利率最低0.042%"
            // The observer is built now but only runs on click. It reads productItemListBean at
            // that moment and sends nothing if it is null.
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
            SensorsManager.trackObject(
                "Cardload_huayajq",
                CardLoadBean(
                    "9",
                    t.productItemListBean?.productType,
                    t.productItemListBean?.canBorrowAmt
                )
            )
        }
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        status.productItemListBean?.run {
            // This is an exact string comparison, so a null userState or a value without the
            // leading zero does not match.
            return if (userState == "049999") {
                this@Card50DayStatusLimitRecover
            } else {
                null
            }
        }
        return null
    }
}
