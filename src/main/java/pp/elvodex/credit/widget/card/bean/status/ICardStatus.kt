/*
 * Declares the contract each card status follows, and the status codes the statuses compare
 * against. obtainCardStatus returns the status itself when a CardDataBean fits it and null when it
 * does not. obtainViewModel turns the bean into the item to show.
 */
package pp.elvodex.credit.widget.card.bean.status

import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.card.bean.ICardStatusItem

interface ICardStatus<T> {
    fun obtainViewModel(t: T): ICardStatusItem

    fun obtainCardStatus(status: CardDataBean): ICardStatus<T>?


    companion object {
        //注册状态
        const val NEW_CLIENT_STATUS = 0
        const val REG_STATUS = 1
        const val AUTH_NAME_STATUS = 2
        const val UN_AUTH_STATUS = 3


        //审核状态
        const val IS_APPROVEL_NORMAL = 1000 //审核
        const val IS_APPROVEL_MACHINE = 1001 //机审
        // REVIEW_STATUS and QUOTA_LIMIT_REVIEW share one value, as do QUOTA_LIMIT_RECOVER and
        // LIMIT_RECOVER, so checks against either name behave alike.
        const val REVIEW_STATUS = "040002"
        //额度入参
        const val QUOTA_LIMIT_REVIEW = "040002" //额度审批中
        const val QUOTA_LIMIT_USE = "040101"    //额度正常使用
        const val QUOTA_NO_LIMIT = "040102"     //额度没有额度
        const val QUOTA_LIMIT_RECOVER = "049999" // 额度恢复中
        const val LIMIT_RECOVER = "049999"

        //还款
        const val OVERDUE_M1 = "050001"
        // CardStatusOverdue matches these codes by exact string equality, so leading zeros are
        // significant.
        const val OVERDUE_ONE_TO_TWO = "50002"
        const val OVERDUE_THIRD_TO_FOUR = "50003"
        const val OVERDUE_ONE_MONTH = "50004"
        const val OVERDUE_M1_TO_M3 = "050103"
        const val OVERDUE_M3_TO_FOREVER = "050399"


    }
}
