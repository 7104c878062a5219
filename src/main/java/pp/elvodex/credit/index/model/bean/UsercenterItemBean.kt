/*
 * Item bean in which every field has a default; its type, 65538 unless given, is passed to
 * TypeBaseBean's constructor.
 */
package pp.elvodex.credit.index.model.bean

import com.elvodex.middlemodule.recycleview.TypeBaseBean

import java.io.Serializable

data class UsercenterItemBean(
    val title: String = "",
    val iconId: Int = -1,
    val desc: String = "",
    val type: Int = 65538,
    val rightIconId: Int = -1
) : TypeBaseBean(type), Serializable
