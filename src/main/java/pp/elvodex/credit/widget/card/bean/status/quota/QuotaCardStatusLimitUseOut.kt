/*
 * Provides the card state for quota state "040101", with no login check. It has the same structure
 * as the limit-recover state and differs only in the state code, the title, button and tip texts,
 * and analytics type "4". The match test returns this or null, and obtainViewModel builds the
 * progress-tip item.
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
 * Description:
 * 额度用完
 */
class QuotaCardStatusLimitUseOut : ICardStatus<CardDataBean> {
    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        // A null subCreditLineBean gives a null quotaState, which differs from "040101", so the
        // state does not match.
        if (status.subCreditLineBean?.quotaState != "040101") {
            return null
        }
        return this
    }

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        val viewModel = QuotaCardStatusProgressTipItem()
        viewModel.title = "额度已用完"
        viewModel.buttonText = "去提额"
        viewModel.tip = "保持良好的还款习惯，将不定期为您刷新额度"
        viewModel.clickObserver = Observer {
            EventBusManager.sendEvent("KEY_SHOW_TOAST", "功能暂未开放，敬请期待")
        }

        // Amount and product type are passed through safe calls and are null when
        // subCreditLineBean is null.
        SensorsManager.trackObject(
            "Cardload_huayajq",
            CardLoadBean(
                "4",
                t.subCreditLineBean?.productType,
                t.subCreditLineBean?.canBorrowAmount
            )
        )
        return viewModel
    }
}
