/*
 * Backs an overdue card holding limit text, hint lines and a repay button. Its button and question
 * clicks each pass DoubleClickUtil's isSingleClick() check before notifying their own optional
 * observer with a new empty object.
 */
package pp.elvodex.credit.widget.card.bean

import androidx.lifecycle.Observer

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil

class CardStatusOverdueItem : ICardStatusItem {
    /**
     * 按钮文案
     */
    var buttonText = "立即还款"

    /**
     * 当前可用额度
     */
    var limitText = "2,000"
    /**
     * 总的授信额度
     */
    var totalLimitText = "2,000"

    /**
     * 说明文字第一行
     */
    var hint1 = "逾期信息马上上报人行征信系统，请立即还款"

    /**
     * 说明文字第二行
     */
    var hint2 = ""

    /**
     * 说明文字第三行
     */
    var hint3 = ""

    override fun getLayoutID(): Int {
        return R.layout.layout_card_status_overdue
    }

    override fun getVariableId(): Int {
        return 1
    }

    /**
     * Neither observer is required; an unset one just drops its click.
     */
    var clickObserver: Observer<Any>? = null
    var questionObserver: Observer<Any>? = null


    /**
     * Notifies only questionObserver and leaves clickObserver untouched.
     */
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
