/*
 * Fills one user-center row from a UsercenterItemBean and gives it a click action chosen by the
 * item's title. Each click first passes the DoubleClickUtil single-click check and is tracked
 * through SensorsManager, then runs the branch whose title matches exactly. Branches show a
 * confirm dialog, a login screen or a target page. Every dialog and route is opened on
 * StackManager's current activity, not on the row's own context.
 */
package pp.elvodex.credit.index.model.viewholder

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.PhoneUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.recycleview.MultiTypeViewHolder
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.DialogUtil
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager

import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.index.model.bean.UsercenterItemBean
import pp.elvodex.credit.index.viewmodel.UserCenterViewModel

/**
 * 描述：title item
 */
class UserCenterItemViewHolder(val rootView: View) : MultiTypeViewHolder<UsercenterItemBean>(rootView) {

    override fun showData(data: UsercenterItemBean) {
        itemView.findViewById<ImageView>(R.id.usercenter_icon).setImageResource(data.iconId)
        itemView.findViewById<TextView>(R.id.usercenter_title).text = data.title
        itemView.findViewById<TextView>(R.id.usercenter_desc).text = data.desc

        // A value of -1 means there is no right icon, so the right image view is left as it is.
        if (data.rightIconId != -1) {
            itemView.findViewById<ImageView>(R.id.usercenter_right_icon).setImageResource(data.rightIconId)
        }

        // The listener is set again on every bind, so it always uses the data of the item shown
        // most recently.
        itemView.setOnClickListener {
            // Rapid repeat taps are dropped here, before tracking, so they are neither counted nor
            // acted on.
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return@setOnClickListener
            }

            // The event name is the prefix plus the title, e.g. a title of "客服" is sent as
            // "账户-客服".
            SensorsManager.trackIconClick("账户-${data.title}", "账户")
            // Matching uses the exact title text; any other title only records the tracking event.
            when (data.title) {
                "客服" -> {

                    DialogUtil.showTopAdDialog(
                        StackManager.getInstance().currentActivity(),
                        "",
                        "温馨提示",
                        "01000000000", "取消", "呼叫",
                        object : DialogUtil.TopAdDialogClickEventListener {
                            override fun onRightClick() {
                                // The number dialed is the same literal shown as the dialog
                                // message, so both must be changed together.
                                PhoneUtil.dialNumber(StackManager.getInstance().currentActivity(), "01000000000")
                            }

                            override fun onLeftClick() {
                            }

                            override fun onImageClick() {
                            }

                            override fun onCloseClick() {
                            }
                        }, "#B6BFD4", "#FE6F4A", Gravity.CENTER)

                }
                "退出" -> {
                    // A logged-out user gets no dialog at all; the click ends after tracking.
                    if (!AccountHelper.isLogin()) {
                        return@setOnClickListener
                    }

                    DialogUtil.showTopAdDialog(
                        StackManager.getInstance().currentActivity(),
                        "",
                        "温馨提示",
                        "确认退出应用", "取消", "退出",
                        object : DialogUtil.TopAdDialogClickEventListener {
                            override fun onRightClick() {
                                // Order on confirm: the progress dialog shows first, then
                                // observeLogin runs on a new UserCenterViewModel, then the home
                                // route opens.
                                ProgressDialogUtil.showProgressDialog(StackManager.getInstance().currentActivity())
                                UserCenterViewModel().observeLogin()

                                val bundle = Bundle()
                                // Index 0 goes with the home route, and FLAG_ACTIVITY_CLEAR_TOP
                                // goes with the navigation.
                                bundle.putInt("bundle_index", 0)
                                RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_home", bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }

                            override fun onLeftClick() {
                            }

                            override fun onImageClick() {
                            }

                            override fun onCloseClick() {
                            }
                        }, "#B6BFD4", "#FE6F4A", Gravity.CENTER)
                }
                "订单列表" -> {
                    // A logged-out user goes to the code-login page with bundle_index 2, and the
                    // return stops the order list from opening.
                    if (!AccountHelper.isLogin()) {
                        val bundle = Bundle()
                        bundle.putInt("bundle_index", 2)
                        RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_login_with_code", bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        return@setOnClickListener
                    }

                    RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_order_list")
                }
                "隐私政策协议" -> {
                    val protocolParam = WebViewParams("用户协议和隐私政策", HttpUtils.promoPageUrlTwo)
                    val protocolBundle = Bundle()
                    // The web page reads its title and URL from this Serializable stored under
                    // "web_param".
                    protocolBundle.putSerializable("web_param", protocolParam)
                    RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_common_webview", protocolBundle)
                }

            }
        }

    }


}
