/*
 * Serializable bean with isGray as a String but isPayed and authTitleGray as Int, plus
 * workflowGid, status and message strings and six lists of auth, user-status and business entries.
 */
package pp.elvodex.credit.credit.model.bean.resp

import java.io.Serializable

/**
 * noCardPowerAuthInfo and noCardMidAuthInfo reuse HasCardPowerAuthInfo and HasCardMidAuthInfo as
 * element types.
 */
class GetUserGidResp(
        val isGray: String,
        val isPayed: Int,
        val authTitleGray: Int,
        val workflowGid: String,
        val status: String,
        val message: String,
        val hasCardPowerAuthInfo: List<HasCardPowerAuthInfo>,
        val hasCardMidAuthInfo: List<HasCardMidAuthInfo>,
        val noCardPowerAuthInfo: List<HasCardPowerAuthInfo>,
        val noCardMidAuthInfo: List<HasCardMidAuthInfo>,
        val userStatus: List<UserStatus>,
        val businessInfo: List<BusinessInfo>
) : Serializable {

}
