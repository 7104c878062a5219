/*
 * Builds the home card for an approval-in-progress state and decides when that state applies.
 * obtainCardStatus matches only for a logged-in user whose bizStatus is 1000, and as a side effect
 * stores 1000 under key_review_flag_status. obtainViewModel then fills a progress-tip item and
 * sends a load tracking event.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.framework.share.SharedManager
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.CardStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

/**
 * 授信审批状态
 * 审批中-正常状态
 */
class CardStatusApprovalNormal : ICardStatus<CardDataBean> {

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        val item = CardStatusProgressTipItem()
        item.title = "额度审批中"
        item.buttonText = ""
        item.tip = "预计需要120秒，建议您留在首页等待"
        item.visibility = true
        // The observer reads item.buttonText at click time, and it sends no event when the card
        // has no product bean.
        item.clickObserver = Observer {
            t.productItemListBean?.run {
                EventBusManager.sendEvent("key_on_card_item_quota_click", this, item.buttonText)
            }
        }
        // Tracking fires on every build, with null product fields when the bean is absent.
        SensorsManager.trackObject("Cardload_huayajq",CardLoadBean("8", t.productItemListBean?.productType,t.productItemListBean?.canBorrowAmt))
        return item
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        if (AccountHelper.isLogin() && status.productItemListBean?.bizStatus == 1000)
        {
            SharedManager.putInt2("key_review_flag_status",1000)
            return this
        }
        return null
    }
}
