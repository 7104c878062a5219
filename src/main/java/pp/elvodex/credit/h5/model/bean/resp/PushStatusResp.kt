/*
 * Serializable response with a nullable userGid and deviceId, and a nullable appSwitchStatus that
 * defaults to 1.
 */
package pp.elvodex.credit.h5.model.bean.resp

import java.io.Serializable

data class PushStatusResp(val userGid: String?, val deviceId: String?, val appSwitchStatus: Int? = 1) : Serializable
