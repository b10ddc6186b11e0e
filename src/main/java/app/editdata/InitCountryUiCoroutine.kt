/*
 * Shows the country section and fills the country spinner with the user's country selected. It
 * uses the view model's sorted country list, or the cached configuration's countries when that
 * load fails.
 */
package app.editdata

import android.view.View
import kotlin.coroutines.cancellation.CancellationException
import app.databinding.EditDataBinding
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity

suspend fun EditDataActivity.initCountryUi(binding: EditDataBinding) {
    try {
        val countries = viewModel.loadSortedCountries()
        binding.countryLayout.visibility = View.VISIBLE
        initCountrySpinner(viewModel.sessionManager.getUser().countryIso!!, countries ?: arrayListOf())
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not swallowed by the catch-all below.
        throw e
    } catch (e: Throwable) {
        // Fall back to the countries from the cached configuration
        binding.countryLayout.visibility = View.VISIBLE
        val countries = viewModel.config.settings.countries ?: arrayListOf()
        initCountrySpinner(viewModel.sessionManager.getUser().countryIso!!, countries)
    }
}
