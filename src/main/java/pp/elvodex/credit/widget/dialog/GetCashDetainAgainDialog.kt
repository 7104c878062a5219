/*
 * Retention dialog for a loan application whose amount is too low, with two exits that are both
 * tap-debounced and tracked. The close icon reports onConfirm to the callback, dismisses, and
 * routes to the home page at index 0 with FLAG_ACTIVITY_CLEAR_TOP, finishing GetCashActivity only
 * once the route arrives. The continue button reports onCancel and just dismisses, leaving the
 * user in the application flow. show records a floating-layer exposure event before adding the
 * fragment.
 */
package pp.elvodex.credit.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.Postcard
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.FloattingLayerBean
import com.elvodex.middlemodule.utils.StackManager
import pp.elvodex.credit.cash.view.activity.GetCashActivity

/**
 * 借款申请-额度太低挽留弹窗
 */
class GetCashDetainAgainDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.layout_getcash_retain_again_dialog, container, false)

        view.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            SensorsManager.trackIconClick(
                "额度太低弹窗-返回首页",
                "借款申请",
                "",
                "示例商城"
            )

            // The safe call skips the notification when no callback has been set.
            mCallback ?.onConfirm()

            dialog?.dismiss()
            val bundle = Bundle()
            bundle.putInt("bundle_index", 0)
            // GetCashActivity is finished in onArrival rather than right away, so it stays alive
            // until the home route has been reached. CLEAR_TOP also pops any activities above an
            // existing home instance.
            RouterUtils.navigate(StackManager.getInstance().topActivity, "/app/page_home", bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, object : RouteCallBack() {
                override fun onArrival(postcard: Postcard?) {
                    StackManager.getInstance().finishActivity(GetCashActivity::class.java)
                }
            })
        }
        view.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            SensorsManager.trackIconClick(
                "额度太低弹窗-继续借款",
                "借款申请",
                "",
                "示例商城"
            )

            mCallback ?.onCancel()

            dialog?.dismiss()

        }




        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The exposure event is sent inside the try, so it is still recorded if adding the
            // fragment then fails and the exception is swallowed.
            SensorsManager.trackObject("Floating_layer_huayajq", FloattingLayerBean("借款申请-额度太低弹窗", "借款申请", null, AccountHelper.getProducetType()))
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
