/*
 * Styles a row of tab views already placed in a container, pairing child i with tabs[i], and
 * reports clicks to one listener. Both refresh and setSelectedIndex reset every paired tab to
 * normal weight, no background and titlePressColor, then rebind each click handler with its index
 * and entity. setSelectedIndex then restyles one tab through highlightTab, and setTitle writes
 * text and color for both styles.
 */
package pp.elvodex.credit.shop

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.sybetro.jmstore.R

class PPShopTabManager(val tabContainer: ViewGroup, val tabs: List<PPTabEntity>) {



    fun refresh() {
        // Runs only for a non-empty list and a container holding at least tabs.size children;
        // children past that count are left as they are.
        if (tabs.isNotEmpty() && tabContainer.childCount >= tabs.size) {
            for (index in 0 until tabs.size) {
                val tabAt = tabContainer.getChildAt(index)
                val tab = tabs[index]
                val titleView = tabAt.findViewById<TextView>(R.id.t_tab_title)
                val root = tabAt.findViewById<LinearLayout>(R.id.t_tab_layout)
                root.setBackgroundResource(0)
                titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setTitle(titleView, tab.title, tab.titlePressColor)
                // The listener field is read at click time, so a listener set after this call
                // still receives the click.
                tabAt.setOnClickListener {
                    listener?.onTabClick(index, tab)
                }
            }
        }
    }

    /**
     * An unparsable color string makes Color.parseColor throw, and the catch applies a fixed
     * fallback color instead.
     */
    private fun setTitle(titleView: TextView, text: String, color: String) {
        titleView.text = text
        try {
            titleView.setTextColor(Color.parseColor(color))
        } catch (e: Exception) {
            e.printStackTrace()
            titleView.setTextColor(Color.parseColor("#0032a1"))
        }
    }

    interface OnTabItemClickListen {
        fun onTabClick(index: Int, tabEntity: PPTabEntity)
    }

    private var listener: OnTabItemClickListen? = null

    private var currentIndex = 0


    private fun highlightTab(index: Int) {
        val tab = tabContainer.getChildAt(index)
        val entity = tabs[index]
        val titleView = tab.findViewById<TextView>(R.id.t_tab_title)
        val root = tab.findViewById<LinearLayout>(R.id.t_tab_layout)
        root.setBackgroundResource(R.drawable.order_list_bottom_line)
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTitle(titleView, entity.title, entity.titleColor)
    }


    fun setSelectedIndex(index: Int) {
        if (tabs.isNotEmpty() && tabContainer.childCount >= tabs.size) {
            for (indexX in 0 until tabs.size) {
                val tabAt = tabContainer.getChildAt(indexX)
                val tabX = tabs[indexX]
                val titleViewX = tabAt.findViewById<TextView>(R.id.t_tab_title)
                val root = tabAt.findViewById<LinearLayout>(R.id.t_tab_layout)
                root.setBackgroundResource(0)
                titleViewX.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setTitle(titleViewX, tabX.title, tabX.titlePressColor)
                tabAt.setOnClickListener {
                    listener?.onTabClick(indexX, tabX)
                }
            }

            // Highlighting after the reset leaves one styled tab: for index 2 of 4, tabs 0, 1 and
            // 3 keep titlePressColor while tab 2 turns bold in titleColor with the bottom-line
            // background.
            highlightTab(index)
            currentIndex = index
        }
    }

    fun setOnTabItemClickListener(l: OnTabItemClickListen) {
        this.listener = l
    }


}
