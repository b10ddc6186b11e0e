package com.app.tgtg.activities.locationpicker

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.location.Location
import android.util.AttributeSet
import android.view.View
import app.locationpicker.OverlayAlphaListener
import app.locationpicker.OverlayRevealListener
import app.map.MapAdapter

/**
 * Dims the map in the location picker except for a circle around the picked point, whose radius is
 * the chosen search distance. The point is the middle of the part of the view above the bottom
 * sheet ([setOffset]); the circle is sized in metres through the map's projection ([setMap]).
 */
class LocationPickerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** How strongly the outside of the circle is dimmed, 0 (not at all) to 1. */
    var alphaValue = 0f

    /** Set once the overlay has been shown. */
    var revealed = false

    /** How far the circle has grown to its full radius, 0 to 1. */
    var animationProgress = 1f

    /** Set while the user drags the distance slider; the circle is drawn again by [updateDistance]. */
    var isChangingDistance = false

    private var distanceMeters = 0.0
    private var bottomOffset = 0
    private var map: MapAdapter? = null

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val path = Path()

    fun setMap(map: MapAdapter) {
        this.map = map
        invalidate()
    }

    /** The height in pixels covered by the bottom sheet, kept out of the centring. */
    fun setOffset(offset: Int) {
        bottomOffset = offset
        invalidate()
    }

    /** Redraws the circle for a distance of [distance] metres. */
    fun updateDistance(distance: Double) {
        distanceMeters = distance
        isChangingDistance = false
        invalidate()
    }

    /** The camera reached the distance circle's zoom: the circle of [distance] metres is drawn again. */
    fun centerOn(distance: Double) = updateDistance(distance)

    /** Fades the dimming in. */
    fun show() {
        val animator = ValueAnimator.ofFloat(alphaValue, 1f)
        animator.addUpdateListener(OverlayRevealListener(this, animator))
        animator.duration = FADE_DURATION
        animator.start()
    }

    /** Fades the dimming out. */
    fun reset() {
        revealed = false
        val animator = ValueAnimator.ofFloat(alphaValue, 0f)
        animator.addUpdateListener(OverlayAlphaListener(this, animator))
        animator.duration = FADE_DURATION
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (alphaValue <= 0f) return
        dimPaint.alpha = (MAX_DIM_ALPHA * alphaValue).toInt()

        val centerX = width / 2f
        val centerY = (height - bottomOffset) / 2f
        val radius = radiusPixels(centerX.toInt(), centerY.toInt()) * animationProgress

        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (radius > 0f && !isChangingDistance) {
            path.addCircle(centerX, centerY, radius, Path.Direction.CW)
        }
        canvas.drawPath(path, dimPaint)
    }

    /**
     * The circle radius on screen: the distance in metres divided by the metres one pixel spans
     * at the centre, measured over [SAMPLE_PIXELS] pixels. 0 without a map or a distance.
     */
    private fun radiusPixels(centerX: Int, centerY: Int): Float {
        val map = map ?: return 0f
        if (distanceMeters <= 0.0) return 0f
        val center = map.fromScreenPoint(Point(centerX, centerY))
        val side = map.fromScreenPoint(Point(centerX + SAMPLE_PIXELS, centerY))
        val result = FloatArray(1)
        Location.distanceBetween(center.lat, center.lng, side.lat, side.lng, result)
        if (result[0] <= 0f) return 0f
        return (distanceMeters * SAMPLE_PIXELS / result[0]).toFloat()
    }

    private companion object {
        const val FADE_DURATION = 300L
        const val MAX_DIM_ALPHA = 128
        const val SAMPLE_PIXELS = 100
    }
}
