/*
 * Opens the bucket detail screen when a discover bucket is tapped. It first publishes the tapped
 * bucket and its display type on MessageClickHandler's shared fields. It then starts
 * BrowseBucketActivity with the display type and title as extras and plays a right-to-left slide.
 */
package app.discover

import android.app.Activity
import android.content.Intent
import android.view.View
import app.browsebuckets.MessageClickHandler
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

class BrowseBucketClickHandler(
    private val holder: BrowseBucketView
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.bucket.let { bucket ->
            MessageClickHandler.bucketType = bucket.displayType ?: ""
            MessageClickHandler.bucket = bucket
            val intent =
                Intent(holder.context, BrowseBucketActivity::class.java)
            intent.putExtra("DISPLAY_TYPE", bucket.displayType)
            intent.putExtra("TITLE", bucket.bucketTitle)
            (FragmentComponentManager.findActivity(holder.context) as Activity).also { activity ->
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }
    }
}
