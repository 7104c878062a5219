/*
 * Extension functions render integers as one string, appending 、 after every entry; empty input
 * yields an empty string.
 */
package pp.product.credit.extension

import android.util.SparseIntArray

fun ArrayList<Int>.integerListToString(): String{
    var result = ""
    this.forEach {
        result = result.plus(it).plus("、")
    }
    return result
}

fun SparseIntArray.sparseIntArrayToString(): String {
    var result = ""
    for (i in 0 until size()) {
        result = result.plus(i).plus(":").plus(this[i]).plus("、")
    }
    return result
}
