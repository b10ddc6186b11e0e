/*
 * Validates the token and fetches user settings, retrying once after a successful token refresh
 * when the first call fails with a 401; any other failure leaves UserDataManager.userSettings
 * unchanged and never reaches the caller.
 */
package app.main

import app.data.local.UserDataManager
import app.util.isHttpError
import app.util.TokenUtil

suspend fun MainPresenter2.getUpdatedUserSettings() {
    try {
        TokenUtil.validateToken()

        val settings = try {
            accountService.getUserSettings()
        } catch (ex: Exception) {
            val unauthorized = isHttpError(401, ex)
            if (unauthorized && TokenUtil.refreshToken()) {
                accountService.getUserSettings()
            } else {
                throw ex
            }
        }
        UserDataManager.userSettings = settings
    } catch (ex: Exception) {
        // Failures are silently ignored
    }
}
