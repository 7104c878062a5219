/*
 * Matches and builds the card for a logged-in user whose product item has bizStatus 1000.
 * obtainCardStatus returns this or null, so a caller can try status classes in turn. On a match it
 * also stores 1000 under the review flag key. obtainViewModel then builds a progress-tip item
 * whose tap posts the product item on the event bus.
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

class Card50DayStatusApprovalNormal : ICardStatus<CardDataBean> {
  override fun obtainViewModel(t: CardDataBean): ICardStatusItem =
    Card50DayStatusProgressTipItem().apply {
      title = "额度审批中"
      // An empty button text is also what the click event carries as its second argument.
      buttonText = ""
      tip = "预计需要120秒，建议您留在首页等待"
      visibility = true
      clickObserver = Observer {
        t.productItemListBean?.let { data ->
          EventBusManager.sendEvent(
            "key_on_card_item_quota_click",
            data, buttonText
          )
        }
      }
      // This runs inside apply, so the analytics event fires on every build, not on tap.
      SensorsManager.trackObject("Cardload_huayajq", CardLoadBean("8", t.productItemListBean?.productType,t.productItemListBean?.canBorrowAmt))
    }

  override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
    // Without braces the if guards only the let, and logged-out users fall through to null.
    if(AccountHelper.isLogin())
      status.productItemListBean?.let {
        if (it.bizStatus == 1000){
          SharedManager.putInt("key_review_flag_status", 1000)
          return this
        }
      }
    return null
  }
}
