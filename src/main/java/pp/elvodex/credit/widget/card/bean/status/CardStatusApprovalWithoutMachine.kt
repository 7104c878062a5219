/*
 * Builds the approval-in-progress card for bizStatus 1001, with a 我的额度 button and its own tip
 * text. A match needs a logged-in user and stores 1001 under key_review_flag_status before
 * returning this. Probing this status therefore also overwrites that stored flag.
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
 * 审批中-无机器审批
 */
class CardStatusApprovalWithoutMachine : ICardStatus<CardDataBean> {

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        val item = CardStatusProgressTipItem()
        item.title = "额度审批中"
        item.buttonText = "我的额度"
        item.tip = "繁忙时段，已为您加快审批，清耐心等待"
        // Clicking forwards the product bean and the current button text as a quota-click event,
        // and a null bean sends nothing.
        item.clickObserver = Observer {
            t.productItemListBean?.run {
                EventBusManager.sendEvent("key_on_card_item_quota_click", this, item.buttonText)
            }
        }
        // This sends the same tracking code 8 as the 1000 card, so the two cards cannot be told
        // apart by that code.
        SensorsManager.trackObject("Cardload_huayajq",CardLoadBean("8", t.productItemListBean?.productType ,t.productItemListBean?.canBorrowAmt))
        return item
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        if (AccountHelper.isLogin() && status.productItemListBean?.bizStatus == 1001)
        {
            SharedManager.putInt2("key_review_flag_status",1001)
            return this
        }
        return null
    }
}
