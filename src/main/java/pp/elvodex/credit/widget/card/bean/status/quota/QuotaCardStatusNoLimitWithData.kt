/*
 * Matches card data whose sub credit line quota state equals "040102" and builds the tip item
 * shown for that state. obtainCardStatus returns this status object only on a match, so a caller
 * can try several ICardStatus candidates in turn. obtainViewModel then builds a progress-tip item
 * with fixed texts and records a card-load tracking event.
 */
package pp.elvodex.credit.widget.card.bean.status.quota

import androidx.lifecycle.Observer
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.ICardStatusItem
import pp.elvodex.credit.widget.card.bean.QuotaCardStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.status.ICardStatus

/**
 * no limit -> 040102
 */
class QuotaCardStatusNoLimitWithData : ICardStatus<CardDataBean> {

    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        // A null subCreditLineBean makes the comparison false, so the result is null rather than
        // an exception.
        return if (status.subCreditLineBean?.quotaState == "040102") {
            this
        } else null
    }

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {

        val mCardStatusTip = QuotaCardStatusProgressTipItem().apply {
            title = "暂无额度"
            buttonText = "重新获取额度"
            tip = "建议您7天后再来，将为您优先审核"
            clickObserver = Observer {
                EventBusManager.sendEvent("KEY_SHOW_TOAST", "功能暂未开放，敬请期待")
            }
        }

        SensorsManager.trackObject(
            "Cardload_huayajq",
            CardLoadBean("5", t.subCreditLineBean?.productType, t.subCreditLineBean?.canBorrowAmount)
        )


        return mCardStatusTip
    }

}
