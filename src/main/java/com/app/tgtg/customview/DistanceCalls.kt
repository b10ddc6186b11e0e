package com.app.tgtg.customview

import androidx.recyclerview.widget.RecyclerView
import app.discover3.DiscoverViewBinding
import app.widget.favourites.FavouritesWidgetHelper

// The names DiscoverLocationView and DiscoverSearchView use for shared helpers.

/** Labels a radius already in the user's unit ("12 km", "5 mi"). */
internal fun FavouritesWidgetHelper.formatDistanceUnit(radius: Double): String = formatRadius(radius)

/** Converts a radius in km to the user's unit, capped at the largest radius offered. */
internal fun FavouritesWidgetHelper.clampDistance(km: Double): Double = capRadius(km)

/** Whether the user's country uses miles. */
internal fun FavouritesWidgetHelper.isUsCountry(): Boolean = usesImperialUnits()

/** The discover screen's list of buckets. */
internal val DiscoverViewBinding.bucketListRecyclerView: RecyclerView get() = recyclerView
