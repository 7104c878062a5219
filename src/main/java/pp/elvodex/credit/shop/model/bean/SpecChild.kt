/*
 * Serializable spec entry holding an id, a name and a pid.
 */
package pp.elvodex.credit.shop.model.bean

import java.io.Serializable

data class SpecChild(
        val id: Int,
        val name: String,
        val pid: Int) : Serializable
