/*
 * Provides the card state used when the user is logged in, the quota state is "040002" and the
 * stored review flag is 1000. Apart from that flag value and the tip text, it matches the
 * machine-approval state, so for one stored flag at most one of the two can match.
 * obtainCardStatus returns this or null, and obtainViewModel builds the progress-tip item and logs
 * analytics type "8".
 */
package pp.elvodex.credit.widget.card.bean.status.quota

import androidx.lifecycle.Observer
import com.elvodex.framework.share.SharedManager
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CardLoadBean
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.ICardStatusItem
import pp.elvodex.credit.widget.card.bean.QuotaCardStatusProgressTipItem
import pp.elvodex.credit.widget.card.bean.status.ICardStatus

class QuotaCardStatusApprovalNormal : ICardStatus<CardDataBean> {
    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        if (AccountHelper.isLogin() &&
            status.subCreditLineBean?.quotaState == "040002" &&
            SharedManager.getInt("key_review_flag_status") == 1000) {
            return this
        }
        return null
    }

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        val viewModel = QuotaCardStatusProgressTipItem()
        viewModel.title = "额度审批中"
        viewModel.tip = "80%的用户2分钟内审批完成，请耐心等待"
        viewModel.clickObserver = Observer {
        }

        // Analytics type "8" is shared with the machine-approval state, so the event does not tell
        // the two approval paths apart.
        SensorsManager.trackObject(
            "Cardload_huayajq",
            CardLoadBean(
                "8",
                t.subCreditLineBean?.productType,
                t.subCreditLineBean?.canBorrowAmount
            )
        )
        return viewModel
    }
}
