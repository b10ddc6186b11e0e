package app.login.coroutines

import app.data.local.UserDataManager
import com.app.tgtg.model.remote.UserData

/**
 * Marks the logged-in user's e-mail as verified. The flag lives in the stored user settings, so
 * those are stored again with it set.
 */
fun UserData.setUserEmailVerified(verified: Boolean) {
    UserDataManager.userSettings?.let { settings ->
        UserDataManager.userSettings = settings.copy(isUserEmailVerified = verified)
    }
}
