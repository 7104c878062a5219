/*
 * Provides the card state used when the user is logged in, the sub credit line's quota state is
 * "040002" and the integer stored under key_review_flag_status is 1001. obtainCardStatus is the
 * match test: it returns this instance on a match and null otherwise, so a caller can try several
 * states and keep the first non-null one. obtainViewModel then builds a progress-tip item with
 * fixed title and tip and records a card-load analytics event of type "8".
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

/**
 * Description:
 * 机审
 */
class QuotaCardStatusApprovalMachine : ICardStatus<CardDataBean> {
    override fun obtainCardStatus(status: CardDataBean): ICardStatus<CardDataBean>? {
        // If subCreditLineBean is null, the safe call yields null, which never equals "040002", so
        // the state does not match.
        if (AccountHelper.isLogin() &&
            status.subCreditLineBean?.quotaState == "040002" &&
            SharedManager.getInt("key_review_flag_status") == 1001) {//机核批准

            return this
        }
        return null
    }

    override fun obtainViewModel(t: CardDataBean): ICardStatusItem {
        val viewModel = QuotaCardStatusProgressTipItem()
        viewModel.title = "额度审批中"
        viewModel.tip = "繁忙时段，已为您加快审批，清耐心等待"
        viewModel.clickObserver = Observer {
        }
        // Product type and available amount come through safe calls and are passed as null when
        // subCreditLineBean is null.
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
