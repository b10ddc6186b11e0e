/*
 * Sets the activity's progress view to GONE, and throws NullPointerException while binding is
 * null.
 */
package app.login.email

import com.app.tgtg.activities.login.email.EmailAccessActivity

import android.view.View

class HideProgressLambda(private val activity: EmailAccessActivity) : () -> Unit {
    override fun invoke() {
        activity.binding!!.progressView.visibility = View.GONE
    }
}
