package pp.elvodex.credit.index.view

import java.io.Serializable

/**
 * @title PPTabEntity
 */
data class PPTabEntity(val title: String = "", val selectedIcon: Int = -1, val unSelectedIcon: Int = -1, val selectUrl: String = "",
                       val unSelectUrl: String = "", val titleColor: String = "", val titlePressColor: String = "",
                       val url: String = "") : Serializable
