/*
 * Serializable pair of an id and a name describing one spec.
 */
package pp.elvodex.credit.shop.model.bean

import java.io.Serializable

data class Spec(
        val id: Int,
        val name: String) : Serializable
