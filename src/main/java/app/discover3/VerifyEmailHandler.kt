/*
 * On true, hides the verify-email banner and shows a long toast; false and null do nothing.
 */
package app.discover3

import android.widget.Toast
import com.app.tgtg.R

class VerifyEmailHandler(val fragment: DiscoverFragment) : Function1<Boolean?, Unit> {
    override fun invoke(isEmailVerified: Boolean?) {
        if (isEmailVerified != null && isEmailVerified) {
            fragment.hideVerifyEmailBanner()
            Toast.makeText(fragment.context, R.string.verify_email_title, Toast.LENGTH_LONG).show()
        }
    }
}
