/*
 * Recycler adapter that registers a single view type, SHOP_LIST_ITEM_TYPE, and binds it to the
 * shop list item layout through ShopListItemViewHolder.
 */
package pp.elvodex.credit.shop.view.adapter

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.SimpleBaseRecycleViewAdapter
import pp.elvodex.credit.shop.model.viewholder.ShopListItemViewHolder

class ShopListAdapter :SimpleBaseRecycleViewAdapter(){
    init {
        addItemType(SHOP_LIST_ITEM_TYPE,
            R.layout.layout_shop_list_item,
            ShopListItemViewHolder::class.java)
    }
}
