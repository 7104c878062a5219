/*
 * Shows a full-width sheet at the bottom of the screen with three actions, each guarded against
 * rapid repeated taps and tracked before it acts. Confirm only posts "key_confirm_contract" and
 * leaves the dialog open for whoever receives that event. The policy link opens the credit
 * contract from AccountHelper through the common web view route. The close icon posts
 * "key_close_credit_dialog" and then dismisses. A back or key-up press dismisses without posting
 * any event, and show swallows exceptions thrown while adding the fragment.
 */
package pp.elvodex.credit.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams

/**
 * 提交资料
 * 签约dialog
 */
class CreditLoadingDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.layout_credit_crediting_dialog, container, false)

        // Clearing the decor view padding lets the MATCH_PARENT width reach the screen edges. The
        // attributes are written back to the window so the size and gravity changes take effect.
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.white)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params

        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            SensorsManager.trackIconClick("征信弹窗确认", "提交资料")
            EventBusManager.sendEvent("key_confirm_contract")
        }

        view.findViewById<TextView>(R.id.tv_policy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!DoubleClickUtil.getInstance().isSingleClick()) return
                SensorsManager.trackIconClick("查看隐私协议内容", "提交资料")
                val webViewParams =
                    WebViewParams(AccountHelper.getCreditContract().name, AccountHelper.getCreditContract().content)
                val bundle = Bundle()
                bundle.putSerializable("web_param", webViewParams)
                // Navigation starts from the top activity on the stack rather than from this
                // dialog, and the contract parameters travel in the bundle under "web_param".
                RouterUtils.navigate(StackManager.getInstance().topActivity, "/app/page_common_webview", bundle)
            }
        })

        view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            SensorsManager.trackIconClick("关闭征信弹窗", "提交资料")
            EventBusManager.sendEvent("key_close_credit_dialog")
            dismiss()
        }
        return view
    }

    override fun onKeyUpOrKeyBackClick() {
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Showing can throw, for example after the host's state has been saved. The exception
            // is printed and the dialog simply does not appear.
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
