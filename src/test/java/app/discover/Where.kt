package app.discover

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.di.BaseApplication
import app.di.SingletonComponentImpl
import app.locationpicker.LocationMapManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device's place (what its location services last reported) and the app's object graph. */
internal object Where {
    const val CPH_LAT = 55.676
    const val CPH_LNG = 12.568
    const val LON_LAT = 51.507
    const val LON_LNG = -0.128

    /** Puts the device at [lat],[lng] with location permission, as the app's location manager sees it. */
    fun deviceAt(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        // The app's location manager is a process-wide singleton bound to the first context it saw.
        val ctx = LocationMapManager.getOrCreate(app).context
        for (a in setOf(app, ctx.applicationContext as Application)) {
            shadowOf(a).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        val manager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    fun component() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as SingletonComponentImpl
}
