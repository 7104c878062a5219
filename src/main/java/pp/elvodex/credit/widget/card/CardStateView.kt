/*
 * Shows a card whose layout is chosen by the first registered status that recognises a
 * CardDataBean. The constructor renders a default item and fills the ordered status list.
 * setCardViewData clears the shared has-limit flag, picks the first matching status and renders
 * its view model. After a match it reports the product's status to HomePageStatic.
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
import pp.elvodex.credit.widget.card.bean.CardStatusDefItem
import pp.elvodex.credit.widget.card.bean.ICardStatusItem
import pp.elvodex.credit.widget.card.bean.status.CardStatusApprovalNormal
import pp.elvodex.credit.widget.card.bean.status.CardStatusApprovalWithoutMachine
import pp.elvodex.credit.widget.card.bean.status.CardStatusDef
import pp.elvodex.credit.widget.card.bean.status.CardStatusHasLimit
import pp.elvodex.credit.widget.card.bean.status.CardStatusLimitRecover
import pp.elvodex.credit.widget.card.bean.status.CardStatusLimitUseOut
import pp.elvodex.credit.widget.card.bean.status.CardStatusOverdue
import pp.elvodex.credit.widget.card.bean.status.ICardStatus

class CardStateView @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private lateinit var cardStatusData: ArrayList<ICardStatus<CardDataBean>>

    init {
        renderViewAndData(CardStatusDefItem())
        registerCardStatus()
    }

    private fun registerCardStatus() {
        cardStatusData = arrayListOf<ICardStatus<CardDataBean>>()
        cardStatusData.add(CardStatusOverdue())
        cardStatusData.add(CardStatusHasLimit())
        cardStatusData.add(CardStatusApprovalNormal())
        cardStatusData.add(CardStatusApprovalWithoutMachine())
        cardStatusData.add(CardStatusLimitRecover())

        // The CardStatusDef entries sit between LimitRecover and LimitUseOut, so LimitUseOut is
        // asked only when each of them returns null.
        cardStatusData.add(CardStatusDef())
        cardStatusData.add(CardStatusDef())
        cardStatusData.add(CardStatusDef())
        cardStatusData.add(CardStatusLimitUseOut())
    }

    fun setCardViewData(data: CardDataBean) {
        // Reset on every call, so a value set during an earlier call does not carry into this one
        // unless set again.
        AccountHelper.setHasLimit(false)
        var itemStatus: ICardStatus<CardDataBean>? = null
        for (item in cardStatusData) {
            itemStatus = item.obtainCardStatus(data)
            if (itemStatus != null) {
                break
            }
        }
        itemStatus ?: return
        // Rendering happens only for a matched status; the analytics update below waits for it
        // too.
        renderViewAndData(itemStatus.obtainViewModel(data))
        // Runs only when productItemListBean is present; sensorStatus is read from that bean
        // through apply.
        data.productItemListBean?.apply {
            HomePageStatic.updateStatus(sensorStatus)
        }
    }

    /**
     * 渲染View 与 ViewModel的触发
     */
    private fun renderViewAndData(item: ICardStatusItem) {
        // The layout is inflated with no parent and not attached; the card adds its root itself
        // below.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), item.getLayoutID(), null, false)
        binding.setVariable(item.getVariableId(), item)
        // Forces bindings to run now so the view already shows the item's values when it is added.
        binding.executePendingBindings()
        removeAllViews()
        addView(binding.root)
    }

}
