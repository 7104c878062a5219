/*
 * Draws a horizontal divider under each visible RecyclerView child. getItemOffsets reserves
 * dividerHeight pixels below every item, and onDraw paints a rectangle into that gap, inset by
 * dividerInset on both sides. Colour and sizes are read from resources when the object is
 * constructed, and the public fields can be changed afterwards.
 */
package pp.elvodex.credit.setting.bean

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.ResourceUtil
import kotlin.math.roundToInt

class DefaultDividerItem : RecyclerView.ItemDecoration() {

    var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var dividerHeight = 0
    var dividerInset = 0
    /**
     * Reused for every child in drawDividers, so no Rect is allocated for each child on each
     * frame.
     */
    private val itemBounds = Rect()

    init {
        paint.color = ResourceUtil.getColor(R.color.divider_line_color)
        dividerHeight = ResourceUtil.getDimensionPixel(R.dimen.divider_height)
        dividerInset = ResourceUtil.getDimensionPixel(R.dimen.space_15)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        drawDividers(canvas, parent)
    }

    /**
     * The save and restore calls bracket the clip so it does not affect later drawing on the same
     * canvas.
     */
    private fun drawDividers(c: Canvas, parent: RecyclerView) {
        c.save()

        val left: Int
        val right: Int

        // When the list clips to its padding, the divider starts inside the padding and is clipped
        // to the padded area. For example, a width of 1080, zero padding and an inset of 45 give
        // left 45 and right 1035.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + dividerInset
            right = parent.width - parent.paddingRight - dividerInset
            c.clipRect(
                    left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = dividerInset
            right = parent.width - dividerInset
        }

        val childCount: Int = parent.childCount
        for (childIndex in 0 until childCount) {
            val child: View = parent.getChildAt(childIndex)
            parent.getDecoratedBoundsWithMargins(child, itemBounds)
            // Adding translationY makes the divider follow an item while it animates. The
            // decorated bottom includes the reserved offset, so the rectangle fills exactly the
            // dividerHeight gap.
            val bottom: Int = itemBounds.bottom + child.translationY.roundToInt()
            val top: Int = bottom - dividerHeight

            c.drawRect(left * 1.0f, top * 1.0f, right * 1.0f, bottom * 1.0f, paint)
        }
        c.restore()
    }

}
