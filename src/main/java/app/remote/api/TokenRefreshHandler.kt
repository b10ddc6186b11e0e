/*
 * Turns a token refresh response into the Observable to run next: success stores the new tokens
 * and returns the continuation, while failure ends with an empty Observable.
 */
package app.remote.api

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.v1_2
import com.app.tgtg.model.remote.RefreshTokenResult
import app.data.local.UserDataManager
import app.util.logoutWithStatus
import io.reactivex.Observable
import retrofit2.Response

class TokenRefreshHandler(
    private val continuation: Observable<Any>,
    private val context: Context
) : (Response<*>) -> Any {

    override fun invoke(refreshResponse: Response<*>): Any {
        return if (refreshResponse.isSuccessful) {
            // A null body on success stores nothing yet still returns the continuation.
            val data = refreshResponse.body() as RefreshTokenResult?
            data?.let {
                UserDataManager.storeTokens(
                    it.accessToken,
                    it.refreshToken,
                    it.accessTokenTtlSeconds
                )
            }
            continuation
        } else {
            val code = refreshResponse.code()
            // Both 401 and 403 log out with matching status text; other codes, such as 500, post a
            // task to the UI thread, which needs context to be an Activity.
            when (code) {
                401, 403 -> {
                    logoutWithStatus(
                        context,
                        if (code == 401) "Unauthorized" else "Forbidden"
                    )
                    Observable.empty<Any>()
                }

                else -> {
                    (context as Activity).runOnUiThread(v1_2(10, context))
                    Observable.empty<Any>()
                }
            }
        }
    }
}
