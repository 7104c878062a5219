/*
 * Reads settings from the CMS context and decides whether a CMS popup module should open a dialog.
 * popWinView walks a module's data items and asks popWinFlag about each one. popWinFlag keys every
 * item by a hash from getVersionKey and keeps three SharedManager values under that key: the
 * stored version, the remaining count and the last show time. A new item starts a fresh quota from
 * popTimes. An unchanged item is sent by popTimesUnit to the per-show, per-day or per-week check,
 * and each of these lowers the stored count when it answers yes outside check-only mode.
 */
package pp.elvodex.credit.cms.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvinia.cms.CMSAppContext
import com.talvinia.cms.page.pojo.proguard.PageInfo
import com.elvodex.framework.Md5Utils
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.StringUtil
import com.elvodex.middlemodule.utils.TimeoutHelper
import com.elvodex.middlemodule.widget.dialog.CMSDialogHelper
import com.elvodex.middlemodule.widget.dialog.CommonDialogClickListener
import pp.elvodex.credit.cms.bean.DynamicUrlConfigBean

object CMSUtils {
    private const val TAG = "CMSUtils"

    /** 弹窗版本  */
    const val SP_POP_WIN_VERSION = "pop_win_version"
    /** 弹窗次数  */
    const val SP_POP_WIN_CONUT = "pop_win_count"
    /** 弹窗时间  */
    const val SP_POP_WIN_POP_TIME = "pop_win_pop_time"

    /**
     * These are matched against an item's popTimesUnit; an empty popTimesUnit selects the weekly
     * rule, while a missing one matches none and popWinFlag returns false for already-recorded
     * content.
     */
    const val POPUP_BY_TIME = "1"
    const val POPUP_BY_DAY = "0"
    const val POPUP_BY_WEEK = ""

    /**
     * 获取接口配置列表
     * @param relatingInterface 关联的接口
     */
    fun getReqListFromInterface(relatingInterface: String): List<DynamicUrlConfigBean> {
        try {
            // The setting is parsed as a JSON array of DynamicUrlConfigBean; any failure while
            // reading, parsing or iterating it lands in the catch and gives an empty list.
            val param = CMSAppContext.get("setting.DynamicUrlConfig").toString()
            val list = CMSAppContext.get("setting")

            if (StringUtil.isNotEmpty(param)) {
                val gson = Gson()
                val collectionType = object : TypeToken<List<DynamicUrlConfigBean>>() {

                }.type
                var beans = gson.fromJson<List<DynamicUrlConfigBean>>(param, collectionType)
                var resList = ArrayList<DynamicUrlConfigBean>()
                // Keeps only entries whose relatingInterface equals the argument exactly, in
                // config order.
                for (i in beans) {
                    if (i.relatingInterface == relatingInterface) {
                        resList.add(i)
                    }
                }

                return resList
            } else {
                return emptyList<DynamicUrlConfigBean>()
            }
        } catch (e: Exception) {
            return emptyList<DynamicUrlConfigBean>()
        }
    }


