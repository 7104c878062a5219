/*
 * Shows the home page as a list of card items from HomeViewModel and turns the view model's
 * actions and messages into navigation, toasts and status views. Each resume and each retry click
 * opens a progress dialog and calls loadHomeData. Whichever of the three LiveData observers set up
 * in initView fires next closes that dialog. Actions open either a web view or a router
 * destination, and a shop item click that arrives on the event bus opens ShopDetailDialog. Page
 * enter and leave are reported through HomePageStatic in onResume and onPause.
 */
package pp.elvodex.credit.index.view.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvodex.credit.databinding.FragmentHomeBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.middlemodule.base.BaseMVVMFragment
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.recycleview.databinding.MultiTypeAsyncAdapter
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.ActivityHelper
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.widget.statutsview.LoadingStatusView
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.index.model.bean.Action
import pp.elvodex.credit.index.model.bean.ShopEntryDetailItem
import pp.elvodex.credit.index.model.statics.HomePageStatic
import pp.elvodex.credit.index.viewmodel.HomeViewModel
import pp.elvodex.credit.shop.view.activity.ShopDetailDialog

class HomeFragment : BaseMVVMFragment<HomeViewModel, FragmentHomeBinding>() {
    var adapter: MultiTypeAsyncAdapter<IItem>? = null

    /**
     * Needs the fragment to be attached, since the application is read from the host activity and
     * asserted non-null.
     */
    override fun createViewModel(): HomeViewModel = HomeViewModel(activity?.application!!)

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getPageName(): String = "首页"

    override fun isTrackingDisabled() = true

    override fun initData(bundle: Bundle?) {}

    override fun initView() {
        dataBinding.titleBar.setTitle("首页")
        // Items match by equality, but their contents never compare equal, so an item kept between
        // two submitted lists is still rebound on each submitList.
        adapter = MultiTypeAsyncAdapter<IItem>(object : DiffUtil.ItemCallback<IItem>() {
            override fun areItemsTheSame(oldItem: IItem, newItem: IItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: IItem, newItem: IItem): Boolean {
                return false
            }

        })
        dataBinding.recyclerContainer.run {
            adapter = this@HomeFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the rebinds from each submit show no change animation.
            itemAnimator = null
        }
        dataBinding.refreshLayout.run {
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    dataBinding.refreshLayout.finishRefresh()
                }
            })
        }
        // The progress dialog opened here is closed by whichever observer below fires next.
        dataBinding.statusView.setRetryListener(object : LoadingStatusView.OnRetryListener {
            override fun onRetryClick() {
                ProgressDialogUtil.showProgressDialog(context)
                viewModel.loadHomeData()
            }
        })
        viewModel.run {
            cardItems.observe(this@HomeFragment, Observer<ArrayList<IItem>?> {
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.statusView.hide()
                // Replaces the shown cards with the new list; the dialog is closed only after the
                // list is handed over.
                adapter!!.submitList(it)
                ProgressDialogUtil.dismissProgressDialog()
            })
            actionLiveData.observe(this@HomeFragment, Observer<Action> {
                // The cash page is opened as a web page, every other action goes through the router
                if ("/app/page_getCash" == it.action) {
                    // The product type from the action data is appended directly to the base loan
                    // URL.
                    val url: String? = HttpUtils.leadingLoanUrl + it.data?.get("productType")
                    PPLogUtil.logDebug("HomeFragment", "url = $url")
                    val params = url?.let { WebViewParams("", it) }
                    ActivityHelper.openWebView(params)
                } else {
                    RouterUtils.navigate(activity, it.action, it.data)
                }
                ProgressDialogUtil.dismissProgressDialog()
            })
            toastLiveData.observe(this@HomeFragment, Observer<String?> {
                dataBinding.refreshLayout.finishRefresh()
                ProgressDialogUtil.dismissProgressDialog()
                // The status view is shown only when the list is currently empty, so a failed
                // reload leaves cards that are already shown in place.
                if (adapter?.itemCount == 0) {
                    dataBinding.statusView.show(4)
                }
                // Null or empty messages still close the refresh and the dialog, but show no
                // toast.
                if (it?.isNotEmpty() == true) {
                    ToastUtil.showToast(context, it)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        HomePageStatic.trackEnterPage(getPageName())
        // Home data is reloaded on every resume, not only the first, and each reload opens the
        // dialog again.
        ProgressDialogUtil.showProgressDialog(context)
        viewModel.loadHomeData()
    }

    override fun onEventMainThread(event: EventBusParams?) {
        // Only the shop item pay click key is handled, and a null event or any other key does
        // nothing. For that key, the event object must be a ShopEntryDetailItem or the cast fails.
        when (event?.key) {
            "key_shop_item_pay_click" -> {
                // The item posts itself as the event's object (ShopEntryDetailItem.onClick).
                val item = event.`object` as ShopEntryDetailItem
                var dialog = ShopDetailDialog(item)
                // The dialog is shown only while a host activity exists, under the tag shopDetail.
                activity?.supportFragmentManager?.run {
                    dialog.show(this, "shopDetail")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        HomePageStatic.trackLeavePage(getPageName())
    }
}
