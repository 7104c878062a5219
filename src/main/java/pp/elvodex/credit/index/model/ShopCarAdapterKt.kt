/*
 * ShopCarAdapter's view type id, numerically equal to USER_CENTER_HEADER_VIEW_TYPE (65537, which
 * is 0x10001).
 */
@file:JvmName("ShopCarAdapterKt")

package pp.elvodex.credit.index.model

const val SHOP_CAR_VIEW_TYPE = 65537
