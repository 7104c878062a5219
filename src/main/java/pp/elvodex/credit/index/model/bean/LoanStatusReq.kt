package pp.elvodex.credit.index.model.bean

import com.elvodex.framework.network.bean.BaseReq

/**
 * @Description: (借款状态请求)
 */
data class LoanStatusReq(var loanGid: String) : BaseReq()
