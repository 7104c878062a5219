/*
 * Serializable immutable value holder pairing a reminder string and phone with two Int fields.
 */
package pp.elvodex.credit.h5.model.bean

import java.io.Serializable

data class GetReminderItemBean(
    val reminderItem: String,
    val isOpen: Int,
    val phone: String,
    val isShow: Int
) : Serializable
