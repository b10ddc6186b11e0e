/*
 * Action for the country screen that turns loading on first, so the popup shows at once. It then
 * runs the store-creation step in the view model's scope, which lives beyond the fragment's view.
 */
package app.alrivel

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.alrivel.AlriVelCountryFragment
import com.app.tgtg.activities.alrivel.AlriVelViewModel
import kotlinx.coroutines.launch
import app.livedata.event.Event

internal class LoadCountryAction(private val fragment: AlriVelCountryFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel: AlriVelViewModel = fragment.viewModel

        viewModel.loadingState.value = Event(true)

        val countryIso = viewModel.selectedCountry?.iso

        viewModel.viewModelScope.launch {
            countryOnNext(viewModel)
        }
    }
}
