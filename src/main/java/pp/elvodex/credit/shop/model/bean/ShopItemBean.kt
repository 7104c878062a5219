/*
 * Serializable wrapper holding the list of Goods entries for a shop.
 */
package pp.elvodex.credit.shop.model.bean

import java.io.Serializable

data class ShopItemBean(val goodsList: List<Goods>) : Serializable
