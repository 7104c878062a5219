/*
 * Base for ID-card scanning screens. When the scanner's overlay lays out and reports a card
 * rectangle, it builds one tip panel for the card's front and one for its back, using the subclass
 * factories, and adds both to the root view. It then hides the panel for the side the extra mode
 * does not start on. A handler flips between the panels: it shrinks the visible one to zero width,
 * then grows the other back out, with the direction set by the extra mode. Captured bitmaps can be
 * written as full-quality JPEG files into the images directory, named from a hash of the account
 * phone plus the current time.
 */
package pp.elvodex.credit.ocr.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.sensetime.sample.core.idcard.AbstractIdCardActivity
import com.sensetime.sample.core.idcard.OverlayView
import com.elvodex.framework.IOUtil
import com.elvodex.framework.Md5Utils
import com.elvodex.framework.utils.PathUtil
import com.elvodex.middlemodule.account.AccountHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

abstract class IdCardBaseActivity : AbstractIdCardActivity() {

    companion object {
        /**
         * This is resolved once, when the companion initializes. saveBitmap appends file names to
         * it without adding a separator, so any separator must already be part of this value.
         */
        private val imageDir: String = PathUtil.getInstance().getImagesDir()
        private const val ocrKeyOne = "OCR_KEY_ONE_PLACEHOLDER"
        private const val ocrKeyTwo = "OCR_KEY_TWO_PLACEHOLDER"

        // Squeezes the view horizontally to zero when zooming out, expands it back otherwise.
        private fun runFlipAnimation(shouldZoomOut: Boolean, view: View?, AnimatorUpdateListener: ValueAnimator.AnimatorUpdateListener) {
            val animatorSet = AnimatorSet()
            // Y scale goes from 1 to 1, so it stays fixed and only the width visibly changes.
            val animator1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.0f)
            val animator2 = if (shouldZoomOut) ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f) else ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f)
            animatorSet.playTogether(animator2, animator1)
            animatorSet.interpolator = LinearInterpolator()
            // Shrinking takes 300 ms and growing takes 500 ms.
            animatorSet.duration = if (shouldZoomOut) 300L else 500L
            // The listener is attached to the scaleX animator, so animatedValue is the current
            // width scale. The flip callbacks wait for it to reach 0.
            animator2.addUpdateListener(AnimatorUpdateListener)
            animatorSet.start()
        }
    }

    protected var frontPath: String? = null
    protected var backPath: String? = null

    /**
     * Both panels stay null until the first overlay layout that has a card rect. After that they
     * are reused for the life of the activity.
     */
    protected var frontView: ViewGroup? = null
    protected var backView: ViewGroup? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener below dereferences both of these, so it is not registered at all when the
        // base layout did not provide them.
        if (mOverlayView == null || mRootView == null) {
            return
        }

        mOverlayView.setOnOverlayViewLayoutChangeListen(object : OverlayView.OnOverlayViewLayoutChangeListen {
            override fun onOverlayViewLayoutChange() {
                // Layout can change many times. Nothing is built until a card rect exists, and the
                // null checks below make sure each panel is created and added to the root only
                // once.
                val cardRect = mOverlayView.getCardRect() ?: return
                if (frontView == null) {
                    frontView = createFrontView(mOverlayView)
                    mRootView.addView(frontView)
                }

                if (backView == null) {
                    backView = createBackView(mOverlayView)
                    mRootView.addView(backView)
                }

                // Front-first modes show only the front panel. Any other mode, including
                // backToFront or a null mode, shows only the back. This visibility is reapplied on
                // every layout change.
                if (mExtraMode == "frontToBack" || mExtraMode == "frontOnly") {
                    backView!!.visibility = View.GONE
                } else {
                    frontView!!.visibility = View.GONE
                }
            }

        })

    }

    abstract fun createFrontView(overlayView: OverlayView): ViewGroup
    abstract fun createBackView(overlayView: OverlayView): ViewGroup

    protected fun saveBitmap(bitmap: Bitmap?): String? {

        if (bitmap == null) {
            return null
        }
        // For millisecond time T, the file name is imageDir + md5(phone) + T + ".jpg". Two saves
        // in the same millisecond for the same phone produce the same path.
        val path = imageDir + Md5Utils.md5Text(AccountHelper.getUserPhone()) + System.currentTimeMillis() + ".jpg"
        var os: OutputStream? = null
        val file = File(path)
        try {
            os = FileOutputStream(file)
            // Quality 100 is the highest JPEG quality and gives the least compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
        } catch (e: IOException) {
            Log.getStackTraceString(e)
        } finally {
            // The stream is closed in finally, so the file handle is released whether compress
            // succeeds or throws.
            IOUtil.closeQuietly(os)
        }
        return path
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    protected fun cancelScan() {
    }

    // Flips the visible tip over to the other side of the card.
    @SuppressLint("HandlerLeak")
    private val animatorHandler = object : Handler() {
        // The message contents are ignored; only mExtraMode decides the direction. frontToBack
        // shrinks the front, then grows the back. backToFront does the reverse. Any other mode
        // does nothing.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (mExtraMode) {
                "frontToBack" -> runFlipAnimation(true, frontView, ValueAnimator.AnimatorUpdateListener { animation ->
                    if ((animation.animatedValue as Float) <= 0f) {
                        // When the shrinking animator reports scale 0, the front is hidden and the
                        // back is shown. A second animation then grows the back from 0 to full
                        // width, with a listener that does nothing.
                        frontView!!.visibility = View.GONE
                        backView!!.visibility = View.VISIBLE
                        runFlipAnimation(false, backView, ValueAnimator.AnimatorUpdateListener { })
                    }
                })
                "backToFront" -> {
                    runFlipAnimation(true, backView, ValueAnimator.AnimatorUpdateListener { animation ->
                        if ((animation.animatedValue as Float) <= 0f) {
                            // This mirrors the frontToBack branch: the back is hidden at scale 0,
                            // then the front is shown and grown back to full width.
                            backView!!.visibility = View.GONE
                            frontView!!.visibility = View.VISIBLE
                            runFlipAnimation(false, frontView, ValueAnimator.AnimatorUpdateListener { })
                        }
                    })
                }
            }
        }
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
    }
}
