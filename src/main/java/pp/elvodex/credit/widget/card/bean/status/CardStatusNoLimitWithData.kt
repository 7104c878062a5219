/*
 * Builds the card for a product whose credit line is zero while its creditState is 1.
 * obtainCardStatus returns this for such a bean and null otherwise. obtainViewModel returns a
 * progress-tip item with an empty button text, and it logs load code "5".
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.CardStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

class CardStatusNoLimitWithData : ICardStatus<CardDataBean> {
    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        return CardStatusProgressTipItem().apply {
            title = "\u6682\u65e0\u989d\u5ea6"
            // The click event still carries this button text, so listeners receive an empty string
            // here.
            buttonText = ""
            tip = "\u6211\u4eec\u4f1a\u5b9a\u671f\u4e3a\u60a8\u5237\u65b0\u989d\u5ea6"
            clickObserver = Observer {
                t.productItemListBean?.let { productItem ->
                    EventBusManager.sendEvent(
                        "key_on_card_item_quota_click", productItem,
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
        val productItemListBean = status.productItemListBean
        if (productItemListBean != null) {
            // compareTo(0) == 0 matches a credit line such as 0 or 0.0. A credit line of 100, or a
            // creditState other than 1, returns null.
            if (productItemListBean.creditline != null && productItemListBean.creditline!!.toDouble()
                    .compareTo(0) == 0 && productItemListBean.creditState == 1
            ) {
                return this
            }
        }
        return null
    }
}
