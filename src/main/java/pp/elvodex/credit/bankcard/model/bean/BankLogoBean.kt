/*
 * Serializable data class of five integer fields, compared and copied by value.
 */
package pp.elvodex.credit.bankcard.model.bean

import java.io.Serializable

data class BankLogoBean(
        val basic: Int,
        val border: Int,
        val alpha: Int,
        val backColorId: Int,
        val backDrawableId: Int
) : Serializable
