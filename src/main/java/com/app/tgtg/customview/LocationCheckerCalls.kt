package com.app.tgtg.customview

import android.content.Context
import app.data.local.LocationChecker
import app.locationpicker.LocationMapManager

// The call forms GenericErrorView uses for the shared location checker and its client.

/** The app-wide checker, built from [context] on first use. */
internal fun LocationChecker.Companion.getInstance(context: Context): LocationChecker = getOrCreate(context)

/** The shared location client the checker works through (the same instance it builds lazily). */
internal fun LocationChecker.getClient(): LocationMapManager = LocationMapManager.getOrCreate(context)

/** Whether the device's location service is switched on. */
internal fun LocationMapManager.isEnabled(): Boolean = isLocationEnabled()
