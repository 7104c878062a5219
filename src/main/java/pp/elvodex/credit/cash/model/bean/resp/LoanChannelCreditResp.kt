/*
 * Carries only an order gid, in a Java-serializable data class.
 */
package pp.elvodex.credit.cash.model.bean.resp

import java.io.Serializable

data class LoanChannelCreditResp(val orderGid:String):Serializable
