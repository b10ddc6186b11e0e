package app.map.markers

import android.animation.ValueAnimator
import android.os.RemoteException
import android.util.Log

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.clustering.ClusterItem

import java.util.ArrayList

class MarkerAnimationListener(
    private val renderer: ClusterMarkerRenderer,
    private val item: ClusterItem?,
    private val markers: ArrayList<BitmapDescriptor>,
    private val onComplete: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animationState: ValueAnimator) {
        try {
            // The marker is looked up again on every frame; if none is found, the frame is
            // skipped.
            val markerToAnimate = renderer.getMarker(item)
            markerToAnimate?.apply {
                // The animated value indexes markers, so the animator must run over 0 to size - 1.
                val index = animationState.animatedValue as Int
                val icon: BitmapDescriptor? = markers[index]
                // Swap the marker icon for the current animation frame
                setIcon(icon)
                try {
                    // setIcon above has sent the frame to the map; nothing more to call here.
                } catch (remoteException: RemoteException) {
                    throw RuntimeRemoteException(remoteException)
                }
                // onComplete runs once, on the final frame of the animation.
                if (animationState.animatedFraction >= 1f) {
                    onComplete.invoke()
                }
            }
        } catch (e: Exception) {
            Log.d("BrowseMap", "getMarker Exception: ${e.stackTrace} ")
        }
    }
}
