/*
 * Serializable wrapper holding the list of Market entries for a shop.
 */
package pp.elvodex.credit.shop.model.bean

import java.io.Serializable

data class ShopBean(val marketList: List<Market>) : Serializable
