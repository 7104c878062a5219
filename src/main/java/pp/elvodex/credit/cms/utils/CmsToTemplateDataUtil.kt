/*
 * Turns a CMS page module into an IItem for a data-bound list; every function here ignores its
 * module argument and returns a new, empty item of the matching type.
 */
package pp.elvodex.credit.cms.utils

import com.talvinia.cms.page.pojo.proguard.PageInfo
import com.elvodex.middlemodule.recycleview.databinding.IItem
import pp.elvodex.credit.index.model.bean.BannerItem
import pp.elvodex.credit.index.model.bean.CustomerSampleItem
import pp.elvodex.credit.index.model.bean.MessageItem
import pp.elvodex.credit.index.model.bean.NewGuideBookItem

/**
 * No field of the module is read, so two modules of the same kind give identical items.
 */
object CmsToTemplateDataUtil {

    /**
     * 通用banner
     */
    fun renderCarouselImageView(module: PageInfo.Page.ModuleInfo): IItem = BannerItem()

    /**
     * 通用滚动条
     */
    fun renderCarouselMsgView(module: PageInfo.Page.ModuleInfo): IItem = MessageItem()

    /**
     * 客户心声展示
     */
    fun renderClientVoiceView(module: PageInfo.Page.ModuleInfo): IItem = CustomerSampleItem()

    /**
     * 新手指南
     */
    fun renderNewGuideView(module: PageInfo.Page.ModuleInfo): IItem = NewGuideBookItem()

}
