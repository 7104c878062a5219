/*
 * Holds the view type key that ShopListAdapter registers for shop list rows.
 */
@file:JvmName("ShopListAdapterKt")

package pp.elvodex.credit.shop.view.adapter

const val SHOP_LIST_ITEM_TYPE = 10001
