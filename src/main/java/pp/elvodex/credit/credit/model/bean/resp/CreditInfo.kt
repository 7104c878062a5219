/*
 * Serializable data class, so equals, hashCode and toString cover productType and the Double
 * creditAmount.
 */
package pp.elvodex.credit.credit.model.bean.resp

data class CreditInfo(val productType: String,
                      val creditAmount: Double) : java.io.Serializable
