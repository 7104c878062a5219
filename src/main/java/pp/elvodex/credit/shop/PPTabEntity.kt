/*
 * Tab label with hex colors for selected (titleColor) and unselected (titlePressColor).
 */
package pp.elvodex.credit.shop

import java.io.Serializable

data class PPTabEntity(val title: String = "", val titleColor: String = "#F23030",  val titlePressColor: String = "#222222") : Serializable {

}
