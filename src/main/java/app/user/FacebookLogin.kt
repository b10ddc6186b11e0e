package app.user

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Facebook login for the login flow, started by a click on [button]. The activity passes its
 * results to [callbackManager], which reports to [callback] (an access token, an error or a
 * cancel).
 */
class FacebookLogin(val context: Context, val button: View) {

    interface Callback {
        fun onSuccess(token: String)

        fun onError(error: FacebookException)

        fun onCancel()
    }

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    var callback: Callback? = null

    init {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                callback?.onSuccess(result.accessToken.token)
            }

            override fun onCancel() {
                callback?.onCancel()
            }

            override fun onError(error: FacebookException) {
                callback?.onError(error)
            }
        })
        button.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(activityOf(context), listOf("public_profile", "email"))
        }
    }

    /** The activity behind [context] (a fragment's context wraps it). */
    private fun activityOf(context: Context): Activity =
        context as? Activity ?: activityOf((context as ContextWrapper).baseContext)
}
