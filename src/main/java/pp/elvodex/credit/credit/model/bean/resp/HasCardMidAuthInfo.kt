/*
 * Serializable auth entry holding the same fields as HasCardPowerAuthInfo plus a desc string, with
 * authExpireTime kept as a String.
 */
package pp.elvodex.credit.credit.model.bean.resp

import java.io.Serializable

class HasCardMidAuthInfo(
    val authExpireTime: String,
    val authType: Int,
    val desc: String,
    val imageUrl: String,
    val maintenanceStatus: Int,
    val textStatus: Int,
    val title: String,
    val userGid: String
) : Serializable
