/*
 * Backs the limit-state quota card with mutable display texts for its layout and three tap
 * handlers. Each handler passes a debounced click to its own optional observer. The value it
 * passes is a fresh Any() that carries no data.
 */
package pp.elvodex.credit.widget.card.bean

import androidx.lifecycle.Observer
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil

class QuotaCardStatusLimitItem : ICardStatusItem {

  var limitText = "12,000"
  var totalLimitText = "12,000"
  var buttonText = "立即借款"
  var hint1 = "30秒到账"
  var hint2 = "借1千元,"
  var hint3 = "日息约0.42元"

  var onImproveObserver: Observer<Any>? = null
  var questionObserver: Observer<Any>? = null
  var clickObserver: Observer<Any>? = null

  /**
   * The three handlers share one DoubleClickUtil instance, so a quick tap on a second control may
   * be dropped as well.
   */
  fun onImproveLimitClick() {
    if(DoubleClickUtil.getInstance().isSingleClick)
      onImproveObserver?.onChanged(Any())
  }

  fun onQuestionClick() {
    if(DoubleClickUtil.getInstance().isSingleClick)
      questionObserver?.onChanged(Any())
  }

  fun onButtonClick() {
    if(DoubleClickUtil.getInstance().isSingleClick)
      clickObserver?.onChanged(Any())
  }

  override fun getVariableId(): Int {
    return 1
  }

  override fun getLayoutID(): Int {
    return R.layout.layout_quota_card_status_limit
  }
}
