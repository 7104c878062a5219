/*
 * Wraps two Cms2Manager requests so that a caller receives a single PageInfo? through an Observer
 * instead of implementing the whole listener. Both methods pass a failure to the observer as null
 * and a page result as its PageInfo. The other callbacks are only logged or ignored. Callers must
 * therefore treat null as the failure case.
 */
package pp.elvodex.credit.cms.manager

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.Observer

import com.talvinia.cms.page.listener.PageInfoListener
import com.talvinia.cms.page.pojo.proguard.PageInfo
import com.talvinia.cms.page.pojo.proguard.PageSourceEnum
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.utils.JsonUtil

import java.util.HashMap

object CmsDataManager {

    /**
     * 获取页面数据
     */
    fun getPageDataByCode(context: Context, pageCode:String, readCacheFirst:Boolean = false, handle: Observer<PageInfo?>) {
        // With an empty page code the request is skipped and handle is never called, so a caller
        // waiting on the observer gets no result, not even null.
        if (TextUtils.isEmpty(pageCode)) {
            return
        }
        // readCacheFirst defaults to false and is passed on unchanged; in the listener below, only
        // the failure and page callbacks reach handle.
        Cms2Manager.getInstance().getPage(context, pageCode, readCacheFirst, object : PageInfoListener {
            override fun getCmsDataFail(code: Int, message: String?) {
                PPLogUtil.logDebug("cms", "getCmsDataFail:code=$code,message=$message")
                // A failure gives null, the same value a page callback with a null pageInfo gives,
                // so the caller cannot tell the two apart by value.
                handle.onChanged(null)
            }

            override fun onUserFeatureGet(userFeature: HashMap<String, String>) {
            }

            override fun onBusinessInfoGet(url: String, httpCode: Int, responseString: String?, exception: Exception?) {
                PPLogUtil.logDebug("cms", "onBusinessInfoGet:${exception?.message}")
            }

            // Cached data offered before the request is only logged, so it reaches the caller only
            // if it also arrives through onPageInfoGet.
            override fun onCacheBeforeRequest(pageInfo: PageInfo?, finishMapping: HashMap<String, String>?, errorMapping: HashMap<String, String>?, templateMap: HashMap<String, String>?) {
                PPLogUtil.logDebug("cms", "onCacheBeforeRequest")
            }

            override fun onPageInfoGet(errorCode: Int, pageSourceEnum: PageSourceEnum, pageInfo: PageInfo?, finishMapping: HashMap<String, String>?, errorMapping: HashMap<String, String>?, templateMap: HashMap<String, String>?) {
                // Serializes the whole pageInfo to JSON just for the debug log, on every result.
                PPLogUtil.logDebug("cms","onPageInfoGet:"+JsonUtil.getInstance().toJson(pageInfo))

                // errorCode, pageSourceEnum and the three mappings are dropped, so handle gets the
                // page whatever its source or error code.
                handle.onChanged(pageInfo)
            }

        })

    }

    /**
     * 获取 初始化 数据
     */
    fun getInitData(context: Context, handle: Observer<PageInfo?>) {
        // Uses the same callback mapping as getPageDataByCode, but there is no page code to check
        // and no cache option.
        Cms2Manager.getInstance().getInitData(context, object : PageInfoListener {
            override fun getCmsDataFail(code: Int, message: String?) {
                PPLogUtil.logDebug("cms", "getCmsDataFail:code=$code,message=$message")
                handle.onChanged(null)
            }

            override fun onBusinessInfoGet(url: String, httpCode: Int, responseString: String?, exception: Exception?) {
                PPLogUtil.logDebug("cms", "onBusinessInfoGet:${exception?.message}")
            }

            override fun onUserFeatureGet(userFeature: HashMap<String, String>) {
            }

            override fun onPageInfoGet(errorCode: Int, pageSourceEnum: PageSourceEnum, pageInfo: PageInfo?, finishMapping: HashMap<String, String>?, errorMapping: HashMap<String, String>?, templateMap: HashMap<String, String>?) {
                PPLogUtil.logDebug("cms","onPageInfoGet:"+JsonUtil.getInstance().toJson(pageInfo))
                handle.onChanged(pageInfo)
            }

            override fun onCacheBeforeRequest(pageInfo: PageInfo?, finishMapping: HashMap<String, String>?, errorMapping: HashMap<String, String>?, templateMap: HashMap<String, String>?) {
                PPLogUtil.logDebug("cms", "onCacheBeforeRequest")
            }

        })
    }


}
