/*
 * Keeps the device calendar in step with reminder events from the server and controls the
 * server-side calendar reminder switch. operateCalendar can first turn the switch on through
 * operateSwitch; startRequestDatas then fetches the event list and adds or deletes calendar events
 * matched by start time. isNeedOpenCalendarSwitch reads the switch state and, when it is shown, on
 * and calendar write permission is granted, runs a sync with no dialogs. Results reach callers
 * only through Boolean callbacks.
 */
package pp.elvodex.credit.utils.calendar

import android.Manifest
import android.content.Context
import com.elvodex.framework.ThreadManager
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.calendar.CalendarEvent
import com.elvodex.middlemodule.calendar.CalendarProviderManager
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.h5.model.bean.GetReminderItemBean
import pp.elvodex.credit.h5.model.bean.req.UpdateItem
import pp.elvodex.credit.h5.model.bean.req.UpdateSwitchReq
import pp.elvodex.credit.h5.model.bean.resp.GetCalendarListResp
import pp.elvodex.credit.h5.model.bean.resp.GetReminderItemsResp
import pp.elvodex.credit.h5.model.request.impl.CommonRequestImpl
import pub.devrel.easypermissions.EasyPermissions

object CalendarManager {
    const val TYPE_CALENDAR = "calendar"
    /**
     * Set false when a list request starts and true only when it succeeds; volatile makes each
     * write visible to other threads.
     */
    @Volatile
    var synced = false
    /**
     * isShowLockDialog only controls showing the dialog, but dismissal runs on every path: the
     * switch path dismisses right after starting the sync, and the plain path dismisses inside the
     * sync callback.
     */
    fun operateCalendar(isShowLockDialog: Boolean, showNiceDialog: Boolean, callBack: (calendarDatas: Boolean) -> Unit) {
        if (isShowLockDialog) {
            ProgressDialogUtil.showProgressDialog(StackManager.getInstance().currentActivity())
        }
        if (showNiceDialog) {
            //先更新服务器是否开启
            operateSwitch(true) { refreishDatasBoolean ->
                if (refreishDatasBoolean) { // 开启成功后，访问服务器同步数据到手机日历表中
                    startRequestDatas { callBack.invoke(it) }
                } else {
                    // A failed switch update reports false without syncing.
                    callBack.invoke(false)
                }
                ProgressDialogUtil.dismissProgressDialog()
            }
        } else {
            startRequestDatas {
                ProgressDialogUtil.dismissProgressDialog()
                callBack.invoke(it)
            }
        }
    }


    // 重新请求 日历列表
    fun startRequestDatas(callBack: (Boolean) -> Unit) {
        // Reset before each request so that a failed or unfinished request never leaves an earlier
        // true in place.
        synced = false
        CommonRequestImpl().tryGetCalendarList(object : IHttpBizCallBack<BaseLoanResp<GetCalendarListResp>>() {
            override fun onSuccess(code: Int, t: BaseLoanResp<GetCalendarListResp>?) {
                synced = true
                // The calendar changes are handed to ThreadManager, and the callback below runs as
                // soon as executeThen returns. It reports true because the list request succeeded,
                // not because the calendar writes completed.
                ThreadManager.executeThen(Runnable {
                    t?.content?.contentList?.let { list ->
                        if (list.isEmpty()) return@let
                        //获取日历表中最新的提醒事项 全部数据
                        val application = CreditApplication.mInstance.application as Context
                        val accountInner = CalendarProviderManager.obtainCalendarAccountId(application)
                        // Existing events are read once and keyed by start time. Additions made in
                        // the loop do not update this map, so two items with the same start time
                        // can both be added.
                        val queryCalendarEveryDataMap =
                            CalendarProviderManager.queryAccountEvents(application, accountInner)
                        // 对比 列表所需要的数据 与日历表中的数据进行 增 删 操作
                        list.forEach { itemBean ->
                            if (itemBean.operation == 1) { // 增加
                                if (!queryCalendarEveryDataMap.containsKey(itemBean.startTime)) {
                                    val calendarEvent = CalendarEvent(
                                        itemBean.title,
                                        itemBean.content,
                                        itemBean.wakeUrl,
                                        itemBean.startTime,
                                        itemBean.endTime,
                                        0,
                                        null
                                    )
                                    val addCalendar = CalendarProviderManager.addCalendarEvent(
                                        CreditApplication.mInstance.application as Context,
                                        calendarEvent
                                    )
                                }
                            } else if (itemBean.operation == 2) {// 删除
                                if (queryCalendarEveryDataMap.containsKey(itemBean.startTime)) {
                                    val calendarId =
                                        queryCalendarEveryDataMap[itemBean.startTime]?.id
                                    calendarId?.let { calendarFromId ->
                                        CalendarProviderManager.deleteCalendarEvent(
                                            CreditApplication.mInstance.application as Context,
                                            calendarFromId
                                        )
                                    }
                                }
                            }
                        }

                    }
                }, Runnable { })
                callBack.invoke(synced)
            }

            override fun onFailure(message: String?, code: Int) {
                synced = false
                callBack.invoke(synced)
            }
        })
    }


