/*
 * No-limit status that shares its title and load code "5" with the zero-line status but carries a
 * different tip. obtainCardStatus works by exclusion: it returns null for each listed case and
 * this instance for everything else.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.Card50DayStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

class Card50DayStatusNoLimitWithoutData : ICardStatus<CardDataBean> {
    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        return Card50DayStatusProgressTipItem().apply {
            title = "暂无额度"
            buttonText = ""
            tip = "72%用户补充资料后可重新获得额度"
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
                    "5",
                    t.productItemListBean?.productType,
                    t.productItemListBean?.canBorrowAmt
                )
            )
        }
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        status.productItemListBean?.run {
            // The checks run in order and the first true one decides. An order status of 12, a
            // line with a null borrowable amount, a line with a zero borrowable amount, or a zero
            // line with creditState 1 each give null.
            return if (loanOrderItem?.status == 12) {
                null
            } else if (creditline != null && canBorrowAmt == null) {
                null
            } else if (creditline != null && canBorrowAmt?.toDouble()?.compareTo(0) == 0) {
                null
            } else if (creditline?.toDouble()?.compareTo(0) == 0&&creditState==1) {
                null
            } else {
                this@Card50DayStatusNoLimitWithoutData
            }
        }
        // A missing productItemListBean matches here, unlike in the other statuses, so a card with
        // no product data still gets this item.
        return this@Card50DayStatusNoLimitWithoutData
    }
}
