/*
 * Backs a limit card with available and total limit text, three hint lines and a button. It routes
 * three click handlers to three optional observers. Each handler first asks DoubleClickUtil's
 * isSingleClick() and only then notifies its own observer, so callers must assign the observers
 * before clicks reach them.
 */
package pp.elvodex.credit.widget.card.bean

import androidx.lifecycle.Observer

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil

class CardStatus50DayLimitItem : ICardStatusItem {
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
    var hint1 = "日利率最低0.042%"

    /**
     * 说明文字第二行
     */
    var hint2 = ""

    /**
     * 说明文字第三行
     */
    var hint3 = ""

    override fun getLayoutID(): Int {
        return R.layout.layout_card_50day_status_limit
    }

    override fun getVariableId(): Int {
        return 1
    }

    /**
     * Each observer stays null until assigned, and a click on its action then does nothing.
     */
    var clickObserver: Observer<Any>? = null
    var onImproveObserver: Observer<Any>? = null
    var questionObserver: Observer<Any>? = null

    /**
     * Fires onImproveObserver rather than clickObserver, keeping the improve-limit action apart
     * from the main button.
     */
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
