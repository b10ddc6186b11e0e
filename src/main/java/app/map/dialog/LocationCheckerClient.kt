package app.map.dialog

import app.data.local.LocationChecker
import app.locationpicker.LocationMapManager

/** The shared location manager behind the checker (the one it builds from the same context). */
internal fun LocationChecker.getClient(): LocationMapManager = LocationMapManager.getOrCreate(context)
