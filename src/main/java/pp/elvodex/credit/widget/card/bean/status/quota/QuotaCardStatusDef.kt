/*
 * Provides the card state for a logged-out user, or for a logged-in user whose business status is
 * 0, 1 or 2. The match test returns this or null. obtainViewModel builds a default item whose
 * button posts a quota-click event carrying the credit line bean. It logs a card-load event only
 * for logged-in users.
 */
package pp.elvodex.credit.widget.card.bean.status.quota

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.widget.card.bean.ICardStatusItem
import pp.elvodex.credit.widget.card.bean.QuotaCardStatusDefItem
import pp.elvodex.credit.widget.card.bean.status.ICardStatus

class QuotaCardStatusDef : ICardStatus<CardDataBean> {
    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        // Returns null only when logged in and bizStatus is none of 0, 1, 2. For example, logged
        // in with bizStatus 3 gives null, logged out with bizStatus 3 gives this, and logged in
        // with a null subCreditLineBean gives null because null differs from each value.
        if (AccountHelper.isLogin() &&
            (status.subCreditLineBean?.bizStatus != 0) &&
            (status.subCreditLineBean?.bizStatus != 1) &&
            (status.subCreditLineBean?.bizStatus != 2)
        )
            return null
        return this
    }

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        val vm = QuotaCardStatusDefItem()
        // Falls back to an empty ProductItemList, so the click event gets a non-null bean even
        // when subCreditLineBean is null.
        val bean: ProductItemList = t.subCreditLineBean ?: ProductItemList()
        vm.clickObserver = Observer {
            // vm.buttonText is read when the click happens, not when the item is built.
            EventBusManager.sendEvent("key_on_card_item_button_quota_click", bean, vm.buttonText)
        }

        if (AccountHelper.isLogin()) {
            // The type comes from productItemListBean, not from the subCreditLineBean that the
            // match test checks. bizStatus 2 gives "2", and any other value, including null, gives
            // "1".
            val type = if (t.productItemListBean?.bizStatus == 2)
                "2"
            else
                "1"

            SensorsManager.trackObject(
                "Cardload_huayajq",
                CardLoadBean(
                    type,
                    t.subCreditLineBean?.productType,
                    t.subCreditLineBean?.canBorrowAmount
                )
            )
        }
        return vm
    }
}
