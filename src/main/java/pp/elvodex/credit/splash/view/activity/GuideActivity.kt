/*
 * Shows the guide pages in a ViewPager2 with a page indicator. initViews builds its own view
 * model, attaches a diff-based multi-type adapter to the pager, observes the page list and only
 * then triggers loading. When the list arrives, it is submitted to the adapter and the indicator
 * is bound to the pager.
 */
package pp.elvodex.credit.splash.view.activity

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.middlemodule.base.BaseAnalysisActivity
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.recycleview.databinding.MultiTypeAsyncAdapter

import pp.elvodex.credit.splash.model.GuideViewModel
import pp.elvodex.credit.widget.IndicatorView

@Route(path = "/app/page_guide")
class GuideActivity : BaseAnalysisActivity() {

    var adapter: MultiTypeAsyncAdapter<IItem>? = null
    var viewModel: GuideViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        initViews()
    }

    override fun initViews() {
        super.initViews()

        // Constructed directly rather than through a provider, so a new view model is made and the
        // pages are rebuilt every time the activity is created.
        viewModel = GuideViewModel(application)
        val itemCallback = object : DiffUtil.ItemCallback<IItem>() {
            override fun areItemsTheSame(oldItem: IItem, newItem: IItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: IItem, newItem: IItem): Boolean {
                // Always false, so any item matched by equality is still treated as changed and
                // rebound on each submission.
                return false
            }
        }
        adapter = MultiTypeAsyncAdapter(itemCallback)
        val viewPager: ViewPager2 = findViewById(com.elvodex.credit.R.id.view_pager2)
        viewPager.adapter = adapter

        // Registered before loadGuideItems, so the first list reaches this observer once the
        // activity is at least started.
        viewModel?.guideItems?.observe(this, object : Observer<ArrayList<IItem>?> {
            override fun onChanged(t: ArrayList<IItem>?) {
                renderGuideItems(t)
            }

            fun renderGuideItems(items: ArrayList<IItem>?) {
                adapter!!.submitList(items)
                val indicateView: IndicatorView = findViewById(com.elvodex.credit.R.id.indicate_view)
                val viewPager2: ViewPager2 = findViewById(com.elvodex.credit.R.id.view_pager2)
                // Runs on every list change, so the indicator is bound to the pager again each
                // time.
                indicateView.setupViewPager2(viewPager2)
            }
        })

        viewModel?.loadGuideItems()
    }
}
