package pp.elvodex.credit.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * A text view that shows an amount by running it up from zero; any other text is shown as it is.
 */
class NumberRunningTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    fun setContent(content: String?) {
        animator?.cancel()
        val target = content?.replace(",", "")?.toBigDecimalOrNull()
        if (target == null) {
            text = content
            return
        }
        val scale = target.scale().coerceAtLeast(0)
        val format = DecimalFormat(if (content?.contains(",") == true) "#,##0" else "0").apply {
            minimumFractionDigits = scale
            maximumFractionDigits = scale
        }
        animator = ValueAnimator.ofObject(BigDecimalEvaluator(), BigDecimal.ZERO, target).apply {
            duration = 1000
            addUpdateListener {
                text = format.format((it.animatedValue as BigDecimal).setScale(scale, RoundingMode.DOWN))
            }
            start()
        }
    }
}
