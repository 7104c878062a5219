/*
 * Request bean with mutable system switch, app switch and device type values, each defaulting to
 * 1.
 */
package pp.elvodex.credit.h5.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

data class PushSwitchReq(var systemSwitchStatus: Int = 1, var appSwitchStatus: Int = 1, var deviceType: Int = 1) : BaseReq()
