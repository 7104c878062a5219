/*
 * Builds the three guide pages and publishes them through LiveData to whatever screen observes
 * guideItems. Each call to loadGuideItems makes a fresh list and replaces the held value, and any
 * active observer then receives it.
 */
package pp.elvodex.credit.splash.model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.recycleview.databinding.IItem

import pp.elvodex.credit.splash.bean.GuideItem
import pp.elvodex.credit.splash.bean.GuideItem2
import pp.elvodex.credit.splash.bean.GuideItem3

class GuideViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds no value until loadGuideItems runs, so observers get nothing before then.
     */
    var guideItems = MutableLiveData<ArrayList<IItem>>()

    fun loadGuideItems() {
        val items = ArrayList<IItem>()
        val item1 = GuideItem().apply {
            title = "拒绝套路贷"
            subtitle = "息费透明 · 安全合规 · 无套路"
        }
        val item2 = GuideItem2().apply {
            title = "拒绝高利贷"
            subtitle = "借1千元，日综息费约0.042元，无额外收费"
        }
        val item3 = GuideItem3().apply {
            title = "拒绝繁琐"
            dismissed = true
            subtitle = "只需3步，借款到手"
        }
        items.add(item1)
        items.add(item2)
        items.add(item3)

        // Uses the value setter rather than postValue, so this must run on the main thread.
        // Observers receive the pages in the order added.
        guideItems.value = items
    }
}
