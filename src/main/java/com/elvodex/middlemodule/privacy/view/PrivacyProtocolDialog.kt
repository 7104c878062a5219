/*
 * Shows a privacy-protocol dialog that cannot be cancelled; its two buttons only dismiss it, and
 * its HTML contact text opens a web page through the router. onCreateView inflates the layout,
 * wires the clicks and styles the dialog window. show records a timestamp and an analytics event,
 * and dismiss never fails on saved state and records its own timestamp.
 */
package com.elvodex.middlemodule.privacy.view

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.R
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.FloattingLayerBean
import com.elvodex.middlemodule.utils.HttpUtils
import pp.product.credit.webview.ui.WebViewParams

class PrivacyProtocolDialog :BaseDialogFragment(){
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view=inflater.inflate(R.layout.layout_privacy_protocol,container,false)
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener{
            dismiss()

        }
        view.findViewById<TextView>(R.id.tv_cancle).setOnClickListener{
            dismiss()

        }

        val content=String.format(getString(R.string.app_contacts))
        view.findViewById<TextView>(R.id.tv_contact).apply {
            // The string resource holds HTML markup, which Html.fromHtml turns into styled text.
            text= Html.fromHtml(content)
        }

        view.findViewById<TextView>(R.id.tv_contact).setOnClickListener {
            // The single-click check keeps a rapid double tap from opening the page twice; the URL
            // is passed in a WebViewParams under the bundle key web_param.
            if (DoubleClickUtil.getInstance().isSingleClick){
                val paramEntiy= WebViewParams("",HttpUtils.promoPageUrlOne)
                val bundle= Bundle()
                bundle.putSerializable("web_param",paramEntiy)
                RouterUtils.navigate(context as Activity,"/app/page_common_webview",bundle)
            }
        }
        dialog?.window?.apply {
            // requestFeature only works before the window's content is set, which DialogFragment
            // does after onCreateView, so it is requested here.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(R.color.transparent)
            val padding = resources.getDimensionPixelOffset(R.dimen.space_5)
            // With full width set below, padding the decor view leaves a space_5 gap on each side
            // of the dialog.
            decorView.setPadding(padding, 0, padding, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        }

        // With the key listener below, only the two buttons can close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // Consume the back key release so the dialog cannot be closed with it
        dialog?.setOnKeyListener{view,keyCode,keyEvent->keyEvent!=null && keyEvent.action== KeyEvent.ACTION_UP && keyEvent.keyCode== KeyEvent.KEYCODE_BACK
        }

        return view
    }

    private var showTime:Long=0
    private var dismissTime:Long=0
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // If super.show throws, the catch prevents a crash, and the timestamp and tracking
            // below are skipped.
            super.show(manager,tag)
            showTime=System.currentTimeMillis()
            SensorsManager.trackObject("Floating_layer_huayajq", FloattingLayerBean("隐私协议弹窗","隐私协议弹窗"))

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // Both buttons end here; allowing state loss lets the dialog close even after the host has
        // saved its state.
        super.dismissAllowingStateLoss()
        dismissTime=System.currentTimeMillis()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
