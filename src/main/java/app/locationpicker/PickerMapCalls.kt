package app.locationpicker

import app.data.local.LocationChecker
import app.map.LatLng2
import app.map.MapAdapter

/**
 * The distance slider's form of [MapAdapter.animateCamera]: moves to [latiLong] at zoom [cirCleID]
 * (the zoom that fits the distance circle); [callback] runs when the move ends,
 * [onAnimationEndCallback] when it is cut short.
 */
internal fun MapAdapter.animateCamera(
    latiLong: LatLng2,
    cirCleID: Float,
    callback: () -> Unit,
    onAnimationEndCallback: () -> Unit
) = animateCamera(latLng = latiLong, zoom = cirCleID, onFinish = callback, onCancel = onAnimationEndCallback)

/** The shared location manager behind the checker, which finds the device position. */
internal fun LocationChecker.getLocationManager(): LocationMapManager = LocationMapManager.getOrCreate(context)
