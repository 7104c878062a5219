/*
 * Immutable, serializable product with code, name, type and its list of contract beans.
 */
package pp.elvodex.credit.cash.model.bean

import java.io.Serializable

data class TyingTrialProductBean(
    val productCode: String,
    val productName: String,
    val productType: String,
    val productContracts: List<TyingTrialProductContractBean>
):Serializable
