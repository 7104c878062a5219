/*
 * Selects and builds the card for a logged-in user whose product is in one of six overdue states.
 * obtainCardStatus needs a non-null product bean and AccountHelper.isLogin(), then matches
 * userState by string equality against the OVERDUE constants of ICardStatus. obtainViewModel
 * copies the available amount and the credit line into a CardStatusOverdueItem as text and wires
 * its click to a button event. It then sets the bean's sensorStatus to 7, logs one load event
 * whose code depends on userState, and marks the account as having a limit.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.CardStatusOverdueItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem
import pp.elvodex.credit.widget.card.bean.status.ICardStatus.Companion.OVERDUE_M1
import pp.elvodex.credit.widget.card.bean.status.ICardStatus.Companion.OVERDUE_M1_TO_M3
import pp.elvodex.credit.widget.card.bean.status.ICardStatus.Companion.OVERDUE_M3_TO_FOREVER
import pp.elvodex.credit.widget.card.bean.status.ICardStatus.Companion.OVERDUE_ONE_MONTH
import pp.elvodex.credit.widget.card.bean.status.ICardStatus.Companion.OVERDUE_ONE_TO_TWO
import pp.elvodex.credit.widget.card.bean.status.ICardStatus.Companion.OVERDUE_THIRD_TO_FOUR

class CardStatusOverdue : ICardStatus<CardDataBean> {
    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        return CardStatusOverdueItem().also { item ->
            t.productItemListBean?.let { productItem ->
                item.limitText = productItem.canBorrowAmt.toString()
                item.totalLimitText = productItem.creditline.toString()
            }

            // The button text is read from the item at click time, so listeners receive whatever
            // the item holds then.
            item.clickObserver = Observer {
                val bean = t.productItemListBean
                if (bean != null){
                    EventBusManager.sendEvent(
                        "key_on_card_item_button_click",
                        bean,
                        item.buttonText
                    )
                }
            }

            item.questionObserver = Observer {

            }
        }.also {
            //要根据后台给的参数，传神策
            t.productItemListBean?.sensorStatus = 7
            // Each branch logs once and leaves the also block with return@also, so the trailing
            // code-7 log runs only when userState matches no branch, such as with a null product
            // bean. For example, userState "50002" gives "7.1" and "050103" gives "7.2".
            when(t.productItemListBean?.userState){
                OVERDUE_M1,
                OVERDUE_ONE_TO_TWO,
                OVERDUE_THIRD_TO_FOUR,
                OVERDUE_ONE_MONTH -> {
                    SensorsManager.trackObject(
                        "Cardload_huayajq",
                        CardLoadBean(
                            "7.1",
                            t.productItemListBean?.productType,
                            t.productItemListBean?.canBorrowAmt
                        )
                    )
                    AccountHelper.setHasLimit(true)
                    return@also
                }
                OVERDUE_M1_TO_M3,
                OVERDUE_M3_TO_FOREVER
                -> {
                    SensorsManager.trackObject(
                        "Cardload_huayajq",
                        CardLoadBean(
                            "7.2",
                            t.productItemListBean?.productType,
                            t.productItemListBean?.canBorrowAmt
                        )
                    )
                    AccountHelper.setHasLimit(true)
                    return@also
                }
                // already covered by the branch above, never reached
                OVERDUE_M3_TO_FOREVER,
                OVERDUE_M1_TO_M3
                -> {
                    SensorsManager.trackObject(
                        "Cardload_huayajq",
                        CardLoadBean(
                            "7.3",
                            t.productItemListBean?.productType,
                            t.productItemListBean?.canBorrowAmt
                        )
                    )
                    AccountHelper.setHasLimit(true)
                    return@also
                }
            }
            // Every path through the block, including this one, ends with setHasLimit(true), so
            // the flag is set whichever code is logged.
            SensorsManager.trackObject("Cardload_huayajq",
                CardLoadBean("7",
                t.productItemListBean?.productType,
                    t.productItemListBean?.canBorrowAmt
                ))
            AccountHelper.setHasLimit(true)
        }
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        val productItemListBean = status.productItemListBean
        // userState is null when there is no product bean, and because of the short-circuit the
        // login check runs only once the bean is known to be non-null.
        val userState = productItemListBean?.userState
        if (productItemListBean != null && AccountHelper.isLogin()) {
            // Any other userState, including null, returns null.
            if ((userState == OVERDUE_M1 ||
                        userState == OVERDUE_ONE_TO_TWO ||
                        userState == OVERDUE_THIRD_TO_FOUR ||
                        userState == OVERDUE_ONE_MONTH ||
                        userState == OVERDUE_M1_TO_M3 ||
                        userState == OVERDUE_M3_TO_FOREVER
                        )
            ) {
                return this
            }
        }
        return null
    }
}
