package app.dravetia.feature.profile.interests.listeners

import android.animation.ValueAnimator
import app.dravetia.feature.profile.interests.NaughtyMeterView

class NaughtyMeterHeightListener(private val meterView: NaughtyMeterView, private val animator: ValueAnimator): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = meterView.binding.todoView.layoutParams
        // Reads the captured animator, not the callback argument; its value must be an Int, as
        // from ValueAnimator.ofInt, or the cast throws.
        params.height = animator.animatedValue as Int
        meterView.binding.todoView.layoutParams = params
    }
}
