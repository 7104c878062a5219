/*
 * Holds the default quota card's display texts and layout, and forwards a debounced button tap to
 * an optional observer.
 */
package pp.elvodex.credit.widget.card.bean

import androidx.lifecycle.Observer
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil

class QuotaCardStatusDefItem : ICardStatusItem {

  var limitText = "100,000"
  var buttonText = "立即激活"

  var clickObserver: Observer<Any>? = null

  override fun getVariableId(): Int {
    return 1
  }

  override fun getLayoutID(): Int {
    return R.layout.layout_quota_def_card_status
  }

  fun onButtonClick() {
    // Taps that DoubleClickUtil rejects are dropped; with no observer set, accepted taps do
    // nothing.
    if(DoubleClickUtil.getInstance().isSingleClick)
      clickObserver?.onChanged(Any())
  }

}
