/*
 * Binds one Goods entry into a list row. It loads the first banner image, fills in the title,
 * price and sales text, and makes the row layout open the shop detail route with the Goods object
 * passed as a serializable bundle argument. The current activity from StackManager is the context
 * for both image loading and navigation.
 */
package pp.elvodex.credit.shop.model.viewholder

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sybetro.jmstore.R
import com.elvodex.framework.imageload.ImageLoader
import com.elvodex.middlemodule.recycleview.MultiTypeViewHolder
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager

import pp.elvodex.credit.shop.model.bean.Goods

class ShopListItemViewHolder(val rootView: View) : MultiTypeViewHolder<Goods>(rootView) {

    override fun showData(data: Goods) {
        // Only index 0 is read, so bannerImgList must hold at least one entry.
        ImageLoader.getInstance().load15(StackManager.getInstance().currentActivity(), itemView.findViewById<ImageView>(R.id.imageView), data.bannerImgList[0])
        itemView.findViewById<TextView>(R.id.shop_title).text = data.title
        itemView.findViewById<TextView>(R.id.shop_price).text = "¥" + data.price
        itemView.findViewById<TextView>(R.id.shop_sales).text = "已售 " + data.sales
        itemView.findViewById<LinearLayout>(R.id.shop_layout).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("web_param", data)
            RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_shop_deail", bundle)
        }
    }
}
