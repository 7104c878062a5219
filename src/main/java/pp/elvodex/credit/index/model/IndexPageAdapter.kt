/*
 * Holds an in-memory list of fragments as ViewPager pages. Every change calls
 * notifyDataSetChanged, and because getItemPosition reports POSITION_NONE, the pager drops all
 * existing pages and rebuilds them from the list.
 */
package pp.elvodex.credit.index.model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and the other
 * pages stop at STARTED.
 */
class IndexPageAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments?.add(fragment)
        notifyDataSetChanged()
    }

    fun addFragments(fragments: List<Fragment>) {
        this.fragments?.addAll(fragments)
        notifyDataSetChanged()
    }

    fun insertFragment(index: Int, fragment: Fragment) {
        val count = fragments?.size ?: 0
        // The inclusive range lets index equal the size, which appends. With 3 pages, index 3
        // appends, while 4 or -1 is silently ignored.
        if (index in 0..count) {
            fragments?.add(index, fragment)
            notifyDataSetChanged()
        }
    }

    fun clearFragments() {
        fragments?.clear()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragments?.get(position) ?: throw NullPointerException()
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }
}
