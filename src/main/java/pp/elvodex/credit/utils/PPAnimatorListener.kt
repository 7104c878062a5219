/*
 * Lets subclasses override only the animator callbacks they need, since each of the four overrides
 * here does nothing.
 */
package pp.elvodex.credit.utils

import android.animation.Animator

// Default empty implementation of AnimatorListener.
open class PPAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
