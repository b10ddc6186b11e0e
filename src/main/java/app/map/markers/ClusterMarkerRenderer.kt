/*
 * Draws map items for the clustering library: groups become clusters once they pass a
 * zoom-dependent size, and single markers get a color and stacking order from their available
 * count. Icons are built at construction, one per color for plain markers and a list of growing
 * bitmaps per color for selection. animateMarker runs a 250 ms ValueAnimator whose integer values
 * index one list, and MarkerAnimationListener sets the matching icon each frame. Only one animator
 * is held, so a new animation, cancelAnimation or clearCache drops the previous one.
 */
package app.map.markers

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.app.tgtg.R
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.map.cluster.MapItem
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import app.util.dpToPx
import app.util.hasItemsAvailable

import java.util.HashMap

class ClusterMarkerRenderer(
    private val context: Context,
    map: GoogleMap,
    private val clusterManager: ClusterManager<ClusterItem>,
    private val showAvailability: Boolean,
    private val zoomLevel: () -> Float,
    ) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager), MarkerAnimationHost {
    override fun getColor(size: Int): Int {
        return ContextCompat.getColor(context, R.color.primary_30)
    }

	/**
	 * Filled by onClusterItemRendered and emptied by clearCache; animations use it to find an item's marker.
	 */
	private val markerDataSet = HashMap<ClusterItem, Marker>()
	private var greenMarkerIcon: BitmapDescriptor = drawableToIcon(ContextCompat.getDrawable(context, R.drawable.green_item_circle))
	private var amberMarkerIcon: BitmapDescriptor = drawableToIcon(ContextCompat.getDrawable(context, R.drawable.yellow_item_circle))
	private var grayMarkerIcon: BitmapDescriptor = drawableToIcon(ContextCompat.getDrawable(context, R.drawable.gray_item_circle))
	/**
	 * Held so cancelAnimation can reach the latest animation; it is null before the first one and
	 * after cancelAnimation or clearCache.
	 */
	private var animator: ValueAnimator? = null
	/**
	 * Init fills the three lists in lockstep, so one index gives the same size in all three
	 * colors; they are declared above init because Kotlin runs initializers in text order.
	 */
	private val grayAnimationIcons = arrayListOf<BitmapDescriptor>()
	private val amberAnimationIcons = arrayListOf<BitmapDescriptor>()
	private val greenAnimationIcons = arrayListOf<BitmapDescriptor>()


	init {
		    val grayIcon: Drawable? =
            context.getResources()!!.getDrawable(R.drawable.gray_item_circle, null)
        // Each color is drawn once into a 28 dp square bitmap, and every frame is scaled from that
        // bitmap.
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
                // Truncated to whole pixels, e.g. with 57 px for 19 dp, factor 1.5 gives 85.5, so
                // 85 px; scaling uses no filtering.
                val size = (dpToPx(19) * it).toInt()
                grayAnimationIcons.add(
                    BitmapDescriptorFactory.fromBitmap(
                        Bitmap.createScaledBitmap(
                            grayIconBitmap, size, size, false
                        )
                    )
                )
                amberAnimationIcons.add(
                    BitmapDescriptorFactory.fromBitmap(
                        Bitmap.createScaledBitmap(
                            amberIconBitmap, size, size, false
                        )
                    )
                )

                greenAnimationIcons.add(
                    BitmapDescriptorFactory.fromBitmap(
                        Bitmap.createScaledBitmap(
                            greenIconBitmap, size, size, false
                        )
                    )
                )
            }

	}

	override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>): Boolean {
		// E.g. 50 items at zoom 18 stay separate markers, while 7 items at zoom 17 form a cluster;
		// zoomLevel is read on every check.
		return when {
			// The threshold on cluster.size is 100 above zoom 17 and 6 otherwise; zoom exactly 17
			// uses 6.
			zoomLevel() > 17 -> cluster.size > 100
			else -> cluster.size > 6
		}
	}


	/**
	 * With showAvailability false the options are left untouched and the library's default icon is
	 * used; when it is true, an item that is not a ClusterItemImpl throws ClassCastException.
	 */
	override fun onBeforeClusterItemRendered(item: ClusterItem, options: MarkerOptions) {
		if (showAvailability) {
			when (val data = (item as ClusterItemImpl).data) {
				                    is Item -> {
                        // Items failing hasItemsAvailable are gray whatever their count; gray
                        // keeps the default zIndex, so amber and green draw above it.
                        if (hasItemsAvailable(data)) {
                            // 1 to 4 gives amber with zIndex 1, and 5 or more gives green with zIndex 2.
                            // Zero or below falls to gray.
                            when (data.itemsAvailable) {
                                in 1..4 -> {
                                    options.icon(amberMarkerIcon)
                                    options.zIndex(1f)
                                }
                                in 5..Int.MAX_VALUE -> {
                                    options.icon(greenMarkerIcon)
                                    options.zIndex(2f)
                                }
                                else -> options.icon(grayMarkerIcon)
                            }
                        } else options.icon(grayMarkerIcon)
                    }
				else -> options.icon(grayMarkerIcon)
			}
		}
	}

	/**
	 * The first marker recorded for an item is kept until clearCache empties the map; later
	 * renders of that item do not replace it.
	 */
	override fun onClusterItemRendered(clusterItem: ClusterItem, marker: Marker) {
		if (!markerDataSet.containsKey(clusterItem)) {
			markerDataSet[clusterItem] = marker
		}
	}

	/**
	 * A failing removal is logged and skipped so the remaining markers are still removed; the
	 * animator reference is then dropped without being cancelled.
	 */
	override fun clearCache() {
		markerDataSet.values.forEach {
			runCatching {
				it.remove()
			}.onFailure { e ->
				timber.log.Timber.e("Exception Ignored: ${e.message}")
			}
		}
		markerDataSet.clear()
		animator = null
	}

    /** Also drops the items, so a later clustering draws none of the old markers again. */
    override fun clear() {
        clusterManager.clearItems()
        clearCache()
    }

    /**
     * The held animator is released at the end either way, so a repeat call does nothing until
     * animateMarker stores a new one.
     */
    override fun cancelAnimation() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        animator?.reverse()
        animator = null
    }

    override fun animateMarker(
        marker: MapItem?,
        animationType: String,
        onAnimationComplete: () -> Unit
    ) {
        // Runs before the null check, so passing null only stops the current animation.
        cancelAnimation()

        if (marker == null) {
            return
        }

        // "few" picks amber, "many" picks green, and any other string picks gray.
        val arrayOfIcons = when (animationType) {
            "few" -> amberAnimationIcons
            "many" -> greenAnimationIcons
            else -> grayAnimationIcons
        }

        // Matches by data equality over all items in the cluster manager's algorithm; with no
        // match the listener receives null.
        val markerToAnimate = clusterManager.algorithm.items.firstOrNull { i -> (i as ClusterItemImpl).data == marker }

        try {
            // Values run linearly from 0 to the last icon index, e.g. 11 icons give 0 to 10,
            // ending on the largest frame.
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
            // Kept only after start succeeded; if anything above throws, it is logged and no
            // animator is held.
            animator = valueAnimator
        } catch (e: Exception) {
            Log.d("BrowseMap", "AnimateMarker Exception: ${e.stackTrace} ")
        }
    }

    companion object {
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, size: Int): Bitmap {

            val canvas = Canvas()
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)
            drawable.setBounds(0, 0, size, size)
            drawable.draw(canvas)
            return bitmap
        }

	    @JvmStatic
	    fun drawableToIcon(drawable: Drawable?): BitmapDescriptor {
		    val canvas = Canvas()
		    val bitmap = Bitmap.createBitmap(
			    drawable!!.intrinsicWidth,
			    drawable.intrinsicHeight,
			    Bitmap.Config.ARGB_8888
		    )
		    canvas.setBitmap(bitmap)
		    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
		    drawable.draw(canvas)
		    return BitmapDescriptorFactory.fromBitmap(bitmap)
	    }
    }
}
