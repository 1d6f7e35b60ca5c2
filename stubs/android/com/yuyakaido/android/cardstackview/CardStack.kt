// Stand-in for yuyakaido's CardStackView, which the registry does not serve: a RecyclerView that
// shows its adapter's items as a stack of cards. The top card is swiped by dragging it past the
// threshold in an allowed direction, or by swipe() with the layout manager's animation setting;
// each swipe moves the stack on by one card and is reported to the CardStackListener. Only the
// members the app calls are here.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

enum class Direction { Left, Right, Top, Bottom }

enum class Duration(val duration: Int) { Fast(100), Normal(200), Slow(500) }

enum class StackFrom { None, Top, Bottom }

interface CardStackListener {
    fun onCardDragging(direction: Direction?, ratio: Float)
    fun onCardSwiped(direction: Direction?)
    fun onCardRewound()
    fun onCardCanceled()
    /**
     * The library calls onCardAppeared as each new top card shows; nothing in this stub ever calls
     * it, so only dragging, swiped, canceled, rewound and disappeared are reported.
     */
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}

class SwipeAnimationSetting private constructor(val direction: Direction, val duration: Int, val interpolator: Interpolator) {
    class Builder {
        private var direction = Direction.Right
        private var duration = Duration.Normal.duration
        private var interpolator: Interpolator = AccelerateInterpolator()
        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = SwipeAnimationSetting(direction, duration, interpolator)
    }
}

class CardStackLayoutManager(context: Context, private val listener: CardStackListener) : RecyclerView.LayoutManager() {
    var topPosition = 0
        private set
    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    private var maxDegree = 20f
    private var swipeThreshold = 0.3f
    private var translationInterval = 8f
    private var directions = listOf(Direction.Left, Direction.Right)
    private var overlayInterpolator: Interpolator = LinearInterpolator()
    internal var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
        private set

    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom }
    fun setVisibleCount(count: Int) { visibleCount = count }
    fun setMaxDegree(degree: Float) { maxDegree = degree }
    fun setSwipeThreshold(threshold: Float) { swipeThreshold = threshold }
    fun setTranslationInterval(interval: Float) { translationInterval = interval }
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setOverlayInterpolator(interpolator: Interpolator) { overlayInterpolator = interpolator }
    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) { swipeAnimationSetting = setting }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * Lays out the visible cards on one spot, the top card last so that it is drawn over the rest.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        for (position in min(topPosition + visibleCount, state.itemCount) - 1 downTo topPosition) {
            val card = recycler.getViewForPosition(position)
            addView(card)
            measureChildWithMargins(card, 0, 0)
            layoutDecoratedWithMargins(card, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val depth = position - topPosition
            card.translationX = 0f
            card.rotation = 0f
            card.translationY = when (stackFrom) {
                StackFrom.Bottom -> depth * translationInterval
                StackFrom.Top -> -depth * translationInterval
                StackFrom.None -> 0f
            }
            card.scaleX = 1f - depth * 0.05f
            card.scaleY = card.scaleX
        }
    }

    internal fun topCard(): View? = if (childCount > 0) getChildAt(childCount - 1) else null

    internal fun drag(card: View, dx: Float, dy: Float) {
        card.translationX = dx
        card.translationY = dy
        card.rotation = maxDegree * (dx / width.coerceAtLeast(1)).coerceIn(-1f, 1f)
        listener.onCardDragging(direction(dx, dy), overlayInterpolator.getInterpolation(ratio(dx, dy)))
    }

    internal fun release(card: View, dx: Float, dy: Float): Direction? {
        val direction = direction(dx, dy)
        if (direction != null && direction in directions && ratio(dx, dy) >= swipeThreshold) return direction
        card.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(Duration.Fast.duration.toLong()).start()
        listener.onCardCanceled()
        return null
    }

    /** The adapter's whole list was replaced: the stack starts again at its first card. */
    internal fun reset() {
        topPosition = 0
    }

    /**
     * The library animates the rewound card back in; here it just reappears on the next layout,
     * and onCardRewound is called at once.
     */
    internal fun rewound() {
        if (topPosition == 0) return
        topPosition--
        requestLayout()
        listener.onCardRewound()
    }

    internal fun swiped(card: View, direction: Direction) {
        listener.onCardDisappeared(card, topPosition)
        topPosition++
        listener.onCardSwiped(direction)
        requestLayout()
    }

    private fun direction(dx: Float, dy: Float) = when {
        dx == 0f && dy == 0f -> null
        abs(dx) >= abs(dy) -> if (dx < 0) Direction.Left else Direction.Right
        else -> if (dy < 0) Direction.Top else Direction.Bottom
    }

    private fun ratio(dx: Float, dy: Float) =
        maxOf(abs(dx) / width.coerceAtLeast(1), abs(dy) / height.coerceAtLeast(1)).coerceAtMost(1f)
}

class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var downX = 0f
    private var downY = 0f

    private val cards get() = layoutManager as? CardStackLayoutManager

    private val dataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            cards?.reset()
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
    }

    /**
     * Brings the last swiped card back on top of the stack.
     */
    fun rewind() {
        cards?.rewound()
    }

    /**
     * Swipes the top card away in the direction of the layout manager's animation setting.
     */
    fun swipe() {
        val manager = cards ?: return
        val card = manager.topCard() ?: return
        val setting = manager.swipeAnimationSetting
        card.animate()
            .translationX(when (setting.direction) { Direction.Left -> -2f * width; Direction.Right -> 2f * width; else -> 0f })
            .translationY(when (setting.direction) { Direction.Top -> -2f * height; Direction.Bottom -> 2f * height; else -> 0f })
            .setDuration(setting.duration.toLong())
            .setInterpolator(setting.interpolator)
            .withEndAction { manager.swiped(card, setting.direction) }
            .start()
    }

    /**
     * A tap goes to the card itself; a drag past the touch slop is taken over to move the card.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        val slop = ViewConfiguration.get(context).scaledTouchSlop
        return event.actionMasked == MotionEvent.ACTION_MOVE && cards?.topCard() != null &&
            (abs(event.x - downX) > slop || abs(event.y - downY) > slop)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val manager = cards ?: return super.onTouchEvent(event)
        val card = manager.topCard() ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y }
            MotionEvent.ACTION_MOVE -> manager.drag(card, event.x - downX, event.y - downY)
            // Unlike the library, a swipe by hand replaces the manager's animation setting, so a
            // later swipe() goes in the dragged direction at the Fast duration until the app sets
            // its own setting again.
            MotionEvent.ACTION_UP -> manager.release(card, event.x - downX, event.y - downY)?.let { direction ->
                manager.setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(direction)
                    .setDuration(Duration.Fast.duration).build())
                swipe()
            }
            MotionEvent.ACTION_CANCEL -> manager.release(card, 0f, 0f)
        }
        return true
    }
}
