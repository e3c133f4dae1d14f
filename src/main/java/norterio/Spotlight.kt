package norterio

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

/** How the spotlight's background is drawn. */
enum class ShapeType { DEFAULT }

/** The hole a spotlight target cuts into the dimmed background, centred on its anchor. */
interface SpotlightShape {
    fun draw(canvas: Canvas, centerX: Float, centerY: Float, paint: Paint)
}

/** A rounded rectangle [height] by [width] with corner [radius]. */
class RectShape(private val height: Float, private val width: Float, private val radius: Float) : SpotlightShape {
    override fun draw(canvas: Canvas, centerX: Float, centerY: Float, paint: Paint) {
        val rect = RectF(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}

/** A circle of [radius]. */
class CircleShape(private val radius: Float) : SpotlightShape {
    override fun draw(canvas: Canvas, centerX: Float, centerY: Float, paint: Paint) {
        canvas.drawCircle(centerX, centerY, radius, paint)
    }
}

/** Hears the spotlight start and end. */
interface SpotlightCallback {
    fun onStarted()
    fun onEnded()
}

/** One step of a spotlight: the view lit ([anchor]), the hole's [shape] and the [overlay] shown over it. */
class SpotlightTarget private constructor(val anchor: View, val shape: SpotlightShape, val overlay: View) {
    class Builder {
        private var anchor: View? = null
        private var shape: SpotlightShape? = null
        private var overlay: View? = null

        fun setAnchor(anchor: View) = apply { this.anchor = anchor }
        fun setShape(shape: SpotlightShape) = apply { this.shape = shape }
        fun setOverlay(overlay: View) = apply { this.overlay = overlay }

        fun build() = SpotlightTarget(
            requireNotNull(anchor) { "no anchor" },
            shape ?: CircleShape(100f),
            requireNotNull(overlay) { "no overlay" }
        )
    }
}

/**
 * Dims the activity's screen but for its targets, one after another, each with its overlay:
 * [next] goes on to the next target (after the last it ends), [finish] ends at once.
 */
class Spotlight private constructor(
    private val activity: Activity,
    private val targets: List<SpotlightTarget>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val listener: SpotlightCallback?
) {
    private val view = SpotlightView(activity)
    private var index = -1
    private var ended = false

    /** The step shown (from 0), or -1 before the start. */
    val currentIndex: Int get() = index

    fun start() {
        if (targets.isEmpty()) return
        val decor = activity.window.decorView as ViewGroup
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        listener?.onStarted()
        show(0)
    }

    fun next() {
        if (ended || index < 0) return
        if (index + 1 < targets.size) show(index + 1) else finish()
    }

    fun finish() {
        if (ended || index < 0) return
        ended = true
        (view.parent as? ViewGroup)?.removeView(view)
        listener?.onEnded()
    }

    private fun show(position: Int) {
        index = position
        val target = targets[position]
        view.removeAllViews()
        (target.overlay.parent as? ViewGroup)?.removeView(target.overlay)
        view.target = target
        view.addView(target.overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.invalidate()
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            this.duration = this@Spotlight.duration
            this.interpolator = this@Spotlight.interpolator
        }.start()
    }

    class Builder(private val activity: Activity) {
        private var targets: List<SpotlightTarget> = emptyList()
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        private var listener: SpotlightCallback? = null

        fun setTargets(vararg targets: SpotlightTarget) = apply { this.targets = targets.toList() }
        fun setShape(shape: ShapeType) = this
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun setInterpolator(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }
        fun setListener(listener: SpotlightCallback) = apply { this.listener = listener }
        fun build() = Spotlight(activity, targets, duration, interpolator, listener)
    }

    /** The dimmed layer with the target's hole cut out, holding the target's overlay. */
    private class SpotlightView(context: Context) : FrameLayout(context) {
        var target: SpotlightTarget? = null
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val here = IntArray(2)
        private val there = IntArray(2)

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        override fun dispatchDraw(canvas: Canvas) {
            val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawColor(DIM)
            target?.let {
                getLocationInWindow(here)
                it.anchor.getLocationInWindow(there)
                val centerX = there[0] - here[0] + it.anchor.width / 2f
                val centerY = there[1] - here[1] + it.anchor.height / 2f
                it.shape.draw(canvas, centerX, centerY, clear)
            }
            canvas.restoreToCount(layer)
            super.dispatchDraw(canvas)
        }

        companion object {
            val DIM = Color.argb(0xCC, 0, 0, 0)
        }
    }
}
