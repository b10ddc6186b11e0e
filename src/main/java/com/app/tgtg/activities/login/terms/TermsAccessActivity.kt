/*
 * Shows the sign-up terms screen for an email passed in the launch intent, and enables the sign-up
 * button only while the terms are accepted. onCreate inflates the binding, then wires the view,
 * the view-model observers, the country popup and the click listeners in that order. initViewModel
 * calls loadCountries only after its observers are registered. When the country list arrives, a
 * popup is built and the locale-matched country goes through updateCountry, which keeps
 * viewModel.country and the consent view's country in step. Navigation results from the view model
 * start the next activity and can clear the task.
 */
package com.app.tgtg.activities.login.terms

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.injection2.InjectableActivity
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.databinding.TermsAccessViewBinding
import com.app.tgtg.model.remote.Country
import app.livedata.event.EventObserver
import app.util.setOnSafeClickListener as onClick
import kotlinx.coroutines.launch
import app.navigation.LaunchIntentResult
import app.ui.CountryPopup
import app.util.addBottomMargin
import app.util.addTopMargin
import app.util.findCountryForLocale
import app.util.setStatusBarColor

class TermsAccessActivity: InjectableActivity() {

    private val viewModel: LoginViewModel by viewModels()
    private var _binding: TermsAccessViewBinding? = null
    /**
     * Non-null view of _binding; any access before onCreate assigns it throws.
     */
    private val binding: TermsAccessViewBinding
        get() = _binding!!

    private var countryPopup: CountryPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = TermsAccessViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the extra is missing; the sign-up click then does nothing because of the guard
        // in initListeners.
        viewModel.email = intent.getStringExtra(EXTRA_EMAIL)
        window.setStatusBarColor(this, R.color.neutral_10)
        // With mail consent off, the consent box is hidden and pre-checked, so the combined
        // checked state follows the terms box alone.
        binding.termsView.setMailConsentMode(false)
        // Insets from the margin emitter go to the header's top and the content's bottom; the
        // subscription is kept in the activity's disposables.
        addDisposable(requireMarginEmitter().subscribe { margins -> addTopMargin(binding.header, margins.topOffset);addBottomMargin(binding.content, margins.bottomOffset) })
        initView()
        initViewModel()
        initPopUp()
        initListeners()
        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_USER_SIGNUP, null)
    }

    private fun initView() {
        binding.termsView.apply {
            setMailConsentMode(false)
            showTermsCheckbox()
            // Receives the combined state: for example, terms ticked with the hidden consent box
            // pre-checked gives true and enables sign-up.
            onChecked = {
                binding.btnSignup.isEnabled = it
            }
        }
    }

    private fun initViewModel() {
        viewModel.navigation.observe(this) {
            if (it is LaunchIntentResult) {
                this.startActivity(it.toIntent(this))
                overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                // finishAffinity removes this screen and the ones below it, so back cannot return
                // to the terms step.
                if (it.clearTask) finishAffinity()
            }
        }

        viewModel.countries.observe(this) {
            binding.loading.visibility = View.GONE
            // An empty list counts as a load failure: a generic error toast is shown and the
            // screen is left.
            if (it.isEmpty())  {
                Toast.makeText(this, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                onBackPressedDispatcher.onBackPressed()
            }
            else {
                countryPopup = CountryPopup(this, it, CountryPickerCallback(this@TermsAccessActivity))
                // The locale match may be null; updateCountry then shows the no-country text and
                // blank links.
                viewModel.country = findCountryForLocale(this@TermsAccessActivity, it)
                updateCountry(viewModel.country)
            }
        }

        // Only errors with code 2 are handled here: their message is toasted when present and the
        // screen closes; other codes are ignored.
        viewModel.errors.observe(this, EventObserver { result ->
            if (result.code == 2) {
                result.messageRes?.let {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
                onBackPressedDispatcher.onBackPressed()
            }
        })

        viewModel.loadCountries()
    }

    private fun initPopUp() {
        binding.etCountryText.onClick {
            // The popup exists only after countries load, so earlier taps do nothing.
            countryPopup?.showAtLocation(it, Gravity.CENTER, 0, 0)
        }
    }

    private fun initListeners() {
        binding.btnSignup.onClick {
            // Sign-up needs both a country and an email; without either, the tap is silently
            // ignored.
            viewModel.takeIf { it.country != null && it.email != null }?.let {
                // Launched in the view model's scope, so the call is tied to the view model's
                // lifetime rather than the activity's.
                it.viewModelScope.launch {
                    it.signUpWithEmail()
                }
            }
        }

        binding.btnBack.onClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Internal so CountryPickerCallback can call it. Assigning termsView.country clears the terms
     * box, so any country change must be accepted again.
     */
    internal fun updateCountry(country: Country?) {
        viewModel.country = country
        binding.termsView.country = country

        if (country == null) {
            binding.etCountryText.text = resources.getString(R.string.terms_no_country_selected)
            binding.termsView.applyLinks(this@TermsAccessActivity, "", "")
        } else {
            binding.etCountryText.text = country.displayName
            binding.termsView.applyLinks(this@TermsAccessActivity, country?.termsUrl ?: "", country?.privacyUrl ?: "")
        }
    }

    companion object {
        const val EXTRA_EMAIL = "email"
    }
}
