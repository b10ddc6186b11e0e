package utils

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import settings.AppSettings2

/** The per-user preference file (see [AppSettings2.usersettings]). */
val usersettings: SharedPreferences get() = AppSettings2.usersettings

fun LatLngInfo.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toLatLngInfo(): LatLngInfo = LatLngInfo(latitude, longitude)

/** Draws the drawable at its intrinsic size (at least 1 x 1 px) into a bitmap marker icon. */
fun Drawable.toBitmapDescriptor(): BitmapDescriptor {
    val width = intrinsicWidth.coerceAtLeast(1)
    val height = intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, width, height)
    draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
