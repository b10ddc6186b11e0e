package app.user

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Google sign-in for the login flow: the activity starts [googleClient]'s sign-in intent, and the
 * result it gets back is handed to [callback] (an id token, or a cancel).
 */
class GoogleLogin(activity: Activity) {

    interface Callback {
        fun onSuccess(token: String)

        fun onCancel()
    }

    val googleClient: GoogleSignInClient = GoogleSignIn.getClient(
        activity,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
    )

    var callback: Callback? = null

    val listener: Callback?
        get() = callback
}
