/*
 * Shows one indicator child per page of a ViewPager2 and marks only the child at the current page
 * as selected. setupViewPager2 must run after the pager's adapter is set, because the page count
 * is read only then; it registers the page callback and builds the children. The callback hides
 * the whole row on the last page. The callback is unregistered when the view leaves the window.
 */
package pp.elvodex.credit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.ResourceUtil

class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var viewPager2: ViewPager2? = null
    private var mPageSize = 0

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 0/1/2/3/4/5 最后一页隐藏该Indicator View
                if (position == mPageSize - 1) {
                    visibility = GONE
                    return
                }
                visibility = VISIBLE
                // Keeps getChildAt within range, for example when there are no children because
                // the adapter had no items.
                if (childCount <= 0 || position < 0 || position >= childCount) {
                    return
                }
                // 遍历 child view 找到对应的索引
                for (i in 0..<childCount) {
                    val childAt = getChildAt(i)
                    childAt.isSelected = i == position
                }
            }
        }

    fun setupViewPager2(viewPager2: ViewPager2) {
        this.viewPager2 = viewPager2
        // check if adapter is set
        mPageSize = viewPager2.adapter?.itemCount ?: 0
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
        // init indicator view
        renderIndicatorView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager2?.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    private fun renderIndicatorView() {
        // Clears the old children so that calling setup again does not append a second set.
        removeAllViews()
        for (i in 0..< mPageSize) {
            // Each child is given the space_12 dimension as its width, space_2 as its height and a
            // space_4 right margin. It starts unselected until the first page callback.
            val indicatorView: View = inflate(context, R.layout.category_indicator_layout, null)
            indicatorView.isSelected = false
            val params = LayoutParams(
                ResourceUtil.getDimensionPixel(R.dimen.space_12), ResourceUtil.getDimensionPixel(R.dimen.space_2)
            )
            params.rightMargin = resources.getDimensionPixelOffset(R.dimen.space_4)
            addView(indicatorView, params)
        }
    }
}
