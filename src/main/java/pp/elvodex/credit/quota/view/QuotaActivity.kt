/*
 * Shows the quota list and keeps it in step with QuotaViewModel. initViews builds the adapter and
 * the retry hook. initData then attaches observers for list items, toast texts and navigation
 * actions before starting the first load under a progress dialog, and each observer dismisses that
 * dialog. Event-bus messages feed the same view model, and onResume and onPause report page entry
 * and exit.
 */
package pp.elvodex.credit.quota.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityQuotaCenterBinding
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.recycleview.databinding.MultiTypeAsyncAdapter
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.statutsview.LoadingStatusView
import pp.elvodex.credit.index.model.bean.Action
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.index.model.statics.HomePageStatic
import pp.elvodex.credit.quota.model.QuotaViewModel
import pp.elvodex.credit.utils.seaStats.SeaUtils
import pp.elvodex.credit.utils.showToast

@Route(path = "/app/page_quota_center_page")
class QuotaActivity: BaseMVVMActivity<QuotaViewModel, ActivityQuotaCenterBinding>() {
    override fun createViewModel(): QuotaViewModel {
        return QuotaViewModel(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews must run before initData, because the list observer calls submitList on the
        // adapter that initViews creates.
        initViews()
        initData()
    }

    override fun initViews() {
        dataBinding.apply {
            // Items match only when they are the same instance, and their contents never compare
            // equal, so every kept item is rebound on each submitList.
            adapter = MultiTypeAsyncAdapter(object : DiffUtil.ItemCallback<IItem>() {
                override fun areItemsTheSame(oldItem: IItem, newItem: IItem): Boolean {
                    return oldItem === newItem
                }

                override fun areContentsTheSame(oldItem: IItem, newItem: IItem): Boolean {
                    return false
                }
            })
            //取消刷新动画
            recycleView.itemAnimator = null

            // Retry reloads through the same view model call as the first load, and its result
            // comes back through the cardItems or toastLiveData observers.
            statusView.setRetryListener(object : LoadingStatusView.OnRetryListener {
                override fun onRetryClick() {
                    ProgressDialogUtil.showProgressDialog(application)
                    viewModel.loadHomeData()
                }
            })
        }
    }

    override fun initData() {
        viewModel.apply {
            cardItems.observe(this@QuotaActivity,object :Observer<ArrayList<IItem>>{
                override fun onChanged(t: ArrayList<IItem>) {
                    updateList(t)
                }

                private fun updateList(list: ArrayList<IItem>) {
                    ProgressDialogUtil.dismissProgressDialog()
                    // Any list that arrives, even an empty one, hides the error status view.
                    dataBinding.statusView.hide()
                    dataBinding.adapter?.submitList(list)
                }

            })
            toastLiveData.observe(this@QuotaActivity,object :Observer<String>{
                override fun onChanged(t: String) {
                    showError(t)
                }

                private fun showError(errorMsg: String) {
                    ProgressDialogUtil.dismissProgressDialog()
                    this@QuotaActivity.showToast(errorMsg)
                    // The error view appears only when no rows are shown yet; if rows are already
                    // listed, the toast alone reports the failure. If the adapter is null, the
                    // comparison is false and the view stays hidden.
                    if(dataBinding.adapter?.itemCount == 0) {
                        dataBinding.statusView.show(4)
                    }
                }
            })
            actionLiveData.observe(this@QuotaActivity,object :Observer<Action>{
                override fun onChanged(t: Action) {
                    navigateToAction(t)
                }

                private fun navigateToAction(action: Action) {
                    // The progress dialog opened by a card click is closed here, after navigation
                    // has started.
                    RouterUtils.navigate(this@QuotaActivity,action.action,action.data)
                    ProgressDialogUtil.dismissProgressDialog()
                }

            })
            // The observers are in place before the load starts, so its first result reaches them.
            loadHomeData()
            ProgressDialogUtil.showProgressDialog(this@QuotaActivity)
        }
    }

    override fun onExceptionButtonClick() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quota_center
    }

    override fun getTitle2(): String? {
        return "额度中心"
    }


    override fun onEventMainThread(msg: EventBusParams) {
        // A toast event goes through toastLiveData, so it also closes the dialog and can show the
        // error view when the list is empty. Login and logout both reload through refreshData.
        when(msg.key){
            "KEY_SHOW_TOAST" ->
                if (msg.`object` != null) viewModel.toastLiveData.value = msg.`object`?.toString()
            "key_login_success",
            "key_logout_success" ->
                viewModel.refreshData()
            "key_on_card_item_button_quota_click" ->{
                // msg.`object` must be a ProductItemList or null, and any other type throws. When the
                // value is null, nothing happens and nothing is tracked.
                if (AccountHelper.isLogin()) {
                    (msg.`object` as ProductItemList?)?.let {
                        ProgressDialogUtil.showProgressDialog(this)
                        viewModel.navigateByUserState(it)
                        HomePageStatic.trackPageEvent(
                            msg.extra,
                            getPageName() ?: "")
                    }
                } else {
                    // A user who is not logged in is sent to the code login page from whichever
                    // activity is on top, using CLEAR_TOP, and the click is still tracked.
                    RouterUtils.navigate(StackManager.getInstance().getTopActivity(), "/app/page_login_with_code", null,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    HomePageStatic.trackPageEvent(
                        msg.extra,
                        getPageName() ?: "")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The stats upload runs on every resume, but page entry is tracked only when getPageName
        // returns a name, which matches the leave event in onPause.
        SeaUtils.uploadStats("10004", "APPDEV01")
        getPageName()?.let {
            HomePageStatic.trackEnterPage(it)
        }
    }

    override fun onPause() {
        super.onPause()
        getPageName()?.let {
            HomePageStatic.trackLeavePage(it)
        }
    }
}
