/*
 * Landscape ID-card scan screen, routed as /app/page_ocr_landscape, which supplies the base
 * class's front and back tip panels. Both panels come from one builder. It makes a full-screen
 * relative layout with a centred, semi-transparent tip text, a card-side icon placed from the
 * overlay's card rectangle, and a cancel label at the top right. Clicking the label goes through
 * onBackPressed to cancelScan. Back presses and the back image both call cancelScan, and the
 * default back handling is not run.
 */
package pp.elvodex.credit.ocr.view

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.sensetime.sample.core.idcard.OverlayView
import com.elvodex.framework.utils.DisplayUtil
import com.elvodex.middlemodule.widget.AlphaTextView

@Route(path = "/app/page_ocr_landscape")
class IdCardLandscapeActivityNew : IdCardBaseActivity() {


    override fun getContentView(): Int {
        return R.layout.activity_idcard_land
    }

    override fun onBackImageClick() {
        cancelScan()
    }

    override fun onBackPressed() {
        cancelScan()
    }

    override fun createBackView(overlayView: OverlayView): ViewGroup {
        // The base class calls this factory only after getCardRect returned non-null, so the rect
        // is usable here.
        val cardRect = overlayView.getCardRect()
        val tipParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tipParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        // The back icon is left-aligned and offset from the card's top-left corner by 28 dp to the
        // right and 26 dp down.
        tipParams.setMargins(cardRect.left + DisplayUtil.dp2px(this as Context, 28.0f),
                cardRect.top + DisplayUtil.dp2px(this as Context, 26.0f), 0, 0)
        return createTipLayout(R.drawable.ocr_back_icon, tipParams, R.string.ocr_tips_back)
    }


    override fun createFrontView(overlayView: OverlayView): ViewGroup {

        val cardRect = overlayView.getCardRect()
        val tipParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        // The front icon is right-aligned, 48 dp below the card's top. Its right margin reuses
        // cardRect.left plus 18 dp, which matches the card's right inset when the card is centred
        // horizontally.
        tipParams.setMargins(0,
                cardRect.top + DisplayUtil.dp2px(this as Context, 48.0f),
                cardRect.left + DisplayUtil.dp2px(this as Context, 18.0f), 0)
        return createTipLayout(R.drawable.ocr_front_icon, tipParams, R.string.ocr_tips_front)
    }

    private fun createTipLayout(icon: Int, tipParams: ViewGroup.LayoutParams, tip: Int): ViewGroup {

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Despite the name, this 8 dp value is used both as the panel's top margin and as the
        // cancel label's right margin.
        val horizontalMargin = DisplayUtil.dp2px(this, 8.0f)
        params.topMargin = horizontalMargin
        val result = RelativeLayout(this)
        result.layoutParams = params

        val tv = TextView(this)
        // The tip resource goes through Html.fromHtml, so the string can carry inline markup.
        tv.text = Html.fromHtml(getString(tip))
        tv.setTextColor(resources.getColor(R.color.white))
        tv.alpha = 0.6f
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        val tvParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        result.addView(tv, tvParams)

        val iv = ImageView(this)
        iv.setImageResource(icon)
        // The caller's tipParams carry the alignment and margins relative to this full-screen
        // layout, which places the icon over the card's area.
        result.addView(iv, tipParams)

        val cancelBtn = AlphaTextView(this)
        cancelBtn.setText(R.string.cancel)
        cancelBtn.setTextColor(resources.getColor(R.color.white))
        cancelBtn.setAlpha(0.6f)
        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        // A click routes through the overridden onBackPressed, so cancelling behaves the same as
        // the system back key.
        cancelBtn.setOnClickListener { onBackPressed() }

        cancelBtn.setPadding(0, 0, DisplayUtil.dp2px(this, 8.0f), 0)

        val cancelParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        cancelParams.setMargins(0, 0, horizontalMargin, 0)
        val cancelView: View = cancelBtn
        result.addView(cancelView, cancelParams)

        return result
    }


}
