/*
 * Shows a card whose layout depends on which registered status first recognises a CardDataBean.
 * The constructor renders a default 50-day limit item and fills the ordered status list.
 * setCardViewData asks each status in turn and builds the view model of the first match.
 * renderViewAndData then inflates that item's layout and swaps it in as the card's only child.
 */
package pp.elvodex.credit.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.elvodex.middlemodule.account.AccountHelper

import java.util.ArrayList

import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.index.model.statics.HomePageStatic
import pp.elvodex.credit.widget.card.bean.CardStatus50DayLimitItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem
import pp.elvodex.credit.widget.card.bean.status.Card50DayStatusApprovalNormal
import pp.elvodex.credit.widget.card.bean.status.Card50DayStatusApprovalWithoutMachine
import pp.elvodex.credit.widget.card.bean.status.Card50DayStatusHasLimit
import pp.elvodex.credit.widget.card.bean.status.Card50DayStatusLimitRecover
import pp.elvodex.credit.widget.card.bean.status.Card50DayStatusLimitUseOut
import pp.elvodex.credit.widget.card.bean.status.Card50DayStatusNoLimitWithData
import pp.elvodex.credit.widget.card.bean.status.Card50DayStatusNoLimitWithoutData
import pp.elvodex.credit.widget.card.bean.status.Card50DayStatusOverdue
import pp.elvodex.credit.widget.card.bean.status.ICardStatus

class Card50DayStateView @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Ordered candidates: list position is priority, because setCardViewData stops at the first
     * status that returns non-null.
     */
    private lateinit var cardStatusData: ArrayList<ICardStatus<CardDataBean>>

    /**
     * The default item is shown at once so the card is not empty before data arrives; the list
     * must be filled here because setCardViewData reads this lateinit field.
     */
    init {
        renderViewAndData(CardStatus50DayLimitItem())
        registerCardStatus()
    }

    private fun registerCardStatus() {
        cardStatusData = arrayListOf<ICardStatus<CardDataBean>>()
        cardStatusData.add(Card50DayStatusOverdue())
        cardStatusData.add(Card50DayStatusHasLimit())
        cardStatusData.add(Card50DayStatusApprovalNormal())
        cardStatusData.add(Card50DayStatusApprovalWithoutMachine())
        cardStatusData.add(Card50DayStatusLimitRecover())

        cardStatusData.add(Card50DayStatusNoLimitWithData())
        cardStatusData.add(Card50DayStatusNoLimitWithoutData())
        cardStatusData.add(Card50DayStatusLimitUseOut())
    }

    fun setCardViewData(data: CardDataBean) {
        AccountHelper.setHasLimit(false)
        var itemStatus: ICardStatus<CardDataBean>? = null
        // Example: if the overdue status returns non-null, none of the other seven are asked.
        for (item in cardStatusData) {
            itemStatus = item.obtainCardStatus(data)
            if (itemStatus != null) {
                break
            }
        }
        // When no status matches, the layout and analytics status stay as they were, but the
        // has-limit flag has already been cleared.
        itemStatus ?: return
        renderViewAndData(itemStatus.obtainViewModel(data))
        data.productItemListBean?.apply {
            HomePageStatic.updateStatus(sensorStatus)
        }
    }

    /**
     * 渲染View 与 ViewModel的触发
     */
    private fun renderViewAndData(item: ICardStatusItem) {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), item.getLayoutID(), null, false)
        binding.setVariable(item.getVariableId(), item)
        binding.executePendingBindings()
        // Dropping the previous children first keeps exactly one bound layout inside the card.
        removeAllViews()
        addView(binding.root)
    }

}
