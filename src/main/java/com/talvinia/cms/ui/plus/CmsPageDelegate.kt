/*
 * Binds a page code and extra parameters into a PageContext and registers itself with
 * CMSSDKManager when constructed. On each onRefresh it calls openPage and relays the listener's
 * results to the optional CallBack. openPage returns an id that is kept so onDestroy can pass it
 * to closePage. onCreate, onPause and onResume do nothing, so onRefresh must run before onDestroy
 * for anything to be closed. When mCallBack is null, every result is dropped.
 */
package com.talvinia.cms.ui.plus

import android.content.Context
import android.view.ViewGroup
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.page.PageContext
import com.talvinia.cms.page.listener.PageInfoListener
import com.talvinia.cms.page.pojo.proguard.PageInfo
import com.talvinia.cms.page.pojo.proguard.PageSourceEnum

class CmsPageDelegate(
    mContext: Context,
    mPageCode: String,
    private val mRootView: ViewGroup?,
    private  val mCallBack: CallBack?,
    pageMap : HashMap<String,Any> = HashMap()
) :CMSPage{

    companion object{
        private const val TAG = "CmsPageDelegate"
    }

    /**
     * This stays null until the first onRefresh, and each refresh overwrites it. For example, two
     * refreshes returning ids a then b leave only b to be closed by onDestroy.
     */
    private var pageRequestId : Long? = null

    private var mPageContext: PageContext = PageContext(mContext,mPageCode)
    /**
     * This is read at each onRefresh, so a change affects only the next refresh.
     */
    var useCache = true

    init{
        // Registration happens before the pageMap entries are added, so the manager sees this
        // delegate while its context still lacks them.
        CMSSDKManager.addPageDelegate(this)
        mPageContext.putAll(pageMap)
    }
    override fun onCreate() {

    }

    override fun onPause() {

    }

    override fun onResume() {
    }

    override fun onDestroy() {
        // This does nothing if onRefresh never ran.
        pageRequestId?.let {
            CMSSDKManager.closePage(it)
        }
    }

    override fun onRefresh() {
        pageRequestId =   CMSSDKManager.openPage(mPageContext,useCache,object :
            PageInfoListener {
            override fun getCmsDataFail(code: Int, message: String?) {
                mCallBack?.getCmsDataFail(code,message)
            }

            override fun onCacheBeforeRequest(
                pageInfo: PageInfo?,
                finishMapping: HashMap<String, String>?,
                errorMapping: HashMap<String, String>?,
                templateMap: HashMap<String, String>?
            ) {
                mCallBack?.onCacheBeforeRequest(pageInfo,finishMapping,errorMapping,templateMap)
            }

            // User features are received here but not forwarded to mCallBack.
            override fun onUserFeatureGet(userFeature: HashMap<String, String>) {

            }

            override fun onPageInfoGet(
                errorCode: Int,
                pageSourceEnum: PageSourceEnum,
                pageInfo: PageInfo?,
                finishMapping: HashMap<String, String>?,
                errorMapping: HashMap<String, String>?,
                templateMap: HashMap<String, String>?
            ) {
                mCallBack?.onPageInfoGet(errorCode,pageSourceEnum,pageInfo,finishMapping,errorMapping,templateMap)
            }

            override fun onBusinessInfoGet(
                url: String,
                httpCode: Int,
                responseString: String?,
                exception: Exception?
            ) {
                mCallBack?.onBusinessInfoGet(url,httpCode,responseString,exception)
            }
        })
    }

    /**
     * Reads the code from the PageContext built from mPageCode.
     */
    fun getPageCode():String{
        return mPageContext.pageCode
    }

    interface CallBack {
        fun getCmsDataFail(code: Int, message: String?)
        fun onCacheBeforeRequest(
            pageInfo: PageInfo?,
            finishMapping: HashMap<String, String>?,
            errorMapping: HashMap<String, String>?,
            templateMap: HashMap<String, String>?
        )
        fun onPageInfoGet(
            errorCode: Int,
            pageSourceEnum: PageSourceEnum,
            pageInfo: PageInfo?,
            finishMapping: HashMap<String, String>?,
            errorMapping: HashMap<String, String>?,
            templateMap: HashMap<String, String>?
        )
        fun onBusinessInfoGet(url: String, httpCode: Int, responseString: String?, exception: Exception?)
        /**
         * The listener created in onRefresh never calls this method, so it fires only if other
         * code invokes it.
         */
        fun onFinishEvent(eventName: String)
    }
}
