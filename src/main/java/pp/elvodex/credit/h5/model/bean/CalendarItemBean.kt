/*
 * Serializable calendar entry data; every field is fixed except operation, which callers may
 * reassign after construction.
 */
package pp.elvodex.credit.h5.model.bean

import java.io.Serializable

data class CalendarItemBean(
    val title: String,
    val content: String,
    val id: Long,
    val startTime: Long,
    val endTime: Long,
    val wakeUrl: String,
    //操作类型 1添加日历 2删除日历
    var operation: Int
) : Serializable {
    /**
     * The constructor does not check operation against these values, so any Int is accepted.
     */
    companion object {
        const val OPERATION_ADD = 1
        const val OPERATION_REMOVE = 2
    }
}
