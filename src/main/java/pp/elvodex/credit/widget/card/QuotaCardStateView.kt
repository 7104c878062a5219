/*
 * Renders a quota card whose layout is chosen by the first registered status that recognises a
 * CardDataBean. The constructor shows a default quota item and then fills the ordered status list.
 * setCardViewData walks that list and renders the view model of the first status that returns
 * non-null. It then reports the product's status to HomePageStatic.
 */
package pp.elvodex.credit.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import java.util.ArrayList

import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.index.model.statics.HomePageStatic
import pp.elvodex.credit.widget.card.bean.ICardStatusItem
import pp.elvodex.credit.widget.card.bean.QuotaCardStatusDefItem
import pp.elvodex.credit.widget.card.bean.status.ICardStatus
import pp.elvodex.credit.widget.card.bean.status.quota.QuotaCardStatusApprovalMachine
import pp.elvodex.credit.widget.card.bean.status.quota.QuotaCardStatusApprovalNormal
import pp.elvodex.credit.widget.card.bean.status.quota.QuotaCardStatusDef
import pp.elvodex.credit.widget.card.bean.status.quota.QuotaCardStatusHasLimit
import pp.elvodex.credit.widget.card.bean.status.quota.QuotaCardStatusLimitRecover
import pp.elvodex.credit.widget.card.bean.status.quota.QuotaCardStatusLimitUseOut
import pp.elvodex.credit.widget.card.bean.status.quota.QuotaCardStatusNoLimitWithData

class QuotaCardStateView @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private lateinit var cardStatusData: ArrayList<ICardStatus<CardDataBean>>

    /**
     * Rendering the default before registering is fine because renderViewAndData does not touch
     * the status list.
     */
    init {
        renderViewAndData(QuotaCardStatusDefItem())
        registerCardStatus()
    }

    private fun registerCardStatus() {
        cardStatusData = arrayListOf<ICardStatus<CardDataBean>>()
        // Order sets priority: the approval states are checked first, and QuotaCardStatusDef,
        // fourth, is checked before HasLimit, NoLimitWithData and LimitUseOut.
        cardStatusData.add(QuotaCardStatusApprovalNormal())
        cardStatusData.add(QuotaCardStatusApprovalMachine())
        cardStatusData.add(QuotaCardStatusLimitRecover())
        cardStatusData.add(QuotaCardStatusDef())
        cardStatusData.add(QuotaCardStatusHasLimit())
        cardStatusData.add(QuotaCardStatusNoLimitWithData())
        cardStatusData.add(QuotaCardStatusLimitUseOut())
    }

    fun setCardViewData(data: CardDataBean) {
        // No has-limit flag is reset here, unlike the other card views; only the matched status
        // and its view model decide the result.
        var itemStatus: ICardStatus<CardDataBean>? = null
        for (item in cardStatusData) {
            itemStatus = item.obtainCardStatus(data)
            if (itemStatus != null) {
                break
            }
        }
        // If every status returns null, the card keeps its current layout and no analytics update
        // is sent.
        itemStatus ?: return
        renderViewAndData(itemStatus.obtainViewModel(data))
        // Reached only after a match; skipped when the data carries no productItemListBean.
        data.productItemListBean?.apply {
            HomePageStatic.updateStatus(sensorStatus)
        }
    }

    /**
     * 渲染View 与 ViewModel的触发
     */
    private fun renderViewAndData(item: ICardStatusItem) {
        // The layout comes from the item itself, so each status can use a different layout and
        // binding variable.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), item.getLayoutID(), null, false)
        binding.setVariable(item.getVariableId(), item)
        binding.executePendingBindings()
        removeAllViews()
        addView(binding.root)
    }

}
