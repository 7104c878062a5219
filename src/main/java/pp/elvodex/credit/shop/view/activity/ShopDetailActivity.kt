/*
 * Shows one product's details from a Goods object passed in the launching intent's "web_param"
 * extra. onCreate runs initData before initViews because initViews needs goods already set.
 * initViews binds goods into the layout, fills the banner from bannerImgList, shows the price
 * after a yuan sign, and loads up to four detail images. A local collected flag switches the
 * collect icon and label colour on each tap and is not saved anywhere. Toast messages and cart
 * counts from the view model are observed, and the counts are written into the collect label text.
 */
package pp.elvodex.credit.shop.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityShopDetailBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.imageload.ImageLoader
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.widget.banner.BannerView

import pp.elvodex.credit.shop.model.bean.Goods
import pp.elvodex.credit.shop.viewmodel.ShopDetailViewModel

/**
 * 商品详情页
 */
@Route(path = "/app/page_shop_deail")
class ShopDetailActivity : BaseMVVMActivity<ShopDetailViewModel, ActivityShopDetailBinding>() {
    var goods: Goods? = null
    /**
     * This starts false each time the activity is created, so a recreated screen shows the
     * uncollected look.
     */
    private var collected = false
    override fun createViewModel(): ShopDetailViewModel {
        return ShopDetailViewModel(application)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_detail
    }

    override fun getTitle2(): String? {
        return "详情展示"
    }

    override fun onExceptionButtonClick() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, goods stays null and initViews throws at the non-null assertion
        // on bannerImgList.
        initData()
        initViews()
    }

    override fun initViews() {
        super.initViews()
        dataBinding.item = viewModel as ShopDetailViewModel
        dataBinding.data = goods

        val list: ArrayList<BannerView.ImageInfo> = ArrayList()
        // Each banner URL becomes one ImageInfo in list order, so the banner keeps the order that
        // Goods supplies.
        for (s in goods?.bannerImgList!!) {
            val info = BannerView.ImageInfo()
            info.url = s
            list.add(info)
        }
        dataBinding.shopDetailBanner.setImageResources(list, null)

        dataBinding.shopDetailPrice.text = "¥" + goods?.price

        val loader = ImageLoader.getInstance()
        // The first detail image is loaded without a size check, so detailImgList must hold at
        // least one entry. Slots two to four are checked against its size, so a size of 2 fills
        // the first two slots and leaves the other two empty.
        loader.load15(this, dataBinding.detailBannerOne, goods?.detailImgList?.get(0))

        val imgSize = goods?.detailImgList?.size!!
        if (imgSize > 1) {
            loader.load15(this, dataBinding.detailBannerTwo, goods?.detailImgList?.get(1))
        }

        if (imgSize > 2) {
            loader.load15(this, dataBinding.detailBannerThree, goods?.detailImgList?.get(2))
        }

        if (imgSize > 3) {
            loader.load15(this, dataBinding.detailBannerFour, goods?.detailImgList?.get(3))
        }

        dataBinding.layoutCollect.setOnClickListener(View.OnClickListener {
            // Each tap flips the flag, so a second tap brings back the default icon and dark text.
            collected = !collected

            if (collected) {
                dataBinding.imageCollect.setImageResource(R.mipmap.ic_collect_press)
                dataBinding.tvCollect.setTextColor(Color.parseColor("#F62928"))
            } else {
                dataBinding.imageCollect.setImageResource(R.mipmap.ic_collect)
                dataBinding.tvCollect.setTextColor(Color.parseColor("#222222"))
            }
        })

        viewModel.toastMessage.observe(this,
            Observer<String> { s -> ToastUtil.showToast(this, s) })

        viewModel.cartCount.observe(this,
            Observer<Int> { integer -> dataBinding.tvCollect.text = integer.toString() })
    }

    override fun initData() {
        super.initData()
        if (intent.hasExtra("web_param")) {
            // The cast throws if the extra holds a Serializable that is not a Goods.
            goods = intent.getSerializableExtra("web_param") as Goods
        }
    }
}
