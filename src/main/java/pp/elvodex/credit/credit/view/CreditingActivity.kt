/*
 * Shows a credit-review waiting screen that animates while the view model checks status, then
 * slides away before running a given action. On create it binds the view model, turns its error
 * and busy LiveData into toasts and a progress dialog, and slides four content groups in from the
 * right, one after another. When the last group is nearly in place, four progress steps run in
 * order, each spinning a ring and counting a percentage before chaining to the next through
 * curIndex. A status request runs on every resume and polling stops on pause; runAction slides the
 * content off to the left before running the action.
 */
package pp.elvodex.credit.credit.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityCreditIngBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import pp.elvodex.credit.credit.viewmodel.CreditingViewModel
import pp.elvodex.credit.utils.PPAnimatorListener

/**
 * @PageName 授信审核中
 * */
@Route(path = "/app/page_credit_ing")
class CreditingActivity : BaseMVVMActivity<CreditingViewModel, ActivityCreditIngBinding>() {

    override fun createViewModel(): CreditingViewModel = CreditingViewModel(this)

    override fun getLayoutId(): Int = R.layout.activity_credit_ing

    override fun getTitle2(): String? = ""

    override fun onExceptionButtonClick() {
    }

    protected override fun isAnalysisDisabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    override fun initViews() {
        // Exposes the view model to the layout as its item variable.
        dataBinding.item = viewModel as CreditingViewModel
        viewModel.errorMessage.observe(this, Observer {
            ToastUtil.showToast(this, it)
        })
        // true shows the shared progress dialog and false dismisses it.
        viewModel.reviewFlag.observe(this, Observer {
            if (it) {
                ProgressDialogUtil.showProgressDialog(this)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })
        // Starts the entry sequence, which ends by starting the loading steps.
        startGroupEnterAnimations()
    }

    /**
     * Entry slide length in ms; half of it is also the stagger between groups.
     */
    private val enterDuration = 600L

    /**
     * Builds a slide-in from translationX 1080 to 0 with deceleration and reports distance covered
     * as a 0..1 fraction, not elapsed time; for example, an animated value of 270 gives |270 -
     * 1080| / 1080 = 0.75.
     */
    private fun createEnterAnimator(view: View, callback: (progress: Float) -> Unit): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 1080f, 0f)
                .setDuration(enterDuration).apply {
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        val animatedValue = it?.animatedValue as Float
                        val fraction = Math.abs(animatedValue - 1080f) / Math.abs(1080f - 0f)
                        callback.invoke(fraction)
                    }
                }
    }

    /**
     * Exit slide length in ms; half of it is also the exit stagger.
     */
    private val exitDuration = 180L

    /**
     * Mirrors the entry builder: slides from 0 to -1080 with acceleration and reports distance
     * covered, so -540 gives 0.5.
     */
    private fun createExitAnimator(view: View, callback: (progress: Float) -> Unit): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -1080f)
                .setDuration(exitDuration).apply {
                    interpolator = AccelerateInterpolator()
                    addUpdateListener {
                        val animatedValue = it?.animatedValue as Float
                        val fraction = Math.abs(animatedValue - 0f) / Math.abs(0f - -1080f)
                        callback.invoke(fraction)
                    }
                }
    }

    /**
     * Group i starts after enterDuration / 2 * i ms, that is 0, 300, 600 and 900 ms, so each one
     * begins when the one before is halfway in.
     */
    private fun startGroupEnterAnimations() {
        val groups = arrayOf(
                dataBinding.creditIngGroup1,
                dataBinding.creditIngGroup2,
                dataBinding.creditIngGroup3,
                dataBinding.creditIngGroup4
        )
        // The first group is shown at once; each other group becomes visible only when its own
        // delayed slide reports progress under 0.9.
        groups[0].visibility = View.VISIBLE
        groups.forEachIndexed { index, group ->
            createEnterAnimator(group) {
                // Only the last group, once 90% of the way in, starts the loading steps, and
                // finalStepPlayed stops later updates from starting them again.
                if (index == groups.size - 1 && it >= 0.9f && !finalStepPlayed) {
                    finalStepPlayed = true
                    playLoadingAnimsInternal()
                } else {
                    if (it < 0.9f) {
                        groups[index].visibility = View.VISIBLE
                    }
                }
            }.apply {
                startDelay = enterDuration / 2 * index
            }.start()
        }
    }

    /**
     * Set once the exit callback has run and never reset, so a second exit in the same activity
     * animates but does not run its action again.
     */
    private var endAnimPlayed = false

    /** Leaves the screen: the view model's navigation runs once the exit animation has played. */
    fun runAction(action: () -> Unit) = playEndAnimation(action)
    /**
     * Makes sure the entry animation starts the loading steps only once.
     */
    private var finalStepPlayed = false

    /**
     * Slides six views off to the left, 90 ms apart (0 to 450 ms), and runs callBack once, when
     * the last of them, startOcr, is 90% of the way out.
     */
    fun playEndAnimation(callBack: () -> Unit) {
        var group = arrayOf(
                dataBinding.creditIngGroup0,
                dataBinding.creditIngGroup1,
                dataBinding.creditIngGroup2,
                dataBinding.creditIngGroup3,
                dataBinding.creditIngGroup4,
                dataBinding.startOcr
        )
        group[0].visibility = View.VISIBLE
        group.forEachIndexed { index, it ->
            createExitAnimator(it) {
                if (index == group.size - 1 && it >= 0.9f && !endAnimPlayed) {
                    endAnimPlayed = true
                    callBack()
                } else {
                    if (it < 0.9f) {
                        group[index].visibility = View.VISIBLE
                    }
                }
            }.apply {
                startDelay = exitDuration / 2 * index
            }.start()
        }
    }

    /**
     * Index of the loading step that is running; it only moves forward.
     */
    private var curIndex: Int = 0

    private fun playLoadingAnimsInternal() {
        val stepNumTexts = arrayOf(
                dataBinding.tvStep1Progress,
                dataBinding.tvStep2Progress,
                dataBinding.tvStep3Progress,
                dataBinding.tvStep4Progress
        )
        val stepCircles = arrayOf(
                dataBinding.imCycleStep1,
                dataBinding.imCycleStep2,
                dataBinding.imCycleStep3,
                dataBinding.imCycleStep4
        )
        val stepBacks = arrayOf(
                dataBinding.imStep1Back,
                dataBinding.imStep2Back,
                dataBinding.imStep3Back,
                dataBinding.imStep4Back
        )
        val stepIcons = arrayOf(
                dataBinding.imStep1,
                dataBinding.imStep2,
                dataBinding.imStep3,
                dataBinding.imStep4
        )
        val stepTexts = arrayOf(
                dataBinding.tvStep1,
                dataBinding.tvStep2,
                dataBinding.tvStep3,
                dataBinding.tvStep4
        )
        val stepTipTexts = arrayOf(
                dataBinding.tvStep1Tip,
                dataBinding.tvStep2Tip,
                dataBinding.tvStep3Tip,
                dataBinding.tvStep4Tip
        )
        // Spin length in seconds for each step, so the steps take 20, 60, 40 and 20 s.
        val cycles = arrayOf(20, 60, 40, 20)
        // Ends the chain once the fourth step has moved curIndex to 4.
        if (curIndex >= stepNumTexts.size) return
        // The last step counts only up to 99, so 100 % does not appear on the final step.
        playItemLoadingAnim(
                stepNumTexts[curIndex],
                stepCircles[curIndex],
                stepBacks[curIndex],
                stepIcons[curIndex],
                stepTexts[curIndex],
                stepTipTexts[curIndex],
                cycles[curIndex],
                if (curIndex == stepNumTexts.size - 1) 99 else 100
        ) {
            // Replaces the finished step's tip with its completion text.
            when (curIndex) {
                0 -> {
                    stepTipTexts[curIndex].text = "资料提交完成"
                }
                1 -> {
                    stepTipTexts[curIndex].text = "核验资料完成"
                }
                2 -> {
                    stepTipTexts[curIndex].text = "活体检查完成"
                }
                3 -> {
                    stepTipTexts[curIndex].text = "额度已出"
                }
            }
            // If the result is ready when the last step ends, its ring spins without end
            // (repeatCount -1 repeats forever) instead of fading, and no further step runs.
            if (curIndex == stepNumTexts.size - 1 &&
                    viewModel.resultReady) {
                stepCircles[curIndex].visibility = View.VISIBLE
                ObjectAnimator.ofFloat(stepCircles[curIndex], View.ROTATION, 0f, 360f * cycles[curIndex] * 2).apply {
                    duration = cycles[curIndex] * 1000L
                    interpolator = LinearInterpolator()
                    repeatCount = -1
                    start()
                }
            } else {
                // Otherwise the ring fades out over 300 ms and the next step starts at once by
                // recursion.
                ObjectAnimator.ofFloat(stepCircles[curIndex], View.ALPHA, 1f, 0f).apply {
                    duration = 300
                    interpolator = LinearInterpolator()
                    start()
                }
                curIndex++
                playLoadingAnimsInternal()
            }
        }.start()
    }

    /**
     * Builds one step: its five views scale up to 1.1, the ring fades in, and the ring then spins
     * for cycle seconds while textView shows a percentage. The caller must start the returned set;
     * the spin is started by the fade-in's start listener, not by the set.
     */
    private fun playItemLoadingAnim(
            textView: TextView,
            rotateView: View,
            viewC: View,
            viewD: View,
            viewE: View,
            viewF: View,
            cycle: Int,
            percentage: Int,
            onFinished: () -> Unit
    ): AnimatorSet {
        // 720 degrees for each second of duration, which is two turns a second.
        val rotateAnim = ObjectAnimator.ofFloat(rotateView, View.ROTATION, 0f, 360f * cycle * 2).apply {
            duration = cycle * 1000L
            interpolator = LinearInterpolator()
        }
        val startSet = buildScaleAnimatorSet(textView, viewC, viewD, viewE, viewF, 1f, 1.1f, 300)
        val fadeInAlphaAnimC = ObjectAnimator.ofFloat(rotateView, View.ALPHA, 0.1f, 1f).apply {
            duration = 3 * 300L
            interpolator = LinearInterpolator()
            addListener(object : PPAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    rotateView.visibility = View.VISIBLE
                    rotateAnim.start()
                }
            })
        }
        // Added without ordering, so the 900 ms fade-in runs alongside the 300 ms scale-up.
        startSet.play(fadeInAlphaAnimC)
        rotateAnim.addUpdateListener {
            // Maps rotation to percent with integer math: for cycle 20 the end value is 14400, so
            // 7200 shows 7200 * 100 / 14400 = 50 %, and a step with percentage 99 ends at 99 %.
            textView.text = "${(it?.animatedValue as Float).toInt() * percentage / (360 * cycle * 2)} %"
        }
        rotateAnim.addListener(object : PPAnimatorListener() {
            // When the spin ends, the views scale back to normal size and onFinished moves on to
            // the next step.
            override fun onAnimationEnd(animation: Animator) {
                buildScaleAnimatorSet(textView, viewC, viewD, viewE, viewF, 1.1f, 1f, 300).start()
                onFinished.invoke()
            }
        })
        return startSet
    }

    /**
     * Scales five views on both axes from from to to, all starting together and lasting duration
     * ms.
     */
    private fun buildScaleAnimatorSet(viewA: View, viewC: View, viewD: View, viewE: View, viewF: View, from: Float, to: Float, duration: Long): AnimatorSet {
        val scaleXAnimE = ObjectAnimator.ofFloat(viewA, View.SCALE_X, from, to).apply {
            this.duration = duration
        }
        val scaleYAnimE = ObjectAnimator.ofFloat(viewA, View.SCALE_Y, from, to).apply {
            this.duration = duration
        }
        val scaleXAnimA = ObjectAnimator.ofFloat(viewD, View.SCALE_X, from, to).apply {
            this.duration = duration
        }
        val scaleYAnimA = ObjectAnimator.ofFloat(viewD, View.SCALE_Y, from, to).apply {
            this.duration = duration
        }
        val scaleXAnimB = ObjectAnimator.ofFloat(viewC, View.SCALE_X, from, to).apply {
            this.duration = duration
        }
        val scaleYAnimB = ObjectAnimator.ofFloat(viewC, View.SCALE_Y, from, to).apply {
            this.duration = duration
        }
        val scaleXAnimC = ObjectAnimator.ofFloat(viewE, View.SCALE_X, from, to).apply {
            this.duration = duration
        }
        val scaleYAnimC = ObjectAnimator.ofFloat(viewE, View.SCALE_Y, from, to).apply {
            this.duration = duration
        }
        val scaleXAnimD = ObjectAnimator.ofFloat(viewF, View.SCALE_X, from, to).apply {
            this.duration = duration
        }
        val scaleYAnimD = ObjectAnimator.ofFloat(viewF, View.SCALE_Y, from, to).apply {
            this.duration = duration
        }
        val set = AnimatorSet()
        set.play(scaleXAnimA)
                .with(scaleYAnimA)
                .with(scaleXAnimB)
                .with(scaleYAnimB)
                .with(scaleXAnimC)
                .with(scaleYAnimC)
                .with(scaleXAnimD)
                .with(scaleYAnimD)
                .with(scaleXAnimE)
                .with(scaleYAnimE)
        return set
    }

    override fun onDestroy() {
        // The view model is unloaded before the base teardown runs.
        viewModel.onUnload()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just after creation, so coming back to the screen requests the
        // status again.
        viewModel.getAuthStatusAndSmileGid(true)
        sendEnterPageEvent("授信审核中")
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause; onResume makes the status request again.
        viewModel.stopPolling()
        sendLeavePageEvent("授信审核中")
    }
}
