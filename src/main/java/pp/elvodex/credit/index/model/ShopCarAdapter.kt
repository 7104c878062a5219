/*
 * Recycler adapter with one row kind: SHOP_CAR_VIEW_TYPE, bound to layout_shop_car_item and
 * ShopCarItemViewHolder.
 */
package pp.elvodex.credit.index.model

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.SimpleBaseRecycleViewAdapter
import pp.elvodex.credit.index.model.viewholder.ShopCarItemViewHolder

class ShopCarAdapter: SimpleBaseRecycleViewAdapter() {

    /**
     * Registered in init, so the type is known before any row is created.
     */
    init {
        setViewType(
            SHOP_CAR_VIEW_TYPE,
            R.layout.layout_shop_car_item,
            ShopCarItemViewHolder::class.java
        )
    }

}
