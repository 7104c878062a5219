/*
 * Matches and builds the card for a logged-in user whose product item has bizStatus 1001. On a
 * match, obtainCardStatus records 1001 under the same review flag key that the 1000 status uses. A
 * later match overwrites that value. The resulting progress-tip item differs from the 1000 case
 * only in its tip text.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.framework.share.SharedManager
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.Card50DayStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

/**
 * 转人工审批中
 */
class Card50DayStatusApprovalWithoutMachine : ICardStatus<CardDataBean> {
  override fun obtainViewModel(t: CardDataBean): ICardStatusItem =
    Card50DayStatusProgressTipItem().apply {
      title = "额度审批中"
      buttonText = ""
      tip = "繁忙时段，已为您加快审批，清耐心等待"
      visibility = true
      // A tap sends the quota-click event with the product item and an empty button text. Nothing
      // is sent when productItemListBean is null.
      clickObserver = Observer {
        t.productItemListBean?.let { data ->
          EventBusManager.sendEvent(
            "key_on_card_item_quota_click",
            data, buttonText
          )
        }
      }
      // This logs card-load code "8", the same code as the 1000 status, each time the view model
      // is built.
      SensorsManager.trackObject("Cardload_huayajq", CardLoadBean("8", t.productItemListBean?.productType,t.productItemListBean?.canBorrowAmt))
    }

  override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
    if(AccountHelper.isLogin())
      status.productItemListBean?.let {
        // Any other bizStatus, or a null product item, yields null so another status can claim the
        // data.
        if (it.bizStatus == 1001){
          SharedManager.putInt("key_review_flag_status", 1001)
          return this
        }
      }
    return null
  }
}
