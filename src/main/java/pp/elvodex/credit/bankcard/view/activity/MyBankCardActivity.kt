/*
 * Shows the user's bank cards and lets them open the add-card page. Observers for error toasts,
 * the progress dialog and the card list are registered before the first loadBankCards call, so
 * that call's results reach the screen. The list observer switches between an empty-state panel
 * and the card list. Pull-to-refresh reloads the cards. Each resume also schedules a reload one
 * second later, and onPause cancels it.
 */
package pp.elvodex.credit.bankcard.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityMyBankcardBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import pp.elvodex.credit.bankcard.model.MyBankCardAdapter
import pp.elvodex.credit.bankcard.viewmodel.MyBankCardViewModel

/**
 * description ： 我的银行卡
 */
@Route(path = "/app/page_my_bankcard")
class MyBankCardActivity : BaseMVVMActivity<MyBankCardViewModel, ActivityMyBankcardBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        super.initViews()
        // Both panels start hidden, so neither shows before the first list arrives.
        dataBinding.clickDelegate = ClickDelegate()
        dataBinding.myBankcardNoCards.visibility = View.GONE
        dataBinding.myBankcardHasCards.visibility = View.GONE
        dataBinding.adapter = MyBankCardAdapter()

        viewModel.errorMessage.observe(this, Observer {
            ToastUtil.showToast(this, it)
        })

        viewModel.loading.observe(this, Observer {
            if (it) {
                ProgressDialogUtil.showProgressDialog(this)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })

        viewModel.bankCardList.observe(this, Observer {
            // Stops the refresh spinner on every list emission, whether the list is empty or not.
            dataBinding.refreshLayout.finishRefresh()
            // A null or empty list shows the empty-state panel. A list of two cards shows the list
            // panel and replaces the adapter's items with those two.
            if (!it.isNullOrEmpty()) {
                dataBinding.myBankcardNoCards.visibility = View.GONE
                dataBinding.myBankcardHasCards.visibility = View.VISIBLE
                dataBinding.adapter?.setNewInstance(it)
            }else{
                dataBinding.myBankcardNoCards.visibility = View.VISIBLE
                dataBinding.myBankcardHasCards.visibility = View.GONE
            }
        })

        // Initial load. onResume also posts a delayed reload, so a fresh open loads twice.
        viewModel.loadBankCards()
        dataBinding.refreshLayout.setOnRefreshListener{
            viewModel.loadBankCards()
        }

    }

    override fun onExceptionButtonClick() {

    }

    override fun createViewModel(): MyBankCardViewModel =  MyBankCardViewModel()

    override fun getLayoutId(): Int = R.layout.activity_my_bankcard

    override fun getTitle2(): String? = "银行卡"

    /**
     * Shows the dialog directly before reloading, separate from the loading observer.
     */
    private val reloadTask = Runnable {
        ProgressDialogUtil.showProgressDialog(this)
        viewModel.loadBankCards()
    }

    override fun onResume() {
        super.onResume()

        // Runs the reload 1000 ms after each resume. If the page is paused within that second,
        // onPause removes the task before it runs.
        mContentView.postDelayed(reloadTask, 1000)
    }

    override fun onPause() {
        mContentView.removeCallbacks(reloadTask)
        super.onPause()
    }

    inner class ClickDelegate{
        /**
         * Forwards to onAddCardClick, so the layout can bind to either name.
         */
        fun onClick(view: View) = onAddCardClick(view)

        /**
         * 添加银行卡
         */
        fun onAddCardClick(view: View) {
            // Rapid repeat taps return here before tracking or navigation.
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            /**神策数据统计**/
            SensorsManager.trackIconClick("银行卡-添加银行卡","银行卡")
            RouterUtils.navigate(this@MyBankCardActivity, "/app/page_bind_bankcard")
        }
    }
}
