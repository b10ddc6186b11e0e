/*
 * Opens DonationActivity for the donation in the tapped card's bucket, passed as the donation
 * extra, with a right-to-left slide.
 */
package app.discover

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.donations.DonationActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

class DonationClickHandler(private val holder: DonationCard) : (View) -> Unit {


    override fun invoke(view: View) {
        // The card must sit in a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        val activity = FragmentComponentManager.findActivity(holder.context) as BaseActivity
        val intent = Intent(activity, DonationActivity::class.java)
        intent.putExtra("donation", holder.bucket.donation)
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left
        )
    }
}
