/*
 * One shop tile whose click is broadcast rather than handled here: onClick posts its argument, not
 * necessarily this item, on the default EventBus wrapped in EventBusParams under a fixed string
 * key.
 */
package pp.elvodex.credit.index.model.bean

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.recycleview.databinding.IItem
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.shop.model.bean.Img
import pp.elvodex.credit.shop.model.bean.Info

class ShopEntryDetailItem : IItem {

    var mockUrl:Any? = null
    var mockHit:String? = null
    var mockPrice:String? = null
    var info:List<Info>? = null
    var imageList:List<Img>? = null

    fun onClick(item: ShopEntryDetailItem) {
        EventBus.getDefault().post(EventBusParams("key_shop_item_pay_click", item))
    }

    override fun getLayoutType(): Int = R.layout.shop_entry_detail_item

    override fun getVariableId(): Int = 1
}
