/*
 * Binds one shopping-cart item to a list row and turns its delete, minus and plus taps into
 * EventBus posts carrying the item under a string key. This holder never changes the item itself,
 * so quantity and removal take effect only where those keys are received. Each showData call
 * rebinds every view and replaces every listener, so a recycled row posts only its latest item.
 */
package pp.elvodex.credit.index.model.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sybetro.jmstore.R
import com.elvodex.framework.imageload.ImageLoader
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.recycleview.MultiTypeViewHolder
import com.elvodex.middlemodule.utils.StackManager

import org.greenrobot.eventbus.EventBus

import pp.elvodex.credit.shop.model.bean.ShopCarBean

class ShopCarItemViewHolder(private val rootView: View) : MultiTypeViewHolder<ShopCarBean>(rootView) {

    fun getRootView() = rootView

    override fun showData(shopCarBean: ShopCarBean) {

        ImageLoader.getInstance().load15(StackManager.getInstance().getTopActivity(), itemView.findViewById(R.id.shop_icon), shopCarBean.image)
        itemView.findViewById<TextView>(R.id.shop_title).text = shopCarBean.title
        itemView.findViewById<TextView>(R.id.shop_attr_val).text = shopCarBean.attrVal
        itemView.findViewById<TextView>(R.id.shop_price).text = "¥ ${shopCarBean.price}"
        itemView.findViewById<TextView>(R.id.shop_number).text = shopCarBean.number.toString()

        // A quantity above 1 shows the active minus icon; at 1 or less it shows the plain one,
        // matching the tap guard below.
        if (shopCarBean.number > 1) {
            itemView.findViewById<ImageView>(R.id.image_reduce).setImageResource(R.mipmap.icon_reduce_focus)
        } else {
            itemView.findViewById<ImageView>(R.id.image_reduce).setImageResource(R.mipmap.icon_reduce)
        }

        itemView.findViewById<ImageView>(R.id.shop_delete).setOnClickListener {
            EventBus.getDefault().post(EventBusParams("key_event_shop_car_remove", shopCarBean))
        }
        itemView.findViewById<ImageView>(R.id.image_reduce).setOnClickListener {
            // number is read at tap time from the bound item. At 1 nothing is posted, so this row
            // never asks for a quantity below 1; removal goes through the delete key instead.
            if (shopCarBean.number > 1) {
                EventBus.getDefault().post(EventBusParams("key_event_shop_car_reduce", shopCarBean))
            }
        }
        itemView.findViewById<ImageView>(R.id.image_plus).setOnClickListener {
            EventBus.getDefault().post(EventBusParams("key_event_shop_car_plus", shopCarBean))
        }


    }
}
