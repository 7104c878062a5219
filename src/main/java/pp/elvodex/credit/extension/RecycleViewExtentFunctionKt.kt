/*
 * Tracks which adapter positions of a LinearLayoutManager list are on screen and reports the
 * changes to a callback. checkInitialExposure runs one pass, and addExposureListener repeats it on
 * larger scrolls. Both route into updateExposure, which compares the current visible range with
 * the cached one, collects newly shown and newly hidden positions, rewrites the shared cache, then
 * invokes listen.
 */
@file:JvmName("RecycleViewExtentFunctionKt")

package pp.elvodex.credit.extension

import android.util.SparseIntArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// 曝光状态：当曝光中的状态
// 曝光状态：当曝光消失的状态
val exposedStatus = 4097
/**
 * Per-position status values; -1, the lookup default, means no status has been stored yet.
 */
val unexposedStatus = 4098

/**
 * 添加：当前RecyclerView曝光接口
 * @param preCashData 缓存的CaseItemStatus
 * @param listen 当前页面处于曝光中的列表 p0:曝光的状态列表 p1:曝光中的列表索引 p2:曝光消失的列表索引
 */
fun RecyclerView.addExposureListener(preCashData: CashItemPositionBean, listen: (SparseIntArray, List<Int>, List<Int>) -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            when (layoutManager) {
                is LinearLayoutManager -> {
                    // Moves of less than 5 px toward later items or 3 px back are ignored. Because
                    // dy is positive toward later items, isDown is always true when dy ≥ 5.
                    if (dy >= 5 || dy <= -3) {
                        updateExposure(this@addExposureListener, dy >= 0, layoutManager, preCashData, listen)
                    }
                }
            }
        }
    })
}

/**
 * 检测：当前RecyclerView的初始化曝光状态
 * @param preCashData 缓存的CaseItemStatus
 * @param listen 当前页面处于曝光中的列表 p0:曝光的状态列表 p1:曝光中的列表索引 p2:曝光消失的列表索引
 */
fun RecyclerView.checkInitialExposure(preCashData: CashItemPositionBean, listen: (SparseIntArray, List<Int>, List<Int>) -> Unit) {
    when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            updateExposure(this, true, layoutManager, preCashData, listen)
        }
    }
}

/**
 * 更新：曝光状态
 */
fun updateExposure(recyclerView: RecyclerView, isDown: Boolean, layoutManager: LinearLayoutManager, preCashData: CashItemPositionBean, listen: (SparseIntArray, List<Int>, List<Int>) -> Unit) {
    // 下滑隐藏 p2:上滑隐藏
    val unExposureList = ArrayList<Int>()
    // 下滑曝光 p2:上滑曝光
    val exposureList = ArrayList<Int>()

    val firstItemPosition: Int
    val lastItemPosition: Int

    if (isDown) {
        firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        lastItemPosition = layoutManager.findLastVisibleItemPosition()
        // Example: the previous range is 0..4 and the new one is 2..6, so positions 0 and 1 are
        // reported hidden if they were marked exposed.
        for (i in preCashData.preFirstItemPosition until firstItemPosition) {
            if (preCashData.exposureItmeStatus.get(i, -1) == exposedStatus)
                unExposureList.add(i)
        }

        // preLastItemPosition is included in the range, so going from 0..4 to 2..6 checks 4..6 and
        // reports 5 and 6, since 4 is already exposed. With an empty map every position is
        // reported, e.g. 0..3 on the first check.
        for (i in preCashData.preLastItemPosition..lastItemPosition) {
            if(i >= 0 && (preCashData.exposureItmeStatus.size()==0 || preCashData.exposureItmeStatus.get(i, -1) != exposedStatus))
                exposureList.add(i)
        }
    } else {
        // Backward scrolls use completely visible positions, so a partly shown item at either edge
        // counts as hidden.
        firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        for (i in firstItemPosition..preCashData.preFirstItemPosition) {
            if(preCashData.exposureItmeStatus.size()==0 ||  preCashData.exposureItmeStatus.get(i, -1) == unexposedStatus)
            exposureList.add(i)
        }

        for (i in (lastItemPosition + 1)..preCashData.preLastItemPosition) {
            if (preCashData.exposureItmeStatus.get(i, -1) == exposedStatus)
                unExposureList.add(i)
        }
    }

    preCashData.preFirstItemPosition = firstItemPosition
    preCashData.preLastItemPosition = lastItemPosition

    // Every position below itemCount is rewritten on each call, so the map always mirrors only the
    // latest range.
    for (i in 0 until layoutManager.itemCount) {
        when {
            i in firstItemPosition..lastItemPosition -> {
                preCashData.exposureItmeStatus.put(i, exposedStatus)
            }
            else -> {
                preCashData.exposureItmeStatus.put(i, unexposedStatus)
            }
        }
    }

    listen.invoke(preCashData.exposureItmeStatus, exposureList, unExposureList)
}
