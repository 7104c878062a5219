/*
 * Holds the view type id under which ReplaymentAdapter registers its row layout.
 */
@file:JvmName("ReplaymentAdapterKt")

package pp.elvodex.credit.index.model

const val REPLAYMENT_VIEW_TYPE = 10002
