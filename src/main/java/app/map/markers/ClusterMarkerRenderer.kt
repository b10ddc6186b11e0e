package app.map.markers

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.util.Log
import android.view.animation.LinearInterpolator

import com.app.tgtg.R
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.map.cluster.MapItem
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.model.RuntimeRemoteException

import app.util.dpToPx
import app.util.hasItemsAvailable

import qa.n0_2

import java.util.HashMap

/**
 * Draws cluster items as circles colored by availability and animates one marker through icon
 * frames that grow in size.
 */
class ClusterMarkerRenderer(
    private val context: Context,
    map: ee.a_2,
    private val clusterManager: cj.c_2<cj.b_2>,
    private val showAvailability: Boolean,
    private val zoomLevel: () -> Float,
    ) : ej.b_2<cj.b_2>(context, map, clusterManager), MarkerAnimationHost {
    override fun n(size: Int): Int {
        return g0.a_2.b(context, R.color.primary_30)
    }

	/**
	 * Filled by q and emptied by clearCache; animations use it to find an item's marker.
	 */
	private val markerDataSet = HashMap<cj.b_2, ge.e_2>()
	private var greenMarkerIcon: ge.a_2 = drawableToIcon(g0.a_2.c_2.b(context, R.drawable.green_item_circle))
	private var amberMarkerIcon: ge.a_2 = drawableToIcon(g0.a_2.c_2.b(context, R.drawable.yellow_item_circle))
	private var grayMarkerIcon: ge.a_2 = drawableToIcon(g0.a_2.c_2.b(context, R.drawable.gray_item_circle))
	private var animator: ValueAnimator? = null
	/**
	 * One frame per scale factor, and all three lists have the same length, so an index fits every
	 * list.
	 */
	private val grayAnimationIcons = arrayListOf<ge.a_2>()
	private val amberAnimationIcons = arrayListOf<ge.a_2>()
	private val greenAnimationIcons = arrayListOf<ge.a_2>()


	init {
		    val grayIcon: Drawable? =
            context.getResources()!!.getDrawable(R.drawable.gray_item_circle, null)
        // The frames run from 19dp up to about 28.5dp, so this 28dp source is mostly scaled down.
        val maxIconSize = dpToPx(28)

        val grayIconBitmap: Bitmap = drawableToBitmap(grayIcon!!, maxIconSize)

        val amberIcon: Drawable? =
            context.getResources()!!.getDrawable(R.drawable.yellow_item_circle, null)
        val amberIconBitmap: Bitmap = drawableToBitmap(amberIcon!!, maxIconSize)

        val greenIcon: Drawable? =
            context.getResources()!!.getDrawable(R.drawable.green_item_circle, null)
        val greenIconBitmap: Bitmap = drawableToBitmap(greenIcon!!, maxIconSize)

        // Scale factors from 1.0 up to 1.5 in steps of 0.05
        generateSequence(1f, ZoomStepLambda.instance)
            .takeWhile(ZoomThresholdPredicate.instance)
            .forEach {
                // At factor 1.25 this is dpToPx(19) * 1.25, truncated by toInt to whole pixels.
                val size = (dpToPx(19) * it).toInt()
                grayAnimationIcons.add(
                    n0_2.u(
                        Bitmap.createScaledBitmap(
                            grayIconBitmap, size, size, false
                        )
                    )
                )
                amberAnimationIcons.add(
                    n0_2.u(
                        Bitmap.createScaledBitmap(
                            amberIconBitmap, size, size, false
                        )
                    )
                )

                greenAnimationIcons.add(
                    n0_2.u(
                        Bitmap.createScaledBitmap(
                            greenIconBitmap, size, size, false
                        )
                    )
                )
            }

	}

	override fun r(cluster: cj.a_2<cj.b_2>): Boolean {
		return when {
			// The threshold on cluster.b() is 100 above zoom 17 and 6 otherwise; zoom exactly 17
			// uses 6.
			zoomLevel() > 17 -> cluster.b() > 100
			else -> cluster.b() > 6
		}
	}


	override fun p(item: cj.b_2, options: ge.f_2) {
		markerDataSet.clear()
		// With availability hidden, no icon is set here and options stay as passed in.
		if (showAvailability) {
			when (val data = (item as ClusterItemImpl).data) {
				                    is Item -> {
                        if (hasItemsAvailable(data)) {
                            // 1 to 4 gives amber with o = 1, and 5 or more gives green with o = 2.
                            // Zero or below falls to gray.
                            when (data.itemsAvailable) {
                                in 1..4 -> {
                                    options.e = amberMarkerIcon
                                    options.o = 1f
                                }
                                in 5..Int.MAX_VALUE -> {
                                    options.e = greenMarkerIcon
                                    options.o = 2f
                                }
                                else -> options.e = grayMarkerIcon
                            }
                        } else options.e = grayMarkerIcon
                    }
				else -> options.e = grayMarkerIcon
			}
		}
	}

	override fun q(clusterItem: cj.b_2, marker: ge.e_2) {
		// Only the first marker seen for an item is kept.
		if (!markerDataSet.containsKey(clusterItem)) {
			markerDataSet[clusterItem] = marker
		}
	}

	override fun clearCache() {
		markerDataSet.values.forEach {
			// A failure on one marker is logged and does not stop the rest or the clear below.
			runCatching {
				try {
					it.a.f()
				} catch (remoteException: RemoteException) {
					throw RuntimeRemoteException(remoteException)
				}
			}.onFailure { e ->
				zo.a_2.a.c("Exception Ignored: ${e.message}")
			}
		}
		markerDataSet.clear()
		animator = null
	}

    override fun cancelAnimation() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        // reverse() replays the frames backward through the still-attached listener, ending at
        // index 0, the smallest icon.
        animator?.reverse()
        animator = null
    }

    override fun animateMarker(
        marker: MapItem?,
        animationType: String,
        onAnimationComplete: () -> Unit
    ) {
        // The previous animation is stopped before the null check, so a null marker still cancels
        // it.
        cancelAnimation()

        if (marker == null) {
            return
        }

        // Any type other than few or many gets gray frames.
        val arrayOfIcons = when (animationType) {
            "few" -> amberAnimationIcons
            "many" -> greenAnimationIcons
            else -> grayAnimationIcons
        }

        // Null when no item's data equals marker.
        val markerToAnimate = clusterManager.e.a().firstOrNull { i -> (i as ClusterItemImpl).data == marker }

        try {
            // The index moves linearly over 250 ms, so each frame gets an equal share of the time.
            val valueAnimator = ValueAnimator.ofInt(0, arrayOfIcons.size - 1).apply {
                duration = 250
                interpolator = LinearInterpolator()

                val listener = MarkerAnimationListener(
                    this@ClusterMarkerRenderer,
                    markerToAnimate,
                    arrayOfIcons,
                    onAnimationComplete
                )

                addUpdateListener(listener)

                start()
            }
            animator = valueAnimator
        } catch (e: Exception) {
            Log.d("BrowseMap", "AnimateMarker Exception: ${e.stackTrace} ")
        }
    }

    companion object {
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, size: Int): Bitmap {

            val canvas = Canvas()
            // Draws into a fixed square, which stretches drawables that are not square.
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)
            drawable.setBounds(0, 0, size, size)
            drawable.draw(canvas)
            return bitmap
        }

	    @JvmStatic
	    fun drawableToIcon(drawable: Drawable?): ge.a_2 {
		    val canvas = Canvas()
		    // Uses the drawable's own size; one without an intrinsic size reports -1 and
		    // createBitmap throws.
		    val bitmap = Bitmap.createBitmap(
			    drawable!!.intrinsicWidth,
			    drawable.intrinsicHeight,
			    Bitmap.Config.ARGB_8888
		    )
		    canvas.setBitmap(bitmap)
		    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
		    drawable.draw(canvas)
		    return n0_2.u(bitmap)
	    }
    }
}
