/*
 * Collects the phone number and country code for store sign-up. Two observers fill the fields from
 * the view model's LiveData. The next button then does one of three things: it shows a field
 * error, saves changed values through a coroutine on the view model's scope, or goes straight to
 * the country step when nothing changed. Loading and navigation state travel back through the
 * shared view model's events.
 */
package com.app.tgtg.activities.alrivel

import app.alrivel.PhoneOnNextContinuation
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.databinding.AlriVelPhoneViewBinding
import app.util.setOnSafeClickListener as safeSetClickListener
import app.livedata.event.Event
import app.alrivel.PhoneErrorHideWatcher
import app.alrivel.PhoneHintHideWatcher
import app.alrivel.AlriVelBaseFragment
import com.app.tgtg.R
import kotlinx.coroutines.launch

class AlriVelPhoneFragment :
    AlriVelBaseFragment(R.layout.store_signup_phone_view) {

    companion object {
        const val DEFAULT = 0
        /** The same marker, under the name a shared observer lambda reads. */
        const val defaultIndex = 0
    }

    private var _binding: AlriVelPhoneViewBinding? = null
    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = AlriVelPhoneViewBinding.bind(view)


        // Observing with viewLifecycleOwner and reading _binding nullably keeps late updates off a
        // destroyed view. A non-null number also swaps in the phone-specific title and
        // description.
        viewModel.phoneNumberLiveData.observe(viewLifecycleOwner) { phoneText ->
            _binding?.let {
                it.phoneEditField.setText(phoneText)

                if (phoneText != null) {
                    it.title.setText(R.string.join_tgtg_phone_title)
                    it.description.setText(R.string.join_tgtg_phone_description)
                }
            }
        }

        viewModel.phoneCountryCodeLiveData.observe(viewLifecycleOwner) { phoneCountryCodeText ->
            _binding?.let { it.countryCodeEditField.setText(phoneCountryCodeText) }
        }

        binding.btnNext.safeSetClickListener {

            val countryCode = binding.countryCodeEditField.text.toString()
            val phoneNumber = binding.phoneEditField.text.toString()
            // The country code is checked first, so when both fields are empty only its error
            // shows. The number error can appear only on a tap where a code is present.
            if(countryCode.isEmpty()) {
                with(binding) {
                    tvCCError.visibility = View.VISIBLE
                    btnNext.isEnabled = false
                    countryCodeEditField.addTextChangedListener(PhoneHintHideWatcher(this@AlriVelPhoneFragment))
                }
            } else if(phoneNumber.isEmpty()) {
                with(binding) {
                    tvPNoError.visibility = View.VISIBLE
                    btnNext.isEnabled = false
                    phoneEditField.addTextChangedListener(PhoneErrorHideWatcher(this@AlriVelPhoneFragment))
                }
            } else {
                hideKeyboard(activity)
                viewModel.apply {
                    val userData = userRepository.getUserData()
                    // Only a difference from the stored user data triggers a save. If both the
                    // code and the number equal the stored values, there is no network call and
                    // the screen navigates at once.
                    if (countryCode != userData.phoneCountryCode || phoneNumber != userData.phoneNumber
                    ) {
                        loadingEvents.postValue(Event(true))
                        userData.dialCode = countryCode
                        userData.mobile = phoneNumber
                        // viewModelScope ties the save to the view model rather than to this view,
                        // so it keeps running if the screen goes away. The continuation is built
                        // from the view model and the edited data, then invoked with the launched
                        // coroutine's scope.
                        viewModelScope.launch { PhoneOnNextContinuation(this@apply, userData)(this) }
                    } else {
                        navigationEvents.postValue(Event(R.id.action_alriVelPhoneFragment_to_alriVelCountryFragment))
                    }
                }
            }
        }

        EventTrackingManager.trackEvent(AnalyticsAction.SCREEN_STORE_SIGNUP_STORE_PHONE)

    }
}
