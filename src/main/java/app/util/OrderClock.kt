@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package app.util

import android.content.Context
import android.provider.Settings

/**
 * True when the device clock is set by hand (automatic date and time off), so order countdowns
 * measure against the server's clock (DateFormatter.serverNow) rather than the device's.
 */
fun useServerTime(context: Context): Boolean =
    Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 1) == 0
