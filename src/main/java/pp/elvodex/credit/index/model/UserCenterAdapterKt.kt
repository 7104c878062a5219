/*
 * View type ids for UserCenterAdapter. Since 65537 is 0x10001, the four ids run in sequence from
 * 0x10001 to 0x10004.
 */
@file:JvmName("UserCenterAdapterKt")

package pp.elvodex.credit.index.model

const val USER_CENTER_HEADER_VIEW_TYPE = 65537

const val USER_CENTER_ITEM_VIEW_TYPE = 0x10002

const val USER_CENTER_LINE_VIEW_TYPE = 0x10003

const val USER_CENTER_LONG_LINE_VIEW_TYPE = 0x10004
