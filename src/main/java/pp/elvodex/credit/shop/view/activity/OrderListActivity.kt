/*
 * Shows an order list screen, reached by its route path. Beyond the base MVVM activity, its only
 * behaviour is a row of five order-status tabs. onCreate runs the base setup and then initViews,
 * which builds the tabs inside the common_tabs container through PPShopTabManager and keeps the
 * manager in a lateinit field. Clicking a tab only moves the selection, and nothing here loads or
 * filters orders.
 */
package pp.elvodex.credit.shop.view.activity

import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.middlemodule.base.BaseMVVMActivity

import pp.elvodex.credit.shop.PPShopTabManager
import pp.elvodex.credit.shop.PPTabEntity
import pp.elvodex.credit.shop.viewmodel.OrderListViewModel

/**
 * 订单列表页
 */
@Route(path = "/app/page_order_list")
class OrderListActivity : BaseMVVMActivity<OrderListViewModel, ViewDataBinding>() {
    lateinit var mCommonTabManager: PPShopTabManager
    override fun createViewModel(): OrderListViewModel {
        return OrderListViewModel(application)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun getTitle2(): String? {
        return "订单列表"
    }

    override fun onExceptionButtonClick() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        super.initViews()
        setupTabs()
    }

    private fun setupTabs() {
        val commonTabs = findViewById<ViewGroup>(R.id.common_tabs)

        // The list order fixes the position passed to onTabClick, so position 0 is the first label
        // and is selected at startup.
        val datas: MutableList<PPTabEntity> = arrayListOf(
            PPTabEntity("全款"),
            PPTabEntity("待付款"),
            PPTabEntity("代发货"),
            PPTabEntity("待收货"),
            PPTabEntity("待评价")
        )

        mCommonTabManager = PPShopTabManager(commonTabs, datas)
        mCommonTabManager.setOnTabItemClickListener(object : PPShopTabManager.OnTabItemClickListen {
            override fun onTabClick(position: Int, entity: PPTabEntity) {
                // The listener reads the lateinit field, which is assigned on the line before the
                // listener is attached, so any click sees an initialized manager.
                mCommonTabManager.setSelectedIndex(position)
            }
        })

        mCommonTabManager.refresh()
        mCommonTabManager.setSelectedIndex(0)
    }

}
