/*
 * Immutable, serializable contract entry holding its name, type and content string.
 */
package pp.elvodex.credit.cash.model.bean

import java.io.Serializable

data class TyingTrialProductContractBean(
    val content: String,
    val name: String,
    val contractType: String
):Serializable
