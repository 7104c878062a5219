/*
 * Hooks a handler into the CMS SDK's window callback that turns the first popup entry of a
 * delivered window into a PopWinBean and routes it by popupType to the system update helper.
 * Nothing is shown at registration. The work happens only when the SDK calls onWindowGet, and the
 * activity on top of the stack at that moment hosts the popup.
 */
package pp.elvodex.credit.update

import com.google.gson.Gson
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.setting.interfaces.CMSWindowCallback
import com.talvinia.cms.setting.pojo.proguard.WindowPojo
import com.elvodex.middlemodule.bean.PopWinBean
import com.elvodex.middlemodule.utils.CmsSystemUpdateManager
import com.elvodex.middlemodule.utils.StackManager

object UpdateManager {

    /**
     * 请求更新
     */
    fun checkUpdate(showDialog: Boolean = true) {
        CMSSDKManager.setWindowCallback(object : CMSWindowCallback {
            override fun onWindowGet(window: WindowPojo) {
                try {
                    val popupWins = window.popupWins
                    if (null != popupWins) {
                        // The activity is read when the window arrives, not when checkUpdate was
                        // called, so the popup attaches to whatever screen is current then.
                        var activity = StackManager.getInstance().currentActivity()

                        //更新弹窗信息
                        if (popupWins.size > 0) {
                            val gson = Gson()
                            // Serialising to JSON and parsing back copies the SDK's popup object
                            // into PopWinBean by matching field names. Only index 0 is used and
                            // any further popups are ignored.
                            val json = gson.toJson(popupWins[0])
                            val popupWin=gson.fromJson<PopWinBean>(json , PopWinBean::class.java)
                            // Type 1 goes to showSystemUpdate and type 2 to openSystemUpgrade. Any
                            // other value, or a null one, falls through and nothing is displayed.
                            when (popupWin.popupType) {
                                1-> {
                                        CmsSystemUpdateManager.getInstance().showSystemUpdate(
                                            activity,
                                            popupWin
                                        )
                                }
                                2->{
                                        CmsSystemUpdateManager.getInstance().openSystemUpgrade(
                                            activity,
                                            popupWin
                                        )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, including a Gson conversion error, is printed and swallowed, so
                    // the window is simply dropped without a popup.
                    e.printStackTrace()
                }
            }
        })
    }
}
