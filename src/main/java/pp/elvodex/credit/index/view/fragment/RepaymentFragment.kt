/*
 * Shows bills from ReplaymentViewModel in a list, with an empty state whose click sends the user
 * to the first page of HomeActivity. Bills are reloaded on each resume, each time the fragment
 * becomes visible to the user, and on pull-to-refresh. Both observers in initView end the refresh
 * and close the progress dialog, so either a result or an error settles the screen.
 */
package pp.elvodex.credit.index.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.sybetro.jmstore.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvodex.credit.databinding.FragmentRepaymentBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.middlemodule.base.BaseMVVMFragment
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import pp.elvodex.credit.index.model.ReplaymentAdapter
import pp.elvodex.credit.index.view.activity.HomeActivity
import pp.elvodex.credit.index.viewmodel.ReplaymentViewModel

class RepaymentFragment : BaseMVVMFragment<ReplaymentViewModel, FragmentRepaymentBinding>() {
    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null

    override fun createViewModel(): ReplaymentViewModel = ReplaymentViewModel()

    override fun getLayoutId() = R.layout.fragment_repayment
    override fun getPageName() = "账单"
    override fun initData(bundle: Bundle?) {}

    override fun onResume() {
        super.onResume()
        // Only the first load shows the progress dialog
        if (loaded) {
            viewModel.loadBills()
        } else {
            loaded = true
            viewModel.loadBills()
            ProgressDialogUtil.showProgressDialog(context)
        }
    }

    /**
     * Reloads whenever the fragment is made visible, in addition to the reload in onResume, so one
     * appearance can request bills twice.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            viewModel.loadBills()
        }
    }

    override fun initViews(view: View?) {}

    override fun initView() {
        refreshLayout = dataBinding.refreshLayout
        recyclerView = dataBinding.recyclerContainer
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = null
        // Keeps up to 30 off-screen item views cached, so scrolling back to them needs no
        // rebinding.
        recyclerView?.setItemViewCacheSize(30)
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                viewModel.loadBills()
            }
        })
        // The adapter is stored on the binding, and the observer below reads it back from there.
        dataBinding.adapter = ReplaymentAdapter()
        viewModel.run {
            loanList.observe(this@RepaymentFragment, Observer {
                refreshLayout?.finishRefresh()
                ProgressDialogUtil.dismissProgressDialog()
                // The empty check reads the adapter's own list after setData, so the empty state
                // follows what the adapter actually holds.
                dataBinding.adapter!!.setData(it)
                if (dataBinding.adapter!!.getData().size == 0) {
                    dataBinding.recyclerContainer.visibility = View.GONE
                    // On an empty result the list is hidden and the status view takes its place.
                    // Its click listener is attached again on every empty result.
                    dataBinding?.statusView?.show(8)
                    dataBinding?.statusView?.setOnclickListener(object :View.OnClickListener{
                        // The click switches to page 0 only when the host is a HomeActivity, but
                        // the click is tracked under the page name in every case.
                        override fun onClick(v: View?) {
                            (activity as? HomeActivity)?.selectPage(0)
                            getPageName().let {
                                SensorsManager.trackIconClick("$it-立即借款", it)
                            }
                        }
                    })
                } else {
                    dataBinding.recyclerContainer.visibility = View.VISIBLE
                    dataBinding?.statusView?.hide()
                }
            })

            // Failures end the refresh and close the dialog just as a result does, but they leave
            // the current list and status view unchanged.
            errorMessage.observe(this@RepaymentFragment, Observer {
                refreshLayout?.finishRefresh()
                ProgressDialogUtil.dismissProgressDialog()
                ToastUtil.showToast(context, it)
            })
        }
        dataBinding.titleBar.setTitle("账单")
    }
}
