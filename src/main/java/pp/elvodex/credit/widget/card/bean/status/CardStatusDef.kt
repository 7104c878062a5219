/*
 * Supplies the default card, used when the user is not logged in or bizStatus is 0, 1 or 2.
 * obtainCardStatus matches on any of those cases. obtainViewModel returns a plain default item
 * whose click posts a button-click event, and it sends a load tracking event only for logged-in
 * users.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.widget.card.bean.CardStatusDefItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

/**
 * 授信审批状态
 * 默认卡片：未登录，或 bizStatus 为 0、1、2
 */
class CardStatusDef : ICardStatus<CardDataBean> {

    override fun obtainViewModel(t: CardDataBean):ICardStatusItem {
        val item = CardStatusDefItem()
        // Falling back to a new ProductItemList means the click event always carries a non-null
        // bean, unlike the cards that skip the event.
        val list = t.productItemListBean ?: ProductItemList()
        item.clickObserver = Observer {
            EventBusManager.sendEvent("key_on_card_item_button_click", list, item.buttonText)
        }
        if (AccountHelper.isLogin()){
            // Code 2 is sent only for bizStatus 2, while bizStatus 0, bizStatus 1 or a null bean
            // all send 1.
            if (t.productItemListBean?.bizStatus == 2) {
                SensorsManager.trackObject("Cardload_huayajq",CardLoadBean("2", t.productItemListBean?.productType,t.productItemListBean?.canBorrowAmt))
            }else{
                SensorsManager.trackObject("Cardload_huayajq",CardLoadBean("1", t.productItemListBean?.productType,t.productItemListBean?.canBorrowAmt))
            }
        }
        return item
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        // A logged-out user matches whatever bizStatus holds, including when the bean is null.
        if (!AccountHelper.isLogin() ||
            status.productItemListBean?.bizStatus == 0 ||
            status.productItemListBean?.bizStatus == 1 ||
            status.productItemListBean?.bizStatus == 2)
        {
            return this
        }
        return null
    }
}
