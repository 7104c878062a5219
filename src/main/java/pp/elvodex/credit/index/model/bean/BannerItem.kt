/*
 * Template item for a banner carousel. bindData parses the JSON into BannerItemTemplateBean, turns
 * each entry into a BannerView.ImageInfo stored in bannerData, and sets interval from the
 * template's extend block.
 */
package pp.elvodex.credit.index.model.bean

import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.recycleview.databinding.ITemplateItem
import com.elvodex.middlemodule.widget.banner.BannerView
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.cms.bean.BannerItemTemplateBean
import pp.elvodex.credit.cms.constant.TemplateConst

class BannerItem : ITemplateItem {

    var bannerData: ArrayList<BannerView.ImageInfo> = arrayListOf()

    /**
     * The default of 3 holds only until a template parses. After that, a missing extend or
     * interval gives 0.
     */
    var interval:Int = 3




    override fun getTemplateID(): Int {
        return TemplateConst.BANNER_CAROUSEL
    }

    override fun bindData(data: String) {
        // Logs the raw template JSON at error level on every bind.
        PPLogUtil.e("BannerItem",data)
        val bannerTemplate = JsonUtil.getInstance().fromJson(data, BannerItemTemplateBean::class.java)
        bannerTemplate?.let {
            // A template without a data list adds nothing. Entries are appended; nothing clears
            // bannerData first.
            it.data?.forEach {
                val img = BannerView.ImageInfo()
                img.url = it.src
                img.needLogin = it.needLogin ?: false
                img.statisticsCode = it.statisticsCode

                val href = it.href
                // An entry without href gets a null value; otherwise the href is wrapped as
                // WebViewParams with an empty first argument.
                val replaceParam = if (href != null) WebViewParams("",href) else null
                img.value = replaceParam
                bannerData.add(img)
            }
            // interval arrives in milliseconds, the banner expects seconds
            this.interval = it.extend?.interval?.toInt() ?: 0
            // Integer division truncates: 3000 gives 3, 2500 gives 2, and anything under 1000
            // gives 0.
            this.interval = interval/1000

        }
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun getLayoutType(): Int {
        return R.layout.template_banner_view_item
    }
}
