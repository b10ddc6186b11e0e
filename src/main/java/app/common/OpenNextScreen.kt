package app.common

import android.app.Activity
import extensions.navigateToDestinations

/**
 * A post-purchase screen is done: it is dropped from the head of [destinations] and the next
 * screen of the queue opens (or the queue ends and [activity] closes).
 */
fun openNextScreen(activity: Activity, receiptId: String?, destinations: ArrayList<String>) {
    val rest = ArrayList(destinations.drop(1))
    navigateToDestinations(activity, receiptId, rest)
}
