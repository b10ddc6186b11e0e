package app.user

import android.content.Context
import android.view.View
import com.facebook.CallbackManager
import com.facebook.FacebookException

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
}
