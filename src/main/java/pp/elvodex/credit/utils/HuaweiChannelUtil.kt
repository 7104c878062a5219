/*
 * Returns an install channel, taken first from the value cached in SharedManager under CHANNEL_KEY
 * and otherwise from the content provider at HUAWEI_CHANNEL_URI, queried with the app's package
 * name. On a query, column 4 of the first row holds JSON whose "channel" field becomes the result
 * and is cached, while columns 1 and 2 are only reported. Each query attempt ends with two
 * tracking events that carry the collected columns and a status string saying how far the query
 * got.
 */
package pp.elvodex.credit.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.DyChannel
import org.json.JSONObject

object HuaweiChannelUtil {

    const val HUAWEI_CHANNEL_URI = "content://com.huawei.appmarket.commondata/item/5"

    const val CHANNEL_KEY = "dy_channel"

    //    status
//  初始 "开始请求华为智能分发"
//  other  异常内容
    fun resolveChannel(content: Context): String {
        var string1 = ""
        var string2 = ""
        var string3 = ""
        // Ends as the last stage reached or as the exception message, and is reported in finally.
        var status = "开始请求华为智能分发"
        // A non-empty cached value returns at once, with no query and no tracking events; an empty
        // value counts as missing.
        var trackId = SharedManager.getStringOrDefault(CHANNEL_KEY, "")
        if (!TextUtils.isEmpty(trackId)) {
            return trackId
        }
        var cursor: Cursor? = null
        val uri = Uri.parse(HUAWEI_CHANNEL_URI)
        val selectionArgs = arrayOf(SystemUtil.getAppInfo().packageName)
        try {
            cursor = content.contentResolver.query(
                uri, null, null,
                selectionArgs, null
            )
            if (cursor == null) {
                status = "cursor == null"
            } else {
                status = "cursor != null"
                cursor.moveToFirst()
                // Index 4 exists only with at least five columns, so a four-column result stops
                // here with no channel.
                if (cursor.columnCount <= 4) {
                    status = "app gallery not support"
                } else {
                    string3 = cursor.getString(4)
                    trackId = cursor.getString(4)
                    // Empty text, unparsable JSON or JSON without "channel" each give an empty
                    // string.
                    trackId = try {
                        if (!TextUtils.isEmpty(trackId)) {
                            JSONObject(trackId).getString("channel")
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        ""
                    }
                    // Stored even when empty, so an empty result is queried again on the next
                    // call.
                    SharedManager.putString2(CHANNEL_KEY, trackId)
                    string1 = cursor.getString(1)
                    string2 = cursor.getString(2)
                }
            }
        } catch (e: Exception) {
            status = e.message ?: e.toString()
        } finally {
            cursor?.close()
            // The first event carries the raw column text and the second the parsed channel; both
            // are sent on success and on failure.
            SensorsManager.trackObject("dy_channle_huayajq", DyChannel(string3, string1, string2, status))
            SensorsManager.trackObject("dy_channle_huayajq", DyChannel(trackId, string1, string2, status))
        }
        return trackId
    }

}