    /**
     * 从CMS中获取【自定义】值
     */
    fun getStringFromCMSKey(key: String): String? {
        var configStr: String? = null
        if (!TextUtils.isEmpty(key)) {
            try {
                // Returns null for an empty key, a missing value or a thrown lookup; any other
                // value is turned into text with toString.
                if (CMSAppContext.get(key) != null) {
                    configStr = CMSAppContext.get(key).toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return configStr

    }

    /**
     * 获取json
     * @param key cms 配置的key
     * @return JsonObject
     */
    fun getJsonFromCMSKey(key: String): JsonObject? {
        val configStr = getStringFromCMSKey(key) ?: return null
        return try {
            // Gives null when the text is not a JSON object, for example an array, because the
            // parse error is swallowed.
            val emailSuffixConfig = Gson().fromJson(configStr, JsonObject::class.java)
            emailSuffixConfig
        } catch (e: Exception) {
            null
        }

    }

    /******弹窗全start********/

    /**
     * 弹框
     * @param configBlock 弹框配置信息
     * @param listen 点击事件监听器
     * @return Boolean 是否弹框
     */
    fun popWinView(activity: Activity, configBlock: PageInfo.Page.ModuleInfo,
                   listen: CommonDialogClickListener?): Boolean {
        val data = configBlock.data
        if (data != null && data.size > 0) {
            var item: Map<String, Any>? = null
            // Stops at the first item popWinFlag accepts; item is reset to null on each rejection,
            // so if nothing is accepted item stays null. Items checked before the winner may
            // already have stored their version, because popWinFlag writes state while deciding.
            for (i in data.indices) {
                item = data[i]

                // 弹窗逻辑
                if (popWinFlag(activity, configBlock.moduleId, item, false)) {
                    break
                } else
                    item = null
            }

            if (item != null && item.isNotEmpty()) {
                // All values are turned into strings for the dialog helper; a null value becomes
                // the text null.
                val param: HashMap<String, String> = HashMap()
                if (!item!!.isEmpty()) {
                    for (key in item!!.keys) {
                        param.put(key, item!!.get(key).toString())
                    }
                }

                // statisticsCode, when present, is copied under statCode and overwrites any
                // statCode already in the item.
                if (param.containsKey("statisticsCode")) {
                    param.put("statCode", param.get("statisticsCode")!!)
                }
                var statCode = "";
                if (param.containsKey("statCode")) {
                    statCode = param.get("statCode")!!
                }
                if (!param.containsKey("closeButtonIconStatus")) {
                    param.put("closeButtonIconStatus", "1")
                }
                // Any counter update by popWinFlag has already happened, so a failing dialog still
                // uses up one show; the exception then falls through to the final false.
                try {
                    return CMSDialogHelper.showCommonDialog(activity, param, listen)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                return false
            }

        }
        return false
    }

    /**
     * 判断是否弹框
     * @param context 界面基类
     * @param item json数据
     * @param isFromPage 为true时只判断，不记录弹框次数
     * @return Boolean 是否弹框
     */
    private fun popWinFlag(context: Context, moduleId: Int, item: Map<String, Any>?, isFromPage: Boolean): Boolean {
        if (item != null && item.size > 0) {
            var param = HashMap<String, String>()
            if (item.size > 0) {
                for (key in item.keys) {
                    param.put(key, item.get(key).toString())
                }
            }
            if (param["popTimes"] != null && "0" == param["popTimes"].toString()) {
                // 如果弹框次数设置为0，则一直弹框，不做处理
                return true
            }

            // The value stored under versionKey plus SP_POP_WIN_VERSION is versionKey itself, so
            // versionOld is either empty or equal to versionKey, and the first branch runs when
            // this content has no stored record yet.
            val versionKey = getVersionKey(context, moduleId, item)
            val versionOld = SharedManager.getStringOrDefault(versionKey + SP_POP_WIN_VERSION, "")
            if (!TextUtils.isEmpty(versionOld) && !TextUtils.isEmpty(versionKey) && versionOld != versionKey || TextUtils.isEmpty(versionOld)) {
                // 如果弹框内容换了，则重新弹框
                var times = 0
                if (param["popTimes"] != null) {
                    // Example: popTimes 3 with unit 1 stores count 2 and shows now; later calls go
                    // to isPopByTimes, which shows at 2 and 1 and refuses at 0, three shows in
                    // all. A missing popTimes gives 0, so the version is stored and the item is
                    // refused.
                    times = Integer.valueOf(param["popTimes"]!!)
                }
                // 只判断时不记录
                if (isFromPage && times > 0) {
                    return true
                }
                SharedManager.putString2(versionKey + SP_POP_WIN_VERSION, versionKey)
                if (times <= 0) {
                    return false
                } else {
                    // 弹框次数减一
                    val cstr_obj = (times - 1).toString()
                    SharedManager.putString2(versionKey + SP_POP_WIN_CONUT, cstr_obj)
                    SharedManager.putString2(versionKey + SP_POP_WIN_POP_TIME, System.currentTimeMillis().toString())
                    return true
                }
            } else if (!TextUtils.isEmpty(versionKey)) {
                // 如果弹框内容没换，则看看之前弹框次数了
                val PopTimesUnit = param["popTimesUnit"]
                if (PopTimesUnit != null && POPUP_BY_TIME == PopTimesUnit) {// 按次弹
                    return isPopByTimes(context, versionKey,
                            isFromPage)
                } else if (PopTimesUnit != null && POPUP_BY_DAY == PopTimesUnit) {// 按天弹
                    return isPopEveryDay(context, versionKey, param,
                            isFromPage)
                } else if (PopTimesUnit != null && POPUP_BY_WEEK == PopTimesUnit) {// 按周弹
                    return isPopEveryWeek(context, versionKey, param,
                            isFromPage)
                }
            }
        }
        return false
    }

    /**
     * 是否按天弹窗
     * @param currentVersion 当前版本
     * @param param 弹框内容
     * @param isFromPage bool
     * @return Boolean 是否弹框
     */
    private fun isPopEveryDay(context: Context, currentVersion: String,
                              param: HashMap<String, String>, isFromPage: Boolean): Boolean {
        var popWinCount = SharedManager.getStringOrDefault(currentVersion + SP_POP_WIN_CONUT, "")
        // An empty stored count reads as 0. lastPopTime defaults to now, so with no stored time
        // the item counts as shown today.
        var winCount = if (!popWinCount.isEmpty()) Integer.parseInt(popWinCount) else 0
        val currentTime = System.currentTimeMillis()
        var lastPopTime = System.currentTimeMillis()
        val popWinOpTime = SharedManager.getStringOrDefault(currentVersion + SP_POP_WIN_POP_TIME, "")
        if (!TextUtils.isEmpty(popWinOpTime)) {
            lastPopTime = popWinOpTime.toLong()
        }
        // 是否是同一天
        if (TimeoutHelper.isSameDay(currentTime, lastPopTime) && winCount > 0) {
            val cstr_obj = ((winCount - 1)).toString()
            // Check-only mode answers yes without spending the count or moving the stored time.
            if (isFromPage) {
                return true
            }
            SharedManager.putString2(currentVersion + SP_POP_WIN_CONUT, cstr_obj)
            SharedManager.putString2(currentVersion + SP_POP_WIN_POP_TIME, System.currentTimeMillis().toString())
            return true
        } else if (!TimeoutHelper.isSameDay(currentTime, lastPopTime)) {
            // On a new day the stored count is ignored and the quota restarts from popTimes.
            // Example: popTimes 2 gives a show and stores 1, a second show the same day writes 0,
            // a third that day is refused, and the next day starts again at 2.
            winCount = if (!TextUtils.isEmpty(param.get("popTimes"))) Integer.parseInt(param.get("popTimes")) else 0
            if (isFromPage && winCount > 0) {
                return true
            }
            if (winCount > 0) {
                val cstr_obj = ((winCount - 1)).toString()
                SharedManager.putString2(currentVersion + SP_POP_WIN_CONUT, cstr_obj)
                SharedManager.putString2(currentVersion + SP_POP_WIN_POP_TIME, System.currentTimeMillis().toString())
                return true
            }
        }
        return false
    }

    /**
     * 按周弹
     * @param currentVersion 当前版本
     * @param param 弹框内容
     * @param isFromPage bool
     * @return Boolean 是否弹框
     */
    private fun isPopEveryWeek(context: Context, currentVersion: String,
                               param: HashMap<String, String>, isFromPage: Boolean): Boolean {
        var popWinCount = SharedManager.getStringOrDefault(currentVersion + SP_POP_WIN_CONUT, "")
        var winCount = if (!popWinCount.isEmpty()) Integer.parseInt(popWinCount) else 0
        val currentTime = System.currentTimeMillis()
        var lastPopTime = System.currentTimeMillis()
        val popWinOpTime = SharedManager.getStringOrDefault(currentVersion + SP_POP_WIN_POP_TIME, "")
        if (!TextUtils.isEmpty(popWinOpTime)) {
            lastPopTime = popWinOpTime.toLong()
        }
        // 是否是同一周
        if (TimeoutHelper.isSameWeek(currentTime, lastPopTime) && winCount > 0) {
            val cstr_obj = ((winCount - 1)).toString()
            if (isFromPage) {
                return true
            }
            SharedManager.putString2(currentVersion + SP_POP_WIN_CONUT, cstr_obj)
            SharedManager.putString2(currentVersion + SP_POP_WIN_POP_TIME, System.currentTimeMillis().toString())
            return true
        } else if (!TimeoutHelper.isSameWeek(currentTime, lastPopTime)) {
            winCount = if (!TextUtils.isEmpty(param.get("popTimes"))) Integer.parseInt(param.get("popTimes")) else 0
            if (isFromPage && winCount > 0) {
                return true
            }
            if (winCount > 0) {
                val cstr_obj = ((winCount - 1)).toString()
                SharedManager.putString2(currentVersion + SP_POP_WIN_CONUT, cstr_obj)
                SharedManager.putString2(currentVersion + SP_POP_WIN_POP_TIME, System.currentTimeMillis().toString())
                return true
            }
        }
        return false
    }

    /**
     * 按次弹
     * @param currentVersion 当前版本
     * @param isFromPage bool
     * @return Boolean 是否弹框
     */
    private fun isPopByTimes(context: Context, currentVersion: String, isFromPage: Boolean): Boolean {
        // It never reads popTimes or the stored time, so once the count reaches 0 this content is
        // refused until its version key changes. The show time is not updated here.
        val popWinCount = SharedManager.getStringOrDefault(currentVersion + SP_POP_WIN_CONUT, "")
        val winCount = if (!popWinCount.isEmpty()) Integer.parseInt(popWinCount) else 0

        if (isFromPage && winCount > 0) {
            return true
        }
        if (winCount > 0) {
            val cstr_obj = ((winCount - 1)).toString()
            SharedManager.putString2(currentVersion + SP_POP_WIN_CONUT, cstr_obj)
            return true
        }
        return false
    }

    /**
     * 获取弹框版本
     * @param context context
     * @param moduleId 模块id
     * @param item 内容item
     * @return String 值版本
     */
    private fun getVersionKey(context: Context?, moduleId: Int, item: Map<String, Any>): String {
        // The key changes when the Activity class, moduleId, title, msg or picUrl changes, and a
        // missing field adds the text null. Other fields, popTimes included, leave it unchanged,
        // so editing only the quota keeps the old counters.
        val sb = StringBuilder()
        if (context != null) {
            sb.append(context.javaClass.toString())
        }

        val s = sb.append(moduleId.toString())
                .append(item["title"].toString())
                .append(item["msg"].toString())
                .append(item["picUrl"].toString())
                .toString()
        return Md5Utils.md5Text(s)
    }



    /******弹窗全end********/
}
