/*
 * Request bean that adds one mutable deviceType field, defaulting to 1, to BaseReq.
 */
package pp.elvodex.credit.h5.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

data class PushStatusReq(var deviceType: Int = 1) : BaseReq()
