package app.remote.api

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.v1_2
import com.app.tgtg.model.remote.RefreshTokenResult
import app.data.local.UserDataManager
import util.logoutWithStatus
import app.retrofit.coroutines.z_2

/**
 * Handles the refresh response: stores new tokens on success, otherwise signs out or hands off to
 * the UI thread.
 */
class TokenRefreshHandler(
    private val continuation: nk.c_2<Any>,
    private val context: Context
) : (z_2<*>) -> Any {

    override fun invoke(refreshResponse: z_2<*>): Any {
        return if (refreshResponse.a()) {
            val data = refreshResponse.b as RefreshTokenResult?
            data?.let {
                UserDataManager.storeTokens(
                    it.accessToken,
                    it.refreshToken,
                    it.accessTokenTtlSeconds
                )
            }
            continuation
        } else {
            val code = refreshResponse.a.e
            when (code) {
                // Both 401 and 403 end the session; only the status text differs.
                401, 403 -> {
                    logoutWithStatus(
                        context,
                        if (code == 401) "Unauthorized" else "Forbidden"
                    )
                    vk.c_2.b
                }

                else -> {
                    (context as Activity).runOnUiThread(v1_2(10, context))
                    vk.c_2.b
                }
            }
        }
    }
}
