package app.dravetia.feature.profile.interests

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.dravetia.R
import app.dravetia.databinding.BadgeBaseBinding
import app.dravetia.feature.profile.interests.listeners.NaughtyMeterHeightListener
import app.dravetia.profile.Mood

class NaughtyMeterView(context: Context, attributeSet: AttributeSet?)
    : LinearLayout(context, attributeSet, 0) {
    companion object {
        private const val DEFAULT_COUNT: Int = 0
    }

    val binding: BadgeBaseBinding
    private val styledAttributes: TypedArray

    init {
        val inflater = LayoutInflater.from(context)
        // Attached to this layout, so the meter's views become this view's children.
        this.binding = DataBindingUtil.inflate<BadgeBaseBinding>(inflater, R.layout.view_naughty_meter, this, true)
        this.styledAttributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.NaughtyMeter, 0, 0)
    }

    /**
     * Read from the count attribute, defaulting to 0. The setter does not run for this initial
     * value, so no fill or background is applied until count is assigned.
     */
    var count: Int = this.styledAttributes.getInt(R.styleable.NaughtyMeter_count, DEFAULT_COUNT).also { this.styledAttributes.recycle() }
        set(value: Int) {
            field = value
            this.binding.setData(field)
            // Fill height: a sliver at 0, full at 18, otherwise count eighteenths
            var desiredHeight = this.binding.cardView.layoutParams.height
            // Integer division runs before the multiply. Example: a 360 px card gives 10 at 0, 100
            // at 5 and 360 at 18, while a 350 px card at 5 gives 19 × 5 = 95.
            when (field) {
                0 -> desiredHeight = desiredHeight / 36
                18 -> {}
                else -> desiredHeight = desiredHeight / 18 * field
            }
            // Animates from the fill's current height, so a new count moves smoothly from wherever
            // the last one ended.
            val animator = ValueAnimator.ofInt(this.binding.todoView.layoutParams.height, desiredHeight)
            animator.duration = 250
            // The listener is given both this view and the animator.
            animator.addUpdateListener(NaughtyMeterHeightListener(this, animator))
            animator.start()
            // Example: counts 0 to 2 use MYSTERIOUS, 3 to 9 use ADVENTUROUS, and 10 or more use
            // NAUGHTY.
            this.binding.todoView.background = (when {
                field < 3 -> Mood.MYSTERIOUS
                field < 10 -> Mood.ADVENTUROUS
                else -> Mood.NAUGHTY
            }).getMeterBackgroundDrawable(context)
        }
}
