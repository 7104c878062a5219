/*
 * Java-friendly object that forwards to the RecyclerView extension functions of the same names.
 * The same CashItemPositionBean instance must be passed on every call for one list.
 */
package pp.elvodex.credit.extension

import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView

object RecycleViewExtentFunction {

        /**
         * 添加：当前RecyclerView曝光接口
         * @param listen 当前页面处于曝光中的列表 p0:曝光的状态列表 p1:曝光中的列表索引 p2:曝光消失的列表索引
         */
        fun addExposureListener(recyclerView: RecyclerView,preCashData: CashItemPositionBean, listen: (SparseIntArray, List<Int>, List<Int>) -> Unit){
            // Each call registers another scroll listener, so calling it twice reports every
            // change twice.
            recyclerView.addExposureListener(preCashData,listen)
        }

        /**
         * 检测：当前RecyclerView的初始化曝光状态
         * @param listen 当前页面处于曝光中的列表 p0:曝光的状态列表 p1:曝光中的列表索引 p2:曝光消失的列表索引
         */
        fun checkInitialExposure(recyclerView: RecyclerView,preCashData: CashItemPositionBean, listen: (SparseIntArray, List<Int>, List<Int>) -> Unit){
            recyclerView.checkInitialExposure(preCashData, listen)
        }
}
