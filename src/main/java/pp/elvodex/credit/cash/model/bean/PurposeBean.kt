/*
 * Holds an immutable, serializable purpose entry as an id and value pair.
 */
package pp.elvodex.credit.cash.model.bean

import java.io.Serializable

data class PurposeBean(
    val itemId: String,
    val itemValue: String
) : Serializable
