/*
 * Backs a limit card: available and total limit text, three hint lines preset with short loan
 * hints, and three clickable actions. Each of onButtonClick, onImproveLimitClick and
 * onQuestionClick checks DoubleClickUtil's isSingleClick() and then notifies only its matching
 * observer, so callers assign the observers they need.
 */
package pp.elvodex.credit.widget.card.bean

import androidx.lifecycle.Observer

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil

class CardStatusLimitItem : ICardStatusItem {
    /**
     * 按钮文案
     */
    var buttonText = "立即借款"

    /**
     * 当前可用额度
     */
    var limitText = "12,000"
    /**
     * 总的授信额度
     */
    var totalLimitText = "12,000"

    /**
     * 说明文字第一行
     */
    var hint1 = "30秒到账"

    /**
     * 说明文字第二行
     */
    var hint2 = "借1千元,"

    /**
     * 说明文字第三行
     */
    var hint3 = "日息约0.42元"

    override fun getLayoutID(): Int {
        return R.layout.layout_card_status_limit
    }

    override fun getVariableId(): Int {
        return 1
    }

    /**
     * A null observer makes its click a no-op rather than an error.
     */
    var clickObserver: Observer<Any>? = null
    var onImproveObserver: Observer<Any>? = null
    var questionObserver: Observer<Any>? = null

    fun onImproveLimitClick() {
        if (DoubleClickUtil.getInstance().isSingleClick()) {
            if (null != onImproveObserver) onImproveObserver!!.onChanged(Any())
        }
    }

    fun onQuestionClick() {
        if (DoubleClickUtil.getInstance().isSingleClick()) {
            if (null != questionObserver) questionObserver!!.onChanged(Any())
        }
    }

    fun onButtonClick() {
        if (DoubleClickUtil.getInstance().isSingleClick()) {
            if (null != clickObserver) clickObserver!!.onChanged(Any())
        }
    }
}
