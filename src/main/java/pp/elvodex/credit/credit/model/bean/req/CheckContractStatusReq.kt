/*
 * Request bean carrying one contract scene string, extending BaseReq.
 */
package pp.elvodex.credit.credit.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

class CheckContractStatusReq(//合同场景
    val contractScene: String
) : BaseReq()
