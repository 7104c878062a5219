/*
 * Builds and publishes the item list for the quota page, and routes the user by business status.
 * loadHomeData fills three placeholders: a status card, a step guide and improvement tips.
 * getMainPageData fetches the sub credit line when the user is logged in, caches it, and passes it
 * to fillStatusCard. fillStatusCard may drop the guide, puts a status card holding the data at
 * statusCardIndex, and posts the list to cardItems. navigateByUserState maps bizStatus to a route
 * or to getBaseInfo, and navigateToCash fetches the product list again before deferring to the
 * parent.
 */
package pp.elvodex.credit.quota.model

import android.app.Application
import android.text.Html

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.sybetro.jmstore.R
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.recycleview.databinding.IItem

import kotlinx.coroutines.launch

import pp.elvodex.credit.index.model.bean.Action
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.index.viewmodel.HomeViewModel
import pp.elvodex.credit.quota.model.bean.GetLimitStrategyItem
import pp.elvodex.credit.quota.model.bean.ImproveLimitStrategyItem
import pp.elvodex.credit.quota.model.bean.MultiLineTextItem
import pp.elvodex.credit.quota.model.bean.QuotaCardStatusItem
import pp.elvodex.credit.quota.model.bean.StepTextItem
import pp.elvodex.credit.quota.model.repository.QuotaRepository

class QuotaViewModel(application: Application) :
    HomeViewModel(application) {

    /**
     * Last known item; replaced by each fetch result and by each navigateByUserState call.
     */
    private var cusQuotaSimpleItem: ProductItemList? = null

    // Position of the guide item, dropped once the user is past the credit steps
    private var guideItemIndex = 1

    private val quotaRepository = QuotaRepository()

    fun setCusQuotaSimpleItem(item: ProductItemList?) {
        cusQuotaSimpleItem = item
    }

    fun buildCustomerSampleItem() = cusQuotaSimpleItem

    init {
        // Slot 0 is where loadHomeData puts the status placeholder, so fillStatusCard overwrites
        // that placeholder.
        statusCardIndex = 0
    }

    override fun loadHomeData() {
        val arrayList = arrayListOf<IItem>()
        // Order matters: index 0 is the status card, index 1 the guide (guideItemIndex) and index
        // 2 the tips.
        arrayList.add(QuotaCardStatusItem())
        arrayList.add(buildGuideBookItem())
        arrayList.add(buildMessageItem())

        viewModelScope.launch {
            getMainPageData(arrayList)
        }
    }

    override fun getMainPageData(data: ArrayList<IItem>, isLoop: Boolean) {
        if (AccountHelper.isLogin()) {
            // Each callback stores the fetched item first, so buildCustomerSampleItem returns that
            // same value to fillStatusCard.
            quotaRepository.getSubCreditLineData(object : Observer<ProductItemList?> {
                override fun onChanged(t: ProductItemList?) {
                    setCusQuotaSimpleItem(t)
                    fillStatusCard(buildCustomerSampleItem(), data)
                }
            }, toastLiveData)
        } else {
            // When logged out, the placeholder list is published unchanged with no fetch, and
            // toastLiveData receives an empty string.
            cardItems.value = data
            toastLiveData.value = ""
        }
    }

    override fun fillStatusCard(statusItem: ProductItemList?, data: ArrayList<IItem>) {
        // A null statusItem gives a null bizStatus, which falls to else, so the guide is removed
        // then too.
        when (statusItem?.bizStatus) {
            0, 1, 2 -> {

            }
            else -> {
                // The bounds check guards index 1. With the three-item list, removing the guide
                // shifts the tips from index 2 to index 1. Slot 0 sits before the removed index,
                // so it still holds the status placeholder.
                if (guideItemIndex < data.size) {
                    data.removeAt(guideItemIndex)
                }
            }
        }
        val statusCardItem = QuotaCardStatusItem().apply {
            this.cardDataBean.subCreditLineBean = statusItem
        }

        // Requires a non-empty list, because set cannot append.
        data[statusCardIndex] = statusCardItem

        cardItems.value = data
    }

    override fun navigateByUserState(productItemData: ProductItemList) {
        cusQuotaSimpleItem = productItemData
        // The values -1, 1000 and 1001 do nothing. The values 0, 1 and 2 route to login,
        // pre-credit and credit.
        when (productItemData.bizStatus) {
            -1 -> {

            }
            0 -> {
                actionLiveData.value = Action("/app/page_login_with_code")
            }
            1 -> {
                actionLiveData.value = Action("/app/page_pre_credit")
            }
            2 -> {
                actionLiveData.value = Action("/app/page_credit")
            }
            1000 -> {
            }
            1001 -> {
            }
            else -> {
                // cusQuotaSimpleItem was just set to productItemData, so both amounts come from
                // the same item.
                getBaseInfo(
                    productItemData,
                    productItemData.creditLine?.toDouble(),
                    cusQuotaSimpleItem?.canBorrowAmount?.toDouble()
                )
            }
        }
    }

    override fun navigateToCash(produceItem: ProductItemList?) {
        // The produceItem argument is ignored; the fetched product becomes currentProductItem
        // before the parent's navigateToCash runs with it.
        repository.getProductList(
            BaseReq(),
            object : Observer<ProductItemList> {
                override fun onChanged(t: ProductItemList) {
                    this@QuotaViewModel.currentProductItem = t
                    super@QuotaViewModel.navigateToCash(currentProductItem)
                }
            },
            toastLiveData
        )
    }

    /**
     * 建立新人引导
     */
    private fun buildGuideBookItem(): GetLimitStrategyItem {
        return GetLimitStrategyItem().apply {
            val list = arrayListOf<IItem>()
            // Step 1's text comes from a string resource and is parsed as HTML; steps 2 and 3 are
            // plain text.
            val activeContent = ResourceUtil.getString(R.string.quota_tips_active)
            list.add(StepTextItem("第1步", Html.fromHtml(activeContent)))
            list.add(StepTextItem("第2步", "填写身份证、基本信息等资料"))
            list.add(StepTextItem("第3步", "提交资料，等待额度审批", false))
            data = list
        }
    }

    /**
     * 建议提额方法
     */
    private fun buildMessageItem(): ImproveLimitStrategyItem {
        // Three numbered tips, each made of a title and a body.
        return ImproveLimitStrategyItem().apply {
            val list = arrayListOf<IItem>()
            list.add(
                MultiLineTextItem(
                    "① 完成多项认证",
                    "包括身份认证、肖像认证、基本信息等认证，资料越完善，获得的信用额度将越高；"
                )
            )
            list.add(
                MultiLineTextItem(
                    "② 按时还款，保持良好的信用习惯",
                    "我们在提额时，会优先对信用良好的个人给与提额奖励哦；"
                )
            )
            list.add(
                MultiLineTextItem(
                    "③ 积极参与平台发布的活动",
                    "我们会不定时发布一些提额活动，您记得经常来看看，积极参与可获得提额特权哦。"
                )
            )
            data = list
        }
    }
}
