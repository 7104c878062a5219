/*
 * Recycler adapter with one row kind: REPLAYMENT_VIEW_TYPE, bound to layout_relayment_item and
 * ReplaymentViewHolder.
 */
package pp.elvodex.credit.index.model

import com.sybetro.jmstore.R
import com.elvodex.middlemodule.recycleview.SimpleBaseRecycleViewAdapter
import pp.elvodex.credit.index.model.viewholder.ReplaymentViewHolder

class ReplaymentAdapter : SimpleBaseRecycleViewAdapter() {

    /**
     * Registered in init, so the type is known before any row is created.
     */
    init {
        setViewType(
            REPLAYMENT_VIEW_TYPE,
            R.layout.layout_relayment_item,
            ReplaymentViewHolder::class.java
        )
    }

}
