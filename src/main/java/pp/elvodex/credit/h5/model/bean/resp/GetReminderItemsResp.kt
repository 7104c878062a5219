/*
 * Serializable response that pairs a list of GetReminderItemBean entries with an integer
 * hasReminderContents field.
 */
package pp.elvodex.credit.h5.model.bean.resp

import java.io.Serializable
import pp.elvodex.credit.h5.model.bean.GetReminderItemBean

data class GetReminderItemsResp(val allItems: List<GetReminderItemBean>, val hasReminderContents: Int): Serializable
