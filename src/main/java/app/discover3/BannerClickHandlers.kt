package app.discover3

import android.content.Intent
import android.view.View
import app.data.local.UserDataManager
import app.databinding.EmptyStateBinding2
import app.user.UserDataField
import app.util.setVisible
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity

/** A tap on the verify-email banner opens the e-mail field of the account data screen. */
class VerifyEmailClickHandler(val fragment: DiscoverFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.requireActivity()
        val intent = Intent(activity, EditDataActivity::class.java)
        intent.putExtra("DATA", UserDataField.EMAIL)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}

/** The panic banner itself takes taps so they do not reach the list below it; nothing happens. */
class PanicBannerClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}

/**
 * Closing the panic banner hides it for the rest of the session (the dismissal is kept in memory
 * only) and gives the list its top padding back.
 */
class PanicCloseClickHandler(val holder: EmptyStateBinding2, val fragment: DiscoverFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        UserDataManager.panicDismissed = true
        holder.panicBanner.setVisible(false)
        fragment.updateTopInsets(0)
    }
}