    fun isNeedOpenCalendarSwitch(callBack: (Boolean) -> Unit) {
        CommonRequestImpl().tryGetSwitch(object : IHttpBizCallBack<BaseLoanResp<GetReminderItemsResp>>() {
            override fun onSuccess(
                code: Int,
                resp: BaseLoanResp<GetReminderItemsResp>?
            ) {
                // Only entries whose reminderItem equals TYPE_CALENDAR count, and only the first
                // of them decides the result below.
                val beans: List<GetReminderItemBean>? = resp?.content?.allItems?.filter {
                    it.reminderItem.equals(TYPE_CALENDAR)
                }
                // Because let and run are inline, each return leaves onSuccess itself. The elvis
                // branch runs only when the filtered list is null, since the let block yields
                // Unit.
                beans?.let {
                    if (it.isEmpty()) {
                        callBack.invoke(false)
                        return
                    }
                } ?: kotlin.run {
                    callBack.invoke(false)
                    return
                }

                val isShowInApp = beans[0].isShow
                // The result is true only when isShow is 1, isOpen is 1 and WRITE_CALENDAR is
                // granted; every other case reports false.
                if (isShowInApp == 1) {
                    val isOpenInApp = beans[0].isOpen
                    if (isOpenInApp == 1) {
                        val context = StackManager.getInstance().currentActivity()
                        val hasCalendarPermission = EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.WRITE_CALENDAR
                        )
                        if (hasCalendarPermission) {
                            // The caller hears true before the follow-up sync starts. That sync
                            // shows no dialogs, and its result is ignored.
                            callBack.invoke(true)
                            operateCalendar(false, false) {
                            }
                        } else {
                            callBack.invoke(false)
                        }
                    } else {
                        callBack.invoke(false)
                    }
                } else {
                    callBack.invoke(false)
                }

            }

            override fun onFailure(message: String?, code: Int) {
                callBack.invoke(false)
            }
        })
    }


    /**
     * Sends one calendar update item, 1 for on and 0 for off; any onSuccess counts as success
     * whatever the response body holds.
     */
    private fun operateSwitch(isOpen: Boolean, callBack: (flag: Boolean) -> Unit) {
        CommonRequestImpl().tryUpdateSwitch(
            UpdateSwitchReq(
                arrayListOf(
                    UpdateItem(TYPE_CALENDAR, if (isOpen) 1 else 0)
                )
            ), object : IHttpBizCallBack<BaseLoanResp<String>>() {
                override fun onSuccess(code: Int, t: BaseLoanResp<String>?) {
                    callBack.invoke(true)
                }

                override fun onFailure(message: String?, code: Int) {
                    callBack.invoke(false)

                }
            });
    }
}
