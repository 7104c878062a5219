/*
 * Lists the goods for one id and lets the user re-sort them through three tabs. The id comes from
 * the launching intent, and the list is loaded through ShopListViewModel. Results come back
 * through goodsLiveData, which fills the adapter and closes any progress dialog. The activity
 * shares the priceUp flag with the view model on every refresh.
 */
package pp.elvodex.credit.shop.view.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityShopListBinding
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.recycleview.TypeBaseBean
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import pp.elvodex.credit.shop.PPShopTabManager
import pp.elvodex.credit.shop.PPTabEntity
import pp.elvodex.credit.shop.view.adapter.ShopListAdapter
import pp.elvodex.credit.shop.viewmodel.ShopListViewModel

@Route(path = "/app/page_shop_list")
class ShopListActivity : BaseMVVMActivity<ShopListViewModel, ActivityShopListBinding>() {

  /**
   * Stays 0 when the intent carries no "id" extra.
   */
  var id: Int = 0

  lateinit var mCommonTabManager: PPShopTabManager
  /**
   * Tracks the price sort direction. It is reset to false whenever a tab other than price is
   * chosen.
   */
  var priceUp = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initViews()
  }

  override fun initViews() {
    initData()
    initView()
  }

  override fun initData() {
    super.initData()
    if (intent.hasExtra("id")) {
      // The extra must be stored as a serializable Int, or the cast throws.
      id = intent.getSerializableExtra("id") as Int
    }
  }

  private fun initView() {
    val tab = findViewById<ViewGroup>(R.id.common_tabs)
    val list = arrayListOf(PPTabEntity("综合排序"), PPTabEntity("销量优先"), PPTabEntity("价格"))
    mCommonTabManager = PPShopTabManager(tab, list)
    mCommonTabManager.setOnTabItemClickListener(object : PPShopTabManager.OnTabItemClickListen {
      override fun onTabClick(position: Int, tabEntity: PPTabEntity) {
        mCommonTabManager.setSelectedIndex(position)
        when (position) {
          // The first two tabs make the same refresh call with priceUp false, so they differ only
          // in which tab is highlighted.
          0, 1 -> {
            priceUp = false
            viewModel.refreshData(id, priceUp)
            dataBinding.imagePrice.setImageResource(R.mipmap.icon_sort_default)
          }
          // Each tap on the price tab flips the direction. Starting from false, the first tap sets
          // true and shows icon_sort_down, and a second tap sets false and shows icon_sort_up.
          2 -> {  //价格升降序
            if (priceUp) {
              priceUp = false
              dataBinding.imagePrice.setImageResource(R.mipmap.icon_sort_up)
            } else {
              priceUp = true
              dataBinding.imagePrice.setImageResource(R.mipmap.icon_sort_down)
            }
            viewModel.refreshData(id, priceUp)
          }
        }
      }
    })
    mCommonTabManager.refresh()
    mCommonTabManager.setSelectedIndex(0)

    ProgressDialogUtil.dismissProgressDialog()
    // The adapter is set before the observer is registered, since the observer unwraps it with !!.
    dataBinding.adapter = ShopListAdapter()
    // The first load always runs with priceUp false, matching the default tab 0 selected above.
    viewModel.refreshData(id, priceUp)
    viewModel.goodsLiveData.observe(this, Observer<List<TypeBaseBean>> {
      dataBinding.adapter!!.setData(it)
      ProgressDialogUtil.dismissProgressDialog()
    })
  }

  override fun createViewModel(): ShopListViewModel {
    return ShopListViewModel(application)
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_shop_list
  }

  override fun onExceptionButtonClick() {
  }

  override fun getTitle2(): String? {
    return "商品列表"
  }
}
