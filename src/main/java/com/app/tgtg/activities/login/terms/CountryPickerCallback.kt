/*
 * Forwards each country picked in the popup to the activity's updateCountry, which stores and
 * shows it.
 */
package com.app.tgtg.activities.login.terms

import com.app.tgtg.model.remote.Country
import app.ui.CountryPopup

class CountryPickerCallback(private val activity: TermsAccessActivity) : CountryPopup.CountryListener {
    override fun onCountrySelected(country: Country) {
        activity.updateCountry(country)
    }
}
