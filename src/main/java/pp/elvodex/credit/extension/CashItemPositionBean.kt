/*
 * Per-list exposure cache that updateExposure reads and rewrites on every call.
 */
package pp.elvodex.credit.extension

import android.util.SparseIntArray

data class CashItemPositionBean(var preFirstItemPosition: Int = 0,
                            var preLastItemPosition: Int = 0,
                            var exposureItmeStatus: SparseIntArray)
