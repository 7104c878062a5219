/*
 * Shows the shopping cart. The binding gets a ShopDetailViewModel and a ShopCarAdapter. The view
 * model's cart list fills the adapter, and its total price decides whether the item list or an
 * empty-state panel is shown. Quantity and removal requests arrive as event-bus messages carrying
 * a ShopCarBean and are passed to the view model. Each resume asks the view model to recompute the
 * total, so the price observer redraws.
 */
package pp.elvodex.credit.index.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.FragmentShopCarBinding
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseMVVMFragment
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.recycleview.TypeBaseBean
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager
import pp.elvodex.credit.index.model.ShopCarAdapter
import pp.elvodex.credit.index.view.activity.HomeActivity
import pp.elvodex.credit.shop.model.bean.ShopCarBean
import pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel

class ShopCarFragment : BaseMVVMFragment<ShopDetailViewModel, FragmentShopCarBinding>() {

    override fun initView() {
        dataBinding.titleBar.setTitle("购物车")

        dataBinding.item = viewModel
        dataBinding.adapter = ShopCarAdapter()
        viewModel.cartList
            .observe(this, object : Observer<List<TypeBaseBean>?> {
                override fun onChanged(t: List<TypeBaseBean>?) {
                    // The non-null assertion relies on the adapter assigned to the binding just
                    // above.
                    dataBinding.adapter!!.setData(t)
                }

            })

        viewModel.totalPrice.observe(this, object : Observer<Double?> {
            override fun onChanged(double: Double?) {
                dataBinding.allShopMoney.text = "¥ ${double}"
                // A total of exactly 0.0 counts as an empty cart and hides the bottom tab and the
                // list frame. Any other value, for example 12.5, shows both. The empty-state link
                // text follows the login state at the moment the total changes.
                if (double == 0.0) {
                    dataBinding.shopCarBottomTab.visibility = View.GONE
                    dataBinding.layoutEmpty.visibility = View.VISIBLE
                    dataBinding.layoutFrame.visibility = View.GONE
                    dataBinding.tvEmptyGo.text = if (AccountHelper.isLogin()) "随便逛逛>" else "去登陆>"
                } else {
                    dataBinding.shopCarBottomTab.visibility = View.VISIBLE
                    dataBinding.layoutEmpty.visibility = View.GONE
                    dataBinding.layoutFrame.visibility = View.VISIBLE

                }
            }

        })
        // A logged-out user is sent to the code-login route. A logged-in user is switched to page
        // 0, but only when the host is HomeActivity; otherwise the tap does nothing.
        dataBinding.tvEmptyGo.setOnClickListener {
            if (!AccountHelper.isLogin()) {
                RouterUtils.navigate(StackManager.getInstance().getCurrentActivity(), "/app/page_login_with_code")
            } else {
                val context = this.activity
                if (context is HomeActivity) {
                    context.selectPage(0)
                }
            }
        }
    }

    override fun onEventMainThread(eventBusParams: EventBusParams?) {
        // Only these three keys are handled. A null event or any other key does nothing. The
        // payload is cast to ShopCarBean, so another object type throws ClassCastException.
        when (eventBusParams?.key) {
            "key_event_shop_car_reduce" -> {
                viewModel.decreaseQuantity(eventBusParams?.`object` as ShopCarBean)
            }
            "key_event_shop_car_plus" -> {
                viewModel.increaseQuantity(eventBusParams?.`object` as ShopCarBean)

            }
            "key_event_shop_car_remove" -> {
                viewModel.removeFromCart(eventBusParams?.`object` as ShopCarBean)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputing the total triggers the totalPrice observer, so the empty or list visibility
        // is refreshed on every return to the foreground.
        viewModel.updateTotalPrice()
    }

    override fun onPause() {
        super.onPause()
    }


    override fun createViewModel(): ShopDetailViewModel {
        return ShopDetailViewModel(activity?.application!!)
    }

    override fun initData(bundle: Bundle?) {

    }

    fun getTitle(): String {
        return "购物车"
    }

    fun hasTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_car
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
