/*
 * Holds the title, tip, button text and visibility flag for a progress-tip card, and binds through
 * layout_card_status_progress_tip with a fixed variable id of 1.
 */
package pp.elvodex.credit.widget.card.bean

import androidx.lifecycle.Observer

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil

class CardStatusProgressTipItem : ICardStatusItem {
    /**
     * 是否展示进度提示
     */
    var visibility = false

    /**
     * 按钮文案
     */
    var buttonText = "补充资料提额"

    /**
     * 标题，默认“额度审批中”
     */
    var title = "额度审批中"

    /**
     * 提示，默认“繁忙时段，已为您加快审批，清耐心等待”
     */
    var tip = "繁忙时段，已为您加快审批，清耐心等待"

    override fun getLayoutID(): Int {
        return R.layout.layout_card_status_progress_tip
    }

    override fun getVariableId(): Int {
        return 1
    }

    var clickObserver: Observer<Any>? = null

    /**
     * The single button notifies clickObserver only after isSingleClick() returns true, and does
     * nothing when no observer is set.
     */
    fun onButtonClick() {
        if (DoubleClickUtil.getInstance().isSingleClick()) {
            if (null != clickObserver) clickObserver!!.onChanged(Any())
        }
    }
}
