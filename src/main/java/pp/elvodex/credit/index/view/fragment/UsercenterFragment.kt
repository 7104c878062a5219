/*
 * Shows the user-center page. The view model's item list fills a UserCenterAdapter, and both
 * pull-to-refresh and every resume call loadItems. Further observers show toasts and show or hide
 * a progress dialog from a boolean state. They also report a failed logout when the login result
 * is null. A bank-card event opens the bank-card page only for a real-name-verified account;
 * otherwise it offers a dialog that leads to the pre-credit page.
 */
package pp.elvodex.credit.index.view.fragment

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.FragmentUsercenterBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseMVVMFragment
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.recycleview.TypeBaseBean
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.widget.dialog.DialogHelper
import pp.elvodex.credit.index.model.UserCenterAdapter
import pp.elvodex.credit.index.viewmodel.UserCenterViewModel

class UsercenterFragment : BaseMVVMFragment<UserCenterViewModel, FragmentUsercenterBinding>() {

    override fun initView() {
        dataBinding.titleBar.setTitle("我的")
        dataBinding.adapter = UserCenterAdapter()
        viewModel.getItems()
            .observe(this, object : Observer<List<TypeBaseBean>?> {
                override fun onChanged(t: List<TypeBaseBean>?) {
                    // The refresh is ended on every list emission, so the spinner stops whether
                    // the load came from a pull or from onResume.
                    dataBinding.refreshLayout.finishRefresh()
                    dataBinding.adapter!!.setData(t)
                }

            })
        viewModel.getToastMessage()
            .observe(this, object : Observer<String?> {
                override fun onChanged(t: String?) {
                    ToastUtil.showToast(context, t)
                }

            })
        viewModel.getLoginState()
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    // true shows the progress dialog and false dismisses it. The logout-result
                    // observer below also dismisses it, so either path clears the dialog.
                    if (t) {
                        ProgressDialogUtil.showProgressDialog(context)
                    } else {
                        ProgressDialogUtil.dismissProgressDialog()
                    }
                }

            })
        dataBinding.refreshLayout
            .setOnRefreshListener { viewModel.loadItems() }
        viewModel.getLoginResult()
            .observe(this, object : Observer<Any?> {
                override fun onChanged(t: Any?) {
                    //退出登陆的返回
                    ProgressDialogUtil.dismissProgressDialog()
                    // Only a null result counts as failure. Any non-null value just closes the
                    // dialog without a message.
                    if (t == null) {
                        ToastUtil.showToast(context, "退出登录失败")
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Reloads the items on each return to the foreground. The guard skips the load when the
        // fragment has no context.
        if (context != null && viewModel != null) {
            viewModel.loadItems()
        }
    }

    override fun onEventMainThread(eventBusParams: EventBusParams?) {
        super.onEventMainThread(eventBusParams)
        when (eventBusParams?.key) {
            "key_useraccount_bankcard" -> {
                if (AccountHelper.isRealNamOauth()) {
                    // The cast assumes the fragment's context is an Activity, which holds only
                    // while it is attached.
                    RouterUtils.navigate(context as Activity, "/app/page_my_bankcard")

                } else {
                    // The dialog has an empty title. Its confirm callback navigates to the
                    // pre-credit page and returns false, and the cancel button gets no listener.
                    DialogHelper.getInstance().showMessageAlertDialog("",
                        "请先进行实名认证",
                        "确定",
                        { _, _ ->
                            RouterUtils.navigate(context as Activity, "/app/page_pre_credit")
                            false
                        }, "取消", null)
                }
            }
        }
    }

    override fun createViewModel(): UserCenterViewModel {
        return UserCenterViewModel()
    }

    override fun initData(bundle: Bundle?) {

    }

    fun getTitle(): String {
        return "我页"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_usercenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
