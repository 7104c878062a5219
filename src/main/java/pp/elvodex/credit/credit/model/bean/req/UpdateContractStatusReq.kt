/*
 * Request bean with a single contract scene string, extending BaseReq.
 */
package pp.elvodex.credit.credit.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

class UpdateContractStatusReq(//合同场景
    val contractScene: String
) : BaseReq()
