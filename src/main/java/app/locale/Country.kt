package app.locale

import app.data.local.UserDataManager

/** Whether the signed-in user's country is the United States, where distances are in miles. */
fun isUsCountry(): Boolean = UserDataManager.user?.countryIso.equals("US", ignoreCase = true)
