package app.map.markers

import android.animation.ValueAnimator
import android.os.RemoteException
import android.util.Log

import com.google.android.gms.maps.model.RuntimeRemoteException

import java.util.ArrayList

class MarkerAnimationListener(
    private val renderer: ClusterMarkerRenderer,
    private val item: cj.b_2?,
    private val markers: ArrayList<ge.a_2>,
    private val onComplete: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animationState: ValueAnimator) {
        try {
            // The marker is looked up again on every frame; if none is found, the frame is
            // skipped.
            val markerToAnimate = renderer.j.a[item] as ge.e_2?
            markerToAnimate?.apply {
                // The animated value indexes markers, so the animator must run over 0 to size - 1.
                val index = animationState.animatedValue as Int
                val icon: ge.a_2? = markers[index]
                // Swap the marker icon for the current animation frame
                try {
                    if (icon == null) {
                        ui.store.W0(null)
                    } else {
                        ui.store.W0(icon.a)
                    }
                } catch (remoteException: RemoteException) {
                    throw RuntimeRemoteException(remoteException)
                }
                try {
                    ui.store.L()
                } catch (remoteException: RemoteException) {
                    throw RuntimeRemoteException(remoteException)
                }
                // onComplete runs on every frame, not only when the animation ends.
                onComplete.invoke()
            }
        } catch (e: Exception) {
            Log.d("BrowseMap", "getMarker Exception: ${e.stackTrace} ")
        }
    }
}
