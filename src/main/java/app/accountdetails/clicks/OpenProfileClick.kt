/*
 * Click handler that opens the profile screen without expecting a result, then replaces the
 * default transition with the same right-to-left slide used by the other account detail clicks.
 */
package app.accountdetails.clicks

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity

internal class OpenProfileClick(private val activity: AccountDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(
            Intent(
                activity, ProfileActivity::class.java,
            ),
        )
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left,
        )
    }
}
