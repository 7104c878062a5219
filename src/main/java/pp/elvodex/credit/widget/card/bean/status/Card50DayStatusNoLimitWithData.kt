/*
 * Card status for a product whose credit line is zero while creditState is 1, shown as a
 * progress-tip item with its own tip text. obtainCardStatus matches exactly that pair of values.
 * obtainViewModel builds the item, attaches the quota-click event and records a load event with
 * code "5".
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.Card50DayStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

class Card50DayStatusNoLimitWithData : ICardStatus<CardDataBean> {
    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        return Card50DayStatusProgressTipItem().apply {
            title = "暂无额度"
            buttonText = ""
            tip = "建议您7天后再来，将为您优先审核"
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

            // A null creditline never matches, because the null-safe chain yields null rather than
            // 0. Example: a zero line with creditState 1 matches, while a zero line with
            // creditState 2, or a line of 100 with creditState 1, returns null.
            return if (creditline?.toDouble()?.compareTo(0) == 0&&creditState==1) {
                this@Card50DayStatusNoLimitWithData
            } else {
                null
            }
        }
        return null
    }
}
