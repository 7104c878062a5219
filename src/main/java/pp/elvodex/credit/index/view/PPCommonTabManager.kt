/*
 * Drives a row of tab views in which child i of tabview shows tabData[i]. initTabs gives every tab
 * its unselected title, color and icon, and makes each one forward clicks to the listener.
 * selectTab gives all tabs the unselected look again, then applies the selected look to one tab.
 * Icons are set from a resource first, and then ImageLoader is called with the URL.
 */
package pp.elvodex.credit.index.view

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sybetro.jmstore.R
import com.elvodex.framework.imageload.ImageLoader

/**
 * @title PPCommonTabManager
 */
@Suppress("UNUSED")
class PPCommonTabManager(val tabview: ViewGroup, val tabData: MutableList<PPTabEntity>) {

    private var selectedIndex: Int = 0

    /**
     * 初始化所有Tab中的数据
     *
     */
    fun initTabs() {
            // Returns with nothing styled when the data is empty or tabview has more children than
            // there are entries.
            if (tabData.isEmpty() || tabview.childCount > tabData.size) return
            repeat(tabData.size) { index ->
                setupTab(index)
            }
    }

    /**
     * 设置Tab
     * @param index Int
     */
    private fun setupTab(index: Int) {
            val root = tabview.getChildAt(index)
            val tabEntity = tabData[index]
            applyTabStyle(root.findViewById(R.id.t_tab_icon), root.findViewById(R.id.t_tab_title), tabEntity.title, tabEntity.titleColor, tabEntity.unSelectedIcon, tabEntity.unSelectUrl)
            // The listener is read when the click happens, so it may be set after initTabs; until
            // then clicks do nothing.
            root.setOnClickListener { listener?.onTabItemClick(index, tabEntity) }
    }

    /**
     * @param iconView ImageView
     * @param tabName TextView
     * @param title String
     * @param titleTextColor String
     * @param iconResId Int
     * @param iconUrl String
     */
    private fun applyTabStyle(iconView: ImageView, tabName: TextView, title: String, titleTextColor: String, iconResId: Int, iconUrl: String) {
            iconView.setImageResource(iconResId)
            // The drawable of the same resource is passed to load13 along with the URL.
            ImageLoader.getInstance().load13(iconView.context, iconView, iconUrl, iconView.resources.getDrawable(iconResId), null, 0.0f)
            tabName.text = title
            try {
                // A string that Color.parseColor rejects, such as "red1", throws; the catch then
                // uses #0032a1 instead.
                tabName.setTextColor(Color.parseColor(titleTextColor))
            } catch (e: Exception) {
                e.printStackTrace()
                tabName.setTextColor(Color.parseColor("#0032a1"))
            }
    }

    /**
     * 选中Tab
     * @param index Int
     */
    private fun applySelectedTab(index: Int) {
            val root = tabview.getChildAt(index)
            val tabEntity = tabData[index]
            applyTabStyle(root.findViewById(R.id.t_tab_icon), root.findViewById(R.id.t_tab_title), tabEntity.title, tabEntity.titlePressColor, tabEntity.selectedIcon, tabEntity.selectUrl)
    }

    /**
     * @param index Int
     */
    fun selectTab(index: Int) {
            if (tabData.isEmpty() || tabview.childCount > tabData.size) return
            // Every tab is reset first, so the tab selected before loses its look. The lambda's
            // index hides the parameter only inside the loop, so the call below uses the
            // parameter.
            repeat(tabData.size) { index ->
                setupTab(index)
            }
            applySelectedTab(index)
            selectedIndex = index
    }

    private var listener: OnTabItemClickListen? = null
    interface OnTabItemClickListen {
        fun onTabItemClick(position: Int, item: PPTabEntity)
    }

    fun setOnTabItemClickListener(listener: OnTabItemClickListen) {
            this.listener = listener
    }
}
