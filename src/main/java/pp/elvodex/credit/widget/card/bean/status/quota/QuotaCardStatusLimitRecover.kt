/*
 * Provides the card state for quota state "049999", with no login check. The match test returns
 * this or null. obtainViewModel builds a progress-tip item with fixed title, button text and tip,
 * and logs analytics type "9".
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

class QuotaCardStatusLimitRecover : ICardStatus<CardDataBean> {
    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        if (status.subCreditLineBean?.quotaState != "049999") {
            return null
        }
        return this
    }

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        val viewModel = QuotaCardStatusProgressTipItem()
        viewModel.title = "额度恢复中"
        viewModel.buttonText = "我的额度"
        viewModel.tip = "额度即将恢复，请您耐心等待"
        // The toast is requested through a KEY_SHOW_TOAST event carrying the message, not shown
        // directly with ToastUtil as in the has-limit state.
        viewModel.clickObserver = Observer {
            EventBusManager.sendEvent("KEY_SHOW_TOAST", "功能暂未开放，敬请期待")
        }

        SensorsManager.trackObject(
            "Cardload_huayajq",
            CardLoadBean(
                "9",
                t.subCreditLineBean?.productType,
                t.subCreditLineBean?.canBorrowAmount
            )
        )
        return viewModel
    }
}
