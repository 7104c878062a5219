/*
 * Builds the card for an active credit limit. obtainCardStatus matches when the loan order status
 * is 12, or when creditline is set and canBorrowAmt is above zero. obtainViewModel shows both
 * amounts as text, wires the button, improve and question observers, and sets sensorStatus on the
 * shared bean. It also marks the account as having a limit on every build.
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
import pp.elvodex.credit.widget.card.bean.CardStatusLimitItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

/**
 * 授信审批状态
 * 额度已经激活
 */
class CardStatusHasLimit : ICardStatus<CardDataBean> {

    override fun obtainViewModel(t: CardDataBean):ICardStatusItem {
        val item = CardStatusLimitItem()
        t.productItemListBean?.let {
            item.limitText = it.canBorrowAmt.toString()
            item.totalLimitText = it.creditline.toString()
        }
        item.clickObserver = Observer {
            val bean = t.productItemListBean
            bean?.let {
                EventBusManager.sendEvent("key_on_card_item_button_click", bean, item.buttonText)
            }
        }
        item.onImproveObserver = Observer {
            ToastUtil.showToast(ContextUtil.getContext(),"功能暂未开放，敬请期待")
        }
        item.questionObserver = Observer {

        }
        t.productItemListBean?.run {
            // This changes the product bean held by the passed CardDataBean, so the value stays
            // there for later readers of that bean.
            sensorStatus = 7
        }

        SensorsManager.trackObject("Cardload_huayajq",CardLoadBean("3", t.productItemListBean?.productType,t.productItemListBean?.canBorrowAmt))
        AccountHelper.setHasLimit(true)
        return item
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        /**
         * 进件状态为12，或有授信额度且可借金额大于0
         */
        status.productItemListBean?.run {
            // Order status 12 alone is enough, even with no creditline. Otherwise canBorrowAmt
            // becomes a Double and compareTo must return 1: an amount of 500 gives 1 and matches,
            // while 0 gives 0 and fails, and a null amount gives null and fails.
            if (loanOrderItem?.status == 12
                || (creditline != null && canBorrowAmt?.toDouble()?.compareTo(0.0) == 1)) {
                // Inside run, plain this is the product bean, so the label is needed to return the
                // status object.
                return this@CardStatusHasLimit
            }
        }
        return null
    }
}
