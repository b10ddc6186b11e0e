/*
 * Draws a dashed circle over the map when the visible area reaches farther from its center than a
 * distance cap, and keeps a search radius in km or miles depending on country. updateRadius
 * projects two screen points near the center through the map adapter, turns their separation into
 * meters per pixel, and picks a radius. It also picks the circle's pixel size and whether the view
 * shows. dispatchDraw paints the circle into an off-screen bitmap and copies it onto the canvas.
 * setMap must be called first, and the circle is drawn only while visible is true.
 */
package com.app.tgtg.activities.main.fragments.browse.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.location.Location
import android.util.AttributeSet
import android.view.View
import com.app.tgtg.R
import app.locale.isUsCountry
import display.dpToPx
import map.MapAdapter
import resources.ColorResolver
import app.util.convertMilesToKm
import kotlin.math.pow
import kotlin.math.sqrt

class BrowseMapOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Off-screen buffer made lazily at the view's size on the first visible draw and dropped
     * whenever visible is false.
     */
    var bitmap: Bitmap? = null
    var bitmapCanvas: Canvas? = null
    private val bitmapPaint = Paint()
    private val usCountry: Boolean = isUsCountry()
    private var radius = 10000.0
    private var map: MapAdapter? = null
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(dpToPx(8), dpToPx(8)), 0f)
        color = ColorResolver.getColor(context, R.color.primary_30)
        strokeWidth = dpToPx(3)
    }
    /**
     * Circle radius in pixels; only updated when the cap is exceeded.
     */
    var circleRadius = 0.0
    /**
     * Gate for drawing, separate from the View's own visibility.
     */
    var visible = false

    fun updateRadius() {
        // Without a map nothing is measured and all values keep their last state.
        val googleMap = map ?: return
        googleMap.update()
        // Two points 10 px apart vertically at the view's center give the local map scale.
        val latLng = googleMap.fromScreenLocation(Point(width / 2, height / 2))
        val latLng2 = googleMap.fromScreenLocation(Point(width / 2, height / 2 + 10))
        val location = Location("Middle point")
        location.latitude = latLng.latitude
        location.longitude = latLng.longitude

        val location2 = Location("Offset point")
        location2.latitude = latLng2.latitude
        location2.longitude = latLng2.longitude

        // Half of the view's diagonal, in pixels
        val distance = sqrt(
            (width / 2).toFloat().pow(2) +
                    (height / 2).toFloat().pow(2)
        ).toInt()
        // Meters per pixel, measured over a 10 px vertical offset
        val pixelDistanceKm = location.distanceTo(location2) / 10
        // Example: a 1080x1920 view gives sqrt(540²+960²) ≈ 1101 px, and at 20 m/px that is 22020
        // m; non-US cap 30000 m, so radius becomes 22.02 and the overlay stays hidden.
        val distanceMeters = (distance * pixelDistanceKm).toDouble()
        // The radius is kept in miles for US users, else in km
        if (distanceMeters > maxDistance) {
            // The cap converted to pixels: at 40 m/px the 30000 m non-US cap draws a 750 px
            // circle.
            circleRadius = maxDistance / pixelDistanceKm
            radius = maxDistance / if (!usCountry) 1000 else 1609
            visibility = VISIBLE
            invalidate()
        } else if (distanceMeters < minDistance) {
            // Below the minimum the radius is clamped up and no circle is shown.
            radius = minDistance / if (!usCountry) 1000 else 1609
            visibility = INVISIBLE
        } else {
            radius = distanceMeters / if (!usCountry) 1000 else 1609
            visibility = INVISIBLE
        }
    }

    /**
     * Cap in meters: 30 km, or 20 miles passed through convertMilesToKm, times 1000.
     */
    private val maxDistance
        get() = 1000 * (if (isUsCountry()) convertMilesToKm(20.0) else 30.0)

    private val minDistance
        get() = 1000 * (if (isUsCountry()) convertMilesToKm(1.0) else 1.0)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!visible) {
            bitmap = null
            return
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                bitmapCanvas = Canvas(it)
            }
        }
        // Clearing first stops the previous frame's circle from staying in the reused bitmap.
        bitmapCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        bitmapCanvas?.drawCircle(width / 2f, height / 2f, circleRadius.toFloat(), strokePaint)
        // Non-null here because the bitmap was created above when missing.
        canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
    }

    /**
     * For US users the given value goes through convertMilesToKm before being stored.
     */
    fun setRadius(newRadius: Double) {
        radius = if (usCountry) convertMilesToKm(newRadius) else newRadius
    }

    fun getCurrentRadius() = if (usCountry) convertMilesToKm(radius) else radius

    fun setMap(map: MapAdapter) {
        this.map = map
    }
}
