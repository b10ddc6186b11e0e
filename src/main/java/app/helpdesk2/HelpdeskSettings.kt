package app.helpdesk2

import app.data.local.UserDataManager
import com.app.tgtg.model.remote.UserSettings

/** The signed-in user's settings (links and feature flags the help topics depend on). */
fun UserDataManager.config(): UserSettings = getUserSettings()
