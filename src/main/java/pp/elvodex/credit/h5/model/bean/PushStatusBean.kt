/*
 * Serializable immutable value holder carrying a userGid string together with two Int fields.
 */
package pp.elvodex.credit.h5.model.bean

import java.io.Serializable

data class PushStatusBean(
    val userGid: String,
    val deviceId: Int,
    val appSwitchStatus: Int
) : Serializable
