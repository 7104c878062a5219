/*
 * Serializable auth entry with Int authType, maintenanceStatus and textStatus codes beside string
 * expiry, image, title and userGid fields.
 */
package pp.elvodex.credit.credit.model.bean.resp

import java.io.Serializable

class HasCardPowerAuthInfo(
    val authExpireTime: String,
    val authType: Int,
    val imageUrl: String,
    val maintenanceStatus: Int,
    val textStatus: Int,
    val title: String,
    val userGid: String
) : Serializable
