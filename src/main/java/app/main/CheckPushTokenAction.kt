/*
 * Registers the device's push token with the account service when it differs from the one saved in
 * settings. The token is saved only after a successful registration, and any exception is
 * swallowed.
 */
package app.main

class CheckPushTokenAction(
    private val presenter: MainPresenter,
) {
    suspend fun execute() {
        try {
            val pushToken = presenter.accountService.getFcmToken() ?: return
            val previousToken = presenter.appSettings.appsettings.getString("pushToken", "")!!

            // An empty saved token never counts as a match, so with nothing saved yet any non-null
            // token is registered.
            if (pushToken == previousToken && previousToken.isNotEmpty()) {
                return
            }

            val pushTokenResult = presenter.accountService.registerPushToken(pushToken)
            if (pushTokenResult.isSuccessful) presenter.appSettings.savePushToken(pushToken)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
