/*
 * Serializable parameter set for an SDK call, holding nonce, order, user, app, face and signature
 * values as strings.
 */
package pp.elvodex.credit.credit.model.bean.resp

import java.io.Serializable

class SdkInfo(
    val sdkType: String,
    val nonceTypeSign: String,
    val nonce: String,
    val orderNo: String,
    val userId: String,
    val webankAppId: String,
    val faceParameters: String?,
    val faceId: String,
    val signVersion: String,
    val sign: String,
    val bizToken: String
) : Serializable
