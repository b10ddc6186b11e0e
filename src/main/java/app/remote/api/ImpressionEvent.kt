package app.remote.api

import app.data.local.UserDataManager
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import settings.AppSettings2

/**
 * Adds the session's bearer token and the device language to every request. Calls marked with
 * the `withoutAuthorization` header lose that marker and go out without a token.
 */
class ImpressionEvent : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
        if (request.header("withoutAuthorization") != null) {
            builder.removeHeader("withoutAuthorization")
        } else {
            // After a restart the token is only in the stored settings until the next refresh.
            val token = UserDataManager.accessToken ?: AppSettings2.settings.getString("accessToken", null)
            token?.let { builder.header("Authorization", "Bearer $it") }
        }
        return chain.proceed(builder.build())
    }
}
