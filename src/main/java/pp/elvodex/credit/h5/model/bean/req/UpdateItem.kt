/*
 * Serializable entry that pairs a reminderItem with an isOpen value; the nullable phone and
 * vertify fields default to empty strings.
 */
package pp.elvodex.credit.h5.model.bean.req

import java.io.Serializable

data class UpdateItem(val reminderItem: String, val isOpen: Int, val phone: String? = "", val vertify: String? = "") : Serializable
