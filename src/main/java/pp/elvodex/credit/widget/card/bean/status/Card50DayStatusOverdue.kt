/*
 * Card status for a logged-in user in one of six overdue userState codes, shown as an overdue item
 * carrying the borrowable amount and the total line as text. obtainCardStatus checks login and
 * state. obtainViewModel fills the item, wires the button click to the button-click event and sets
 * sensorStatus on the product to 7. It then picks a load code by userState and marks the account
 * as having a limit. Building the item therefore changes shared state in the product bean and in
 * AccountHelper, not just the returned object.
 */
package pp.elvodex.credit.widget.card.bean.status

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.CardStatus50DayOverdueItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

class Card50DayStatusOverdue : ICardStatus<CardDataBean> {
    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        return CardStatus50DayOverdueItem().apply {
            t.productItemListBean?.run {
                // String templates turn a null amount into the text "null" rather than an empty
                // string.
                limitText = "${canBorrowAmt}"
                totalLimitText = "${creditline}"
            }
            clickObserver = Observer {
                t.productItemListBean?.run {
                    EventBusManager.sendEvent(
                        "key_on_card_item_button_click",
                        this,
                        buttonText
                    )
                }
            }
            questionObserver = Observer {
            }
            // This writes onto the shared product bean while the item is built, so the value stays
            // after this call returns.
            t.productItemListBean?.sensorStatus = 7
        }.also {
            // The first matching branch wins. The four codes here log "7.1" and the two in the
            // next branch log "7.2". Any other state, including a null bean, logs "7".
            if (t.productItemListBean?.userState == "050001" ||
                t.productItemListBean?.userState == "50002" ||
                t.productItemListBean?.userState == "50003" ||
                t.productItemListBean?.userState == "50004"
            ) {
                SensorsManager.trackObject(
                    "Cardload_huayajq",
                    CardLoadBean(
                        "7.1",
                        t.productItemListBean?.productType,
                        t.productItemListBean?.canBorrowAmt
                    )
                )
            } else if (t.productItemListBean?.userState == "050103" ||
                t.productItemListBean?.userState == "050399"
            ) {
                SensorsManager.trackObject(
                    "Cardload_huayajq",
                    CardLoadBean(
                        "7.2",
                        t.productItemListBean?.productType,
                        t.productItemListBean?.canBorrowAmt
                    )
                )
            } else if (t.productItemListBean?.userState == "050399" ||
                t.productItemListBean?.userState == "050103"
            ) {
                SensorsManager.trackObject(
                    "Cardload_huayajq",
                    CardLoadBean(
                        "7.3",
                        t.productItemListBean?.productType,
                        t.productItemListBean?.canBorrowAmt
                    )
                )
            } else {
                SensorsManager.trackObject(
                    "Cardload_huayajq",
                    CardLoadBean(
                        "7",
                        t.productItemListBean?.productType,
                        t.productItemListBean?.canBorrowAmt
                    )
                )
            }
            // This runs after tracking on every build of this item, whichever branch logged.
            AccountHelper.setHasLimit(true)
        }
    }

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        status.productItemListBean?.run {
            // Login is checked first, so a logged-out user never matches, whatever the state.
            // Example: a logged-in user with "050103" matches. The same user logged out, or with
            // "050104", gets null.
            return if (AccountHelper.isLogin() && (userState == "050001" ||
                        userState == "50002" ||
                        userState == "50003" ||
                        userState == "50004" ||
                        userState == "050103" || userState == "050399")
            ) {
                this@Card50DayStatusOverdue
            } else {
                null
            }
        }
        return null
    }
}
