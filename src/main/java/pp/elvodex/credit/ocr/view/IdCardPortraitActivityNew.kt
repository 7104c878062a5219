/*
 * Portrait ID-card scan screen, routed as /app/page_ocr_portrait. The front and back panels are
 * the same vertical column, an icon above the tip text, and differ only in the drawable and the
 * string. Back presses and the back image both call cancelScan.
 */
package pp.elvodex.credit.ocr.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.sensetime.sample.core.idcard.OverlayView

@Route(path = "/app/page_ocr_portrait")
class IdCardPortraitActivityNew : IdCardBaseActivity() {


    override fun getContentView(): Int {
        return R.layout.activity_idcard_portrait
    }

    override fun onBackImageClick() {
        cancelScan()
    }

    override fun onBackPressed() {
        cancelScan()
    }

    override fun createBackView(overlayView: OverlayView): ViewGroup {

        return createTipLayout(overlayView, R.drawable.scanner_back, R.string.scan_tip_back)
    }


    override fun createFrontView(overlayView: OverlayView): ViewGroup {

        return createTipLayout(overlayView, R.drawable.scanner_front, R.string.scan_tip_front)


    }

    private fun createTipLayout(overlayView: OverlayView, icon: Int, tip: Int): ViewGroup {
        val rl = LinearLayout(this)
        // The panel uses FrameLayout params that fill the parent. The base class adds it to
        // mRootView.
        val rlParam = android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rl.layoutParams = rlParam
        rl.orientation = LinearLayout.VERTICAL
        rl.gravity = Gravity.CENTER_HORIZONTAL
        // The top padding is half the card rectangle's top offset, so the column starts midway
        // down the band above the card. For example, a card top at 400 px gives 200 px of padding.
        // All padding here is in raw pixels, not dp.
        rl.setPadding(10, overlayView.getCardRect().top / 2, 10, 10)
        val iv = ImageView(this)
        iv.setPadding(30, 30, 30, 30)
        iv.setImageResource(icon)
        rl.addView(iv)
        val tv = TextView(this)
        // The text is set from the resource id as plain text, unlike the landscape panel, which
        // parses HTML.
        tv.setText(tip)
        tv.setTextColor(resources.getColor(R.color.white))
        tv.setAlpha(0.6f)
        tv.setPadding(30, 30, 30, 30)
        tv.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        rl.addView(tv)

        return rl
    }


}
