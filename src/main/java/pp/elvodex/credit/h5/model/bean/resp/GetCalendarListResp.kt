/*
 * Response bean that extends BaseResp and holds a list of CalendarItemBean entries in contentList.
 */
package pp.elvodex.credit.h5.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp
import pp.elvodex.credit.h5.model.bean.CalendarItemBean

data class GetCalendarListResp(val contentList: List<CalendarItemBean>) : BaseResp()
