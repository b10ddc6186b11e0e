/*
 * Runs the country step of store signup. On view creation it observes the country list through
 * TaggedObserver and starts GetCountriesListContinuation in the view model's scope. Next opens a
 * confirmation dialog whose positive action is LoadCountryAction. When the view model's
 * storeCreated event fires, the fragment sets RESULT_OK on the host and navigates to MY_STORE. The
 * nested callback writes the chosen country into the view model and the field, PopupShower shows
 * the popup, and onDestroyView clears both.
 */
package com.app.tgtg.activities.alrivel

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country
import app.databinding.ButtonAndTextBinding
import app.util.setOnSafeClickListener as onClick
import kotlinx.coroutines.launch
import livedata.observeEvent
import app.observers.TaggedObserver
import app.alrivel.GetCountriesListContinuation
import app.alrivel.LoadCountryAction
import app.alrivel.AlriVelBaseFragment
import app.ui.ConfirmPopupBuilder
import app.ui.CountryPopup
import app.util.MainNavigator

/**
 * Represents the UI logic for obtaining the country of the store to be linked with signup flow
 *
 * */
class AlriVelCountryFragment : AlriVelBaseFragment(R.layout.store_signup_country_view) {
    /**
     * This is non-null only between onViewCreated and onDestroyView; the nested callbacks read it
     * with safe calls so they do nothing once the view is gone.
     */
    @JvmField var binding: ButtonAndTextBinding? = null
    /**
     * While this is null, PopupShower shows nothing.
     */
    @JvmField var popupWindow: CountryPopup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ButtonAndTextBinding.bind(view)

        viewModel.countries.observe(viewLifecycleOwner, TaggedObserver(5, this))

        // observeEvent delivers each storeCreated event once, so rotation does not trigger a
        // second navigation.
        viewModel.storeCreated.observeEvent(viewLifecycleOwner) {
            // The cast needs this fragment to be hosted by AlriVelActivity; any other host throws
            // ClassCastException.
            val alriVelActivity = activity as AlriVelActivity
            alriVelActivity.setResult(Activity.RESULT_OK)
            MainNavigator(alriVelActivity).apply {
                setDestination(MainNavigator.Destination.MY_STORE)
                enterAnimation = R.anim.rotate_in
                exitAnimation = R.anim.rotate_out
                navigate()
            }
        }

        // Loads the countries in the view model's scope
        val model = viewModel
        // This runs on every view creation, so the countries are fetched again each time the view
        // is recreated.
        model.viewModelScope.launch(block = GetCountriesListContinuation(model))

        binding!!.btnNext.onClick {
            ConfirmPopupBuilder(activity).apply {
                setTitle(R.string.join_tgtg_convert_to_store_dialog_title)
                setText(R.string.join_tgtg_convert_to_store_dialog_description)
                setPositiveText(R.string.join_tgtg_convert_to_store_dialog_positive)
                setOnClickListener(LoadCountryAction(this@AlriVelCountryFragment))
                setNegativeText(R.string.join_tgtg_convert_to_store_dialog_negative)
                show()
            }
            // This tracks that the confirmation screen was shown, independent of what the user
            // picks.
            EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_STORE_SIGNUP_STORE_CONFIRMATION, null)
        }

        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_STORE_SIGNUP_STORE_COUNTRY, null)
    }

    class CountrySelectedCallback(private val fragment: AlriVelCountryFragment) :
        CountryPopup.CountryListener {
        override fun onCountrySelected(country: Country) {
            val country = country ?: return
            // The selection lives in the shared view model, so it outlives this view and is read
            // later by the confirmation action.
            fragment.viewModel.selectedCountry = country
            fragment.binding?.countryField?.text = country.displayName
        }
    }

    class PopupShower(private val fragment: AlriVelCountryFragment) : (View) -> Unit {
        override fun invoke(view: View) {
            // The popup is centred on the window that holds the clicked view, with zero offsets.
            fragment.popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
        }
    }

    override fun onDestroyView() {
        // The popup is dismissed before the reference is dropped, so a showing window does not
        // outlive the fragment's view.
        popupWindow?.dismiss()
        popupWindow = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Unused int marker that a shared observer lambda reads. */
        const val DEFAULT_FLAG = 0
    }
}
