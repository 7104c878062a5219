/*
 * Interpolates BigDecimal values for property animations, linearly from start to end by the
 * animation fraction.
 */
package pp.elvodex.credit.widget

import android.animation.TypeEvaluator
import java.math.BigDecimal

class BigDecimalEvaluator : TypeEvaluator<Any?> {
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any? {
        val startD = startValue as BigDecimal?
        val endD = endValue as BigDecimal?
        return (endD!!.subtract(startD).multiply(BigDecimal("$fraction")).add(startD))
    }
}
