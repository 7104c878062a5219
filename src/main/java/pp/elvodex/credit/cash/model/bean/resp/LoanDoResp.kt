/*
 * Holds the loan record gid, order gid, withdrawal account and page link, on top of what the
 * no-argument BaseResp base class provides.
 */
package pp.elvodex.credit.cash.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

data class LoanDoResp(
    //借款记录gid
    val loanGid: String,
    // 订单号
    val orderGid: String,
    // 提现账号
    val withdrawPhone: String,
    // 页面链接
    val waitingPageUrl: String
) : BaseResp()
