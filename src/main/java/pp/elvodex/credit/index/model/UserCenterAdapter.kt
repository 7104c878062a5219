/*
 * Recycler adapter for the user center list. In init it registers four row kinds, each with its
 * own layout: a header, items, and two line layouts.
 */
package pp.elvodex.credit.index.model

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.SimpleBaseRecycleViewAdapter
import com.elvodex.middlemodule.recycleview.SimpleMultiTypeViewHolder
import pp.elvodex.credit.index.model.viewholder.UserCenterHeaderViewHolder
import pp.elvodex.credit.index.model.viewholder.UserCenterItemViewHolder

class UserCenterAdapter : SimpleBaseRecycleViewAdapter() {

    init {
        // Each call pairs a type id from UserCenterAdapterKt with a layout and a view holder
        // class.
        setViewType(
            USER_CENTER_HEADER_VIEW_TYPE,
            R.layout.layout_usercenter_head,
            UserCenterHeaderViewHolder::class.java
        )
        setViewType(
            USER_CENTER_ITEM_VIEW_TYPE,
            R.layout.layout_usercenter_item,
            UserCenterItemViewHolder::class.java
        )
        // Both line kinds use the generic SimpleMultiTypeViewHolder rather than a dedicated
        // holder; only their layouts differ.
        setViewType(
            USER_CENTER_LINE_VIEW_TYPE,
            R.layout.layout_line,
            SimpleMultiTypeViewHolder::class.java
        )
        setViewType(
            USER_CENTER_LONG_LINE_VIEW_TYPE,
            R.layout.layout_long_line,
            SimpleMultiTypeViewHolder::class.java
        )
    }
}
