/*
 * Request body built on BaseReq whose only field is a loan identifier string.
 */
package pp.elvodex.credit.cash.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

data class LoanMsgCodeSendReq(
    val loanGid:String
) : BaseReq()
