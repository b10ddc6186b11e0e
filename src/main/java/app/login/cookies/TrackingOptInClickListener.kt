package app.login.cookies

import android.view.View
import app.databinding.CookiesDialogBinding

/**
 * The analytics and marketing toggle: the edited consent follows its checked state.
 */
class TrackingOptInClickListener(
    private val fragment: CookiesDialogFragment,
    private val binding: CookiesDialogBinding,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.setOptedIn(binding.analyticsToggle.isChecked)
    }
}
