package app.obnedor.privacyaction

import app.data.local.FirebaseTokenFetcher
import app.data.local.UserDataManager
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel
import com.app.tgtg.model.remote.UserData

/** Source of the device's push token, sent along with the privacy requests. */
val PrivacyActionViewModel.platformInfo: FirebaseTokenFetcher get() = FirebaseTokenFetcher()

/** The signed-in account (its email receives the data export). */
fun UserDataManager.getAccount(): UserData = getUser()
