/*
 * Holds the button text, one limit value and three hint lines for the default card. Its single
 * button reaches clickObserver only after isSingleClick() returns true.
 */
package pp.elvodex.credit.widget.card.bean

import androidx.lifecycle.Observer

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil

class CardStatusDefItem : ICardStatusItem {
    /** 按钮文案  */
    var buttonText = "立即激活"

    /** 当前可用额度  */
    var limitText = "100,000"

    /** 说明文字第一行  */
    var hint1 = "操作只需3步"

    /** 说明文字第二行  */
    var hint2 = "平均30秒放款"

    /** 说明文字第三行  */
    var hint3 = "可提额"

    override fun getLayoutID(): Int {
        return R.layout.layout_def_card_status
    }

    /**
     * Returns a fixed 1 regardless of the card's content.
     */
    override fun getVariableId(): Int {
        return 1
    }

    var clickObserver: Observer<Any>? = null

    fun onButtonClick() {
        if (DoubleClickUtil.getInstance().isSingleClick()) {
            if (null != clickObserver) clickObserver!!.onChanged(Any())
        }
    }
}
