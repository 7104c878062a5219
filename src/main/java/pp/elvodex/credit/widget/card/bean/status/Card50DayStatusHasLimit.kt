/*
 * Matches and builds the card that shows an available borrowing limit. Unlike the approval
 * statuses, obtainCardStatus does not check login. obtainViewModel copies the amounts into a limit
 * item and wires the borrow tap to the event bus. The improve tap shows a toast, and the question
 * tap does nothing. Building the item also changes the input bean and account state.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.ContextUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.CardStatus50DayLimitItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

class Card50DayStatusHasLimit : ICardStatus<CardDataBean> {
  override fun obtainViewModel(t: CardDataBean): ICardStatusItem =
    CardStatus50DayLimitItem().apply {
      t.productItemListBean?.let {
        // Shows the borrowable amount alongside the total credit line.
        limitText = it.canBorrowAmt.toString()
        totalLimitText = it.creditline.toString()
      }
      clickObserver = Observer {
        t.productItemListBean?.let { data ->
          EventBusManager.sendEvent("key_on_card_item_button_click", data, buttonText)
        }
      }
      onImproveObserver = Observer {
        ToastUtil.showToast(ContextUtil.getContext(), "功能暂未开放，敬请期待")
      }
      questionObserver = Observer {
      }
      // This writes to the caller's bean, so later readers of sensorStatus see 7.
      t.productItemListBean?.sensorStatus=7
      SensorsManager.trackObject("Cardload_huayajq", CardLoadBean("3", t.productItemListBean?.productType,t.productItemListBean?.canBorrowAmt))
      // Each build marks the account as having a limit, and nothing here ever clears it.
      AccountHelper.setHasLimit(true)
    }

  override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
    status.productItemListBean?.let {
      // A loan order with status 12 matches first, regardless of the amounts.
      if (it.loanOrderItem?.status == 12) return this
      // For example, a creditline of 5000 with canBorrowAmt 0 gives null, while canBorrowAmt 200
      // matches.
      if (it.creditline != null && it.canBorrowAmt != null && it.canBorrowAmt!!.toDouble() > 0) return this
    }
    return null
  }
}
