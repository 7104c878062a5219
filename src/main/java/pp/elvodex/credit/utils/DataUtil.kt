/*
 * Helpers for ArrayList: an emptiness check and a random reordering.
 */
package pp.elvodex.credit.utils

import java.util.Random
import kotlin.math.abs

object DataUtil {

    fun <V> isEmpty(sourceList: ArrayList<V>): Boolean {
        return sourceList.size == 0
    }

    /**
     * Moves elements one at a time from random positions into a new list, so sourceList is empty
     * afterwards; an empty input is returned as itself.
     */
    fun <V> shuffled(sourceList: ArrayList<V>): ArrayList<V> {
        if (isEmpty(sourceList)) {
            return sourceList
        }
        val shuffledList = ArrayList<V>(sourceList.size)
        do {
            val nowIndex = Random().nextInt(sourceList.size)
            shuffledList.add(sourceList.removeAt(abs(nowIndex)))
        } while (sourceList.size > 0)
        return shuffledList
    }
}
