package app.util

import android.content.Context
import android.provider.Settings

/**
 * True when the system's animator duration scale is 0, i.e. animations are switched off (developer
 * options, accessibility "remove animations", test devices). The main screen's explanation popup
 * is an animated overlay, so it is skipped then.
 */
fun Context.isPopupDisabled(): Boolean =
    Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f
