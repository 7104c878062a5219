/*
 * Selects and builds the home card for a product whose available amount is below its credit line.
 * A caller passes a CardDataBean to obtainCardStatus and gets this object back on a match, or null
 * otherwise. obtainViewModel then fills a CardStatusProgressTipItem with fixed texts and wires its
 * click to an event-bus quota event. It also records a load event with code "4" on each build.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.CardStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

class CardStatusLimitUseOut : ICardStatus<CardDataBean> {
    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        return CardStatusProgressTipItem().apply {
            title = "\u989d\u5ea6\u5df2\u7528\u5b8c"
            buttonText = "\u6211\u7684\u989d\u5ea6"
            tip = "\u6211\u4eec\u4f1a\u5b9a\u671f\u4e3a\u60a8\u5237\u65b0\u989d\u5ea6"
            // The product bean and buttonText are read when the click happens, and nothing is sent
            // if the product bean is null.
            clickObserver = Observer {
                t.productItemListBean?.let { productItem ->
                    EventBusManager.sendEvent(
                        "key_on_card_item_quota_click", productItem,

                        buttonText)
                }
            }
        }.also {
            // This load event is recorded on every obtainViewModel call, not on click.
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
        val productItemListBean = status.productItemListBean
        if (productItemListBean != null) {
            // Double.compareTo gives -1 only when canBorrowAmt is strictly smaller: 0 of 5000 or
            // 3000 of 5000 match, while 5000 of 5000 gives 0 and fails. A null canBorrowAmt yields
            // null, which never equals -1.
            if (productItemListBean.creditline != null && productItemListBean.creditline?.toDouble()?.let { creditline ->
                    productItemListBean.canBorrowAmt?.toDouble()?.compareTo(creditline)
                } == -1
            ) {
                return this
            }
        }
        return null
    }
}
