/*
 * Loads the sorted country list from the cached app settings, marks the user's country as selected
 * and posts the list to the view model's countries LiveData. Any exception is swallowed, and then
 * nothing is posted.
 */
package app.alrivel

import com.app.tgtg.activities.alrivel.AlriVelViewModel
import com.app.tgtg.model.remote.Country
import kotlinx.coroutines.CoroutineScope

class GetCountriesListContinuation(
        private val model: AlriVelViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val cache = model.appSettingsManager.cache
            val appSettings = cache.appSettings
            // The cache source and its app settings must both be present; otherwise an empty list
            // is used.
            val countries = if (cache.source != null && appSettings != null) {
                appSettings.sortedCountries
            } else {
                ArrayList<Country>()
            }
            if (countries != null) {
                // The loop has no break, so if several countries share the user's ISO code, the
                // last one is selected. With no match, the current selection is left unchanged.
                for (country in countries) {
                    if (country.iso == model.userRepository.getUser().countryIso) {
                        model.selectedCountry = country
                    }
                }
            }
            val countriesLiveData = model.countries
            // The cache is read again here, so the posted list reflects the settings at posting
            // time.
            val latestCache = model.appSettingsManager.cache
            val latestAppSettings = latestCache.appSettings
            countriesLiveData.postValue(
                    if (latestCache.source != null && latestAppSettings != null) {
                        latestAppSettings.sortedCountries
                    } else {
                        ArrayList<Country>()
                    }
            )
        } catch (ex: Exception) {
            // errors are ignored
        }
    }
}
