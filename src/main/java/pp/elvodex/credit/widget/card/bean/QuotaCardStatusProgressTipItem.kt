/*
 * Backs the in-review quota card with title, tip and button texts, and relays a debounced button
 * tap to an optional observer.
 */
package pp.elvodex.credit.widget.card.bean

import androidx.lifecycle.Observer
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil

class QuotaCardStatusProgressTipItem : ICardStatusItem {

  var title = "额度审批中"
  var tip = "繁忙时段，已为您加快审批，清耐心等待"
  var buttonText = "补充资料提额"

  var clickObserver: Observer<Any>? = null

  /**
   * With no clickObserver assigned, a single tap is accepted and then ignored.
   */
  fun onButtonClick() {
    if(DoubleClickUtil.getInstance().isSingleClick)
      clickObserver?.onChanged(Any())
  }

  override fun getVariableId(): Int {
    return 1
  }

  override fun getLayoutID(): Int {
    return R.layout.layout_quota_card_status_progress_tip
  }
}
