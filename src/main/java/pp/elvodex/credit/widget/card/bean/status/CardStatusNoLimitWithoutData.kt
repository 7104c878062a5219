/*
 * Acts as the fallback card status: obtainCardStatus rules out a few specific bean shapes and
 * returns this for everything else, including a bean with no product item. The view model is a
 * progress-tip item like the other quota cards, with its own tip text and an empty button text. It
 * logs load code "5", the same code CardStatusNoLimitWithData uses.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.CardStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

//无额度无数据
class CardStatusNoLimitWithoutData : ICardStatus<CardDataBean> {

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        return CardStatusProgressTipItem().apply {
            title = "\u6682\u65e0\u989d\u5ea6"
            buttonText = ""
            tip = "72%\u7528\u6237\u8865\u5145\u8d44\u6599\u540e\u53ef\u91cd\u65b0\u83b7\u5f97\u989d\u5ea6"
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
            // Each check below returns null for one excluded case, and every match leads to null,
            // so the order of the checks does not change the result.
            if (productItemListBean.loanOrderItem?.status == 12) {
                return null
            }
            if (productItemListBean.creditline != null && productItemListBean.canBorrowAmt == null) {
                return null
            }
            // A credit line with zero available amount is excluded here, although
            // CardStatusLimitUseOut accepts that shape (0 below 5000).
            if (productItemListBean.creditline != null && productItemListBean.canBorrowAmt != null && productItemListBean.canBorrowAmt!!.toDouble().compareTo(
                    0
                ) == 0
            ) {
                return null
            }
            // This is exactly the condition CardStatusNoLimitWithData accepts, so the two never
            // match the same bean.
            if (productItemListBean.creditline != null && productItemListBean.creditline!!.toDouble()
                    .compareTo(0) == 0 && productItemListBean.creditState == 1
            ) {
                return null
            }
            // Reached with a null credit line, or with, say, 2000 available of 5000, which
            // CardStatusLimitUseOut also accepts.
            return this
        }
        return this
    }

}
