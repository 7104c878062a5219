/*
 * Provides the card state for a credit line that has a limit and a positive available amount. The
 * match test needs subCreditLineBean and its creditLine to be non-null and canBorrowAmount to
 * compare above zero. It returns this or null. obtainViewModel fills the available and total limit
 * texts and wires two observers: the main button posts a quota-click event and the improve action
 * shows a toast. It also sets sensorStatus on the input bean and logs analytics type "3".
 */
package pp.elvodex.credit.widget.card.bean.status.quota

import androidx.lifecycle.Observer
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.ContextUtil
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.widget.card.bean.ICardStatusItem
import pp.elvodex.credit.widget.card.bean.QuotaCardStatusLimitItem
import pp.elvodex.credit.widget.card.bean.status.ICardStatus

class QuotaCardStatusHasLimit : ICardStatus<CardDataBean> {
    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        val bean = status.subCreditLineBean
        // A line without a creditLine is rejected even when it has an available amount.
        if (bean == null || bean.creditLine == null) {
            return null
        }
        val canBorrowAmount = bean.canBorrowAmount
        // Only an available amount greater than zero counts as having a limit
        if (canBorrowAmount == null || java.lang.Double.compare(canBorrowAmount.toDouble(), 0.0) != 1) {
            // For example, canBorrowAmount 0 compares as 0 and returns null, while 500 compares as
            // 1 and matches.
            return null
        }
        return this
    }

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        val vm = QuotaCardStatusLimitItem()
        t.subCreditLineBean?.let {
            // Both values are shown through toString. If subCreditLineBean is null, both texts
            // stay at the item's defaults.
            vm.limitText = it.canBorrowAmount.toString()
            vm.totalLimitText = it.creditLine.toString()
        }

        vm.clickObserver = Observer {
            // The bean is read again when the click happens, so the event carries whatever
            // subCreditLineBean holds at that moment, and no event is sent if it is null.
            val bean: ProductItemList? = t.subCreditLineBean
            bean?.let {
                EventBusManager.sendEvent(
                    "key_on_card_item_button_quota_click",
                    bean,
                    vm.buttonText
                )
            }
        }

        vm.onImproveObserver = Observer {
            ToastUtil.showToast(ContextUtil.getContext(), "功能暂未开放，敬请期待")
        }

        // Building the view model changes the input data, so each call writes 7 into sensorStatus
        // on the shared bean.
        t.subCreditLineBean?.sensorStatus = 7

        SensorsManager.trackObject(
            "Cardload_huayajq",
            CardLoadBean(
                "3",
                t.subCreditLineBean?.productType,
                t.subCreditLineBean?.canBorrowAmount
            )
        )
        return vm
    }
}
