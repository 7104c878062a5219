/*
 * Reads service URLs from CMS init data and lets a tester pick each service's server in a dialog,
 * then continues with the caller's runnable. The CMS callback first applies URL overrides, but
 * only when isBusinessEnv() is true. It then either runs the runnable at once or, outside the
 * business environment, builds one spinner per service over a labeled list. Each spinner position
 * indexes a parallel raw-URL list in HttpConfigs, so both lists must keep the same length and
 * order. The runnable runs only on an early return or when the dialog's button is pressed.
 */
package pp.elvodex.credit.utils

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.sybetro.jmstore.R
import com.talvinia.cms.page.pojo.proguard.PageInfo
import com.tencent.bugly.crashreport.CrashReport
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.HttpConfigs
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.widget.dialog.BaseDialog
import com.elvodex.middlemodule.widget.dialog.IBaseDialogOnClickListener
import java.net.URLDecoder
import pp.elvodex.credit.cms.manager.Cms2Manager
import pp.elvodex.credit.cms.manager.CmsDataManager

object ConfigUtils {

    /**
     * All work happens inside the getInitData callback, so the runnable runs after the CMS lookup
     * finishes, not before this method returns.
     */
    fun tryShowConfigDialog(context: Context, runnable: Runnable?) {
        CmsDataManager.getInitData(context) { pageInfo: PageInfo? ->
            // Server URLs configured in CMS are put first in the selectable lists
            if (pageInfo != null && HttpUtils.isBusinessEnv()) {
                // The value for "harbor" in the first module's extend map is kept only if it is
                // non-empty and starts with "http", then URL-decoded as UTF-8; for example, %3A
                // and %2F sequences become ":" and "/".
                pageInfo?.page?.modules?.get(0)?.extend?.get("harbor")?.let {
                        (it.toString().takeIf {
                            str -> (str.isNotEmpty() && str.startsWith("http"))
                        })?.let {
                                url ->
                            URLDecoder.decode(url, "utf-8")
                        }
                }?.let {
                        url ->
                    HttpUtils.harborTestUrl = url
                    HttpUtils.harborServerUrl = url
                    // Both lists are prepended at index 0, so the labeled entry and the raw URL
                    // stay at the same position for the spinner listener. Each call prepends
                    // again, so repeated calls leave repeated entries.
                    HttpConfigs.getZxdLabeledUrls().add(0, "harbor cms:$url")
                    HttpConfigs.getZxdUrls().add(0, url)
                }

                pageInfo?.page?.modules?.get(0)?.extend?.get("smile")?.let {
                        (it.toString().takeIf {
                            str -> (str.isNotEmpty() && str.startsWith("http"))
                        })?.let {
                                url ->
                            URLDecoder.decode(url, "utf-8")
                        }
                }?.let {
                        url ->
                    HttpUtils.businessTestUrl = url
                    // Unlike harbor, this writes businessTestUrl and smileServerUrl, and the
                    // matching raw list is getDrdUrls().
                    HttpUtils.smileServerUrl = url
                    HttpConfigs.getSmileLabeledUrls().add(0, "smile cms:$url")
                    HttpConfigs.getDrdUrls().add(0, url)
                }

                pageInfo?.page?.modules?.get(0)?.extend?.get("behavior")?.let {
                        (it.toString().takeIf {
                            str -> (str.isNotEmpty() && str.startsWith("http"))
                        })?.let {
                                url ->
                            URLDecoder.decode(url, "utf-8")
                        }
                }?.let {
                        url ->
                    HttpUtils.behaviorTestUrl = url
                    HttpUtils.behaviorServerUrl = url
                    HttpConfigs.getAntifraudLabeledUrls().add(0, "behavior cms:$url")
                    HttpConfigs.getBdrcUrls().add(0, url)
                }

                // Sensors gets no list entry and therefore no spinner; the URL goes only to
                // smileTestUrl and, conditionally, to SensorsManager.
                pageInfo?.page?.modules?.get(0)?.extend?.get("sensors")?.let {
                        (it.toString().takeIf {
                                str -> (str.isNotEmpty() && str.startsWith("http"))
                        })?.let {
                                url ->
                            URLDecoder.decode(url, "utf-8")
                        }
                }?.let {
                        url ->
                    HttpUtils.smileTestUrl = url
                    if (HttpUtils.isBusinessEnv()) {
                        SensorsManager.setServerUrl(url)
                    } else {
                        // Outside the business environment the URL is passed to SensorsManager
                        // only if the stored "sensor_upload" flag is true, and that flag defaults
                        // to false.
                        if (SharedManager.getBooleanOrDefault("sensor_upload", false)) {
                            SensorsManager.setServerUrl(url)
                        }
                    }
                }

                pageInfo?.page?.modules?.get(0)?.extend?.get("cms")?.let {
                        (it.toString().takeIf {
                            str -> (str.isNotEmpty() && str.startsWith("http"))
                        })?.let {
                                url ->
                            URLDecoder.decode(url, "utf-8")
                        }
                }?.let {
                        url ->
                    HttpUtils.cmsTestUrl = url
                    HttpUtils.cmsServerUrl = url
                    // The cms URL is also pushed into Cms2Manager directly, since that manager
                    // holds its own server URL besides HttpUtils.
                    Cms2Manager.getInstance().setServeUrl(url)
                    HttpConfigs.getCmsLabeledUrls().add(0, "cms cms:$url")
                    HttpConfigs.getCmsTestUrls().add(0, url)
                }

            }
            if (context == null) {
                runnable?.run()
                return@getInitData
            }

            // In the business environment no dialog is shown and the flow continues at once.
            if (HttpUtils.isBusinessEnv()) {
                runnable?.run()
                return@getInitData
            }

            // Dialog for choosing the server of each service
            val dialog = BaseDialog(context).builder()
            // A non-cancelable dialog cannot be dismissed by back or outside taps, so the flow
            // continues only through the single button.
            dialog!!.setCancelable(false)
            val view = View.inflate(context, R.layout.common_config_dialog, null)
            // The spinner shows labeled entries, but the listener reads the raw list at the same
            // position. selectByPrefix then preselects the first raw URL that starts with the
            // current harborServerUrl. Spinners also report their initial selection, so the field
            // is rewritten with whichever entry ends up selected.
            selectByPrefix(setupSpinner(view, R.id.habor_list, HttpConfigs.getZxdLabeledUrls(), object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    HttpUtils.harborServerUrl = HttpConfigs.getZxdUrls()[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }), HttpConfigs.getZxdUrls(), HttpUtils.harborServerUrl)

            // The same pattern applies to smile, using getDrdUrls() as the raw list behind
            // getSmileLabeledUrls().
            selectByPrefix(setupSpinner(view, R.id.smile_list, HttpConfigs.getSmileLabeledUrls(), object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    HttpUtils.smileServerUrl = HttpConfigs.getDrdUrls()[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }), HttpConfigs.getDrdUrls(), HttpUtils.smileServerUrl)

            selectByPrefix(setupSpinner(view, R.id.cms_list, HttpConfigs.getCmsLabeledUrls(), object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    HttpUtils.cmsServerUrl = HttpConfigs.getCmsTestUrls()[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }), HttpConfigs.getCmsTestUrls(), HttpUtils.cmsServerUrl)

            // Behavior uses the antifraud labels with getBdrcUrls() as its raw list.
            selectByPrefix(setupSpinner(view, R.id.behavior_list, HttpConfigs.getAntifraudLabeledUrls(), object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    HttpUtils.behaviorServerUrl = HttpConfigs.getBdrcUrls()[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }), HttpConfigs.getBdrcUrls(), HttpUtils.behaviorServerUrl)

            val textView = view.findViewById<TextView>(R.id.app_info_text)
            // Shows the package name, version name and channel on three labeled lines so the build
            // can be identified in the dialog.
            textView.text = "包名:" + SystemUtil.getAppInfo().packageName + "\n" +
                    "版本:" + SystemUtil.getAppInfo().versionName + "\n" +
                    "渠道:" + SystemUtil.getAppInfo().channel + ""
            dialog.setContentView(view)

            try {
                // Pressing the button runs the runnable, which is the only way the flow continues
                // once the dialog is up.
                dialog.setCancelable(false).setSingleButton("确定", object : IBaseDialogOnClickListener {
                    override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                        runnable?.run()
                        return false
                    }
                }).show()
            } catch (e: Exception) {
                // If building or showing the dialog throws, the exception goes to crash reporting
                // and the runnable is not run.
                CrashReport.postCatchedException(e)
            }
        }
    }


    private fun selectByPrefix(spinner: Spinner, list: List<String>, s: String) {
        for (i in list.indices) {
            val str = list[i]
            if (str.startsWith(s)) {
                spinner.setSelection(i)
                break
            }
        }

    }

    /**
     * Attaches a fresh SpinnerAdapter and the listener, then loads the items. It returns the
     * spinner so the call can be nested directly inside selectByPrefix.
     */
    private fun setupSpinner(view: View, id: Int, list: List<String>, listener: AdapterView.OnItemSelectedListener): Spinner {
        val sip = view.findViewById<Spinner>(id)
        val adapter = SpinnerAdapter(view.context)
        sip.adapter = adapter
        sip.onItemSelectedListener = listener
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
        return sip
    }
}
