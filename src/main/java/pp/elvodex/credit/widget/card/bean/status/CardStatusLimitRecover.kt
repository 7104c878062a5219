/*
 * Builds the limit-recovering card, which matches purely on the product's userState being 049999,
 * with no login check and no stored flag. Its view model is a progress-tip item with a 我的额度 button
 * that posts a quota-click event.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.CardStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

/**
 * 授信审批状态
 * 额度恢复中
 */
class CardStatusLimitRecover : ICardStatus<CardDataBean> {

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        val item = CardStatusProgressTipItem()
        item.title = "额度恢复中"
        item.buttonText = "我的额度"
        item.tip = "额度即将恢复，请您耐心等待"
        item.clickObserver = Observer {
            t.productItemListBean?.run {
                EventBusManager.sendEvent("key_on_card_item_quota_click", this, item.buttonText)
            }
        }
        // Tracking code 9 is sent on every build, with null fields when the bean is absent.
        SensorsManager.trackObject("Cardload_huayajq",CardLoadBean("9", t.productItemListBean?.productType,t.productItemListBean?.canBorrowAmt))
        return item
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        // A null product bean gives a null userState, so the card does not match.
        if (status.productItemListBean?.userState == "049999")
        {
            return this
        }
        return null
    }
}
