/*
 * Runs the email step of store signup. The view model's email LiveData fills the field and
 * switches the title texts. Typing re-enables Next and hides the error. Next checks the text with
 * isInvalidEmail: an invalid address shows the error. A valid address equal to the stored user
 * email posts navigation to the phone step at once. Any other valid address posts a loading event,
 * updates the user data and launches EmailOnNextCoroutine.
 */
package com.app.tgtg.activities.alrivel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.locationpicker.CallbackObserver
import com.app.tgtg.R
import databinding.StoreSignupEmailViewBinding
import app.livedata.event.Event
import app.util.setOnSafeClickListener as onClick
import app.util.onTextChanged
import kotlinx.coroutines.launch
import app.alrivel.EmailOnNextCoroutine
import app.alrivel.AlriVelBaseFragment
import app.util.isInvalidEmail

/**
 * Represents the UI logic for obtaining the store email address
 *
 * */
class AlriVelEmailFragment : AlriVelBaseFragment(R.layout.store_signup_email_view) {
    /**
     * This holds the view binding while the view exists; onDestroyView sets it to null.
     */
    var binding: StoreSignupEmailViewBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = StoreSignupEmailViewBinding.bind(view)

        // A null email clears the field and keeps the layout's default title and description. Next
        // is enabled only if the field's text passes the validity check.
        val onEmailLoaded: (String?) -> Unit = { email ->
            val currentBinding = binding
            if (currentBinding != null) {
                currentBinding.emailEditField.setText(email)
                if (email != null) {
                    currentBinding.title.setText(R.string.join_tgtg_email_title)
                    currentBinding.description.setText(R.string.join_tgtg_email_description)
                }
                currentBinding.btnNext.isEnabled =
                    !binding!!.emailEditField.text.toString().isInvalidEmail()
            }
        }
        viewModel.email.observe(viewLifecycleOwner) { onEmailLoaded(it) }

        binding!!.emailEditField.onTextChanged {
            // While typing, Next only needs non-empty text; the real format check waits until the
            // click.
            binding!!.btnNext.isEnabled = it.isNotEmpty()
            binding!!.tvError.visibility = View.INVISIBLE
        }

        binding!!.btnNext.onClick {
            val email =
                binding!!.emailEditField.text.toString()

            if (!email.isInvalidEmail()) {
                binding!!.tvError.visibility = View.INVISIBLE
                binding!!.btnNext.isEnabled = true
                hideKeyboard(activity)
                val model = viewModel
                val userData = model.userRepository.getUserData()
                // If the email did not change, nothing is saved; for example, a prefilled address
                // that is left untouched goes straight to the phone step.
                if (email != userData.email) {
                    // Saves the changed email before moving on
                    model.showLoading.postValue(Event(true))
                    // userData is changed before the coroutine starts, so EmailOnNextCoroutine
                    // receives the new address.
                    userData.email = email
                    model.viewModelScope.launch(block = EmailOnNextCoroutine(model, userData))
                } else {
                    model.navigationAction.postValue(Event(R.id.action_alriVelEmailFragment_to_alriVelPhoneFragment))
                }
            } else {
                binding!!.tvError.visibility = View.VISIBLE
                // Next stays disabled until the next text change turns it back on.
                binding!!.btnNext.isEnabled = false
            }

        }

        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_STORE_SIGNUP_STORE_EMAIL, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding after super keeps the destroyed view from being held through this
        // field.
        binding = null
    }

    companion object {
        /** Unused int marker that a shared observer lambda reads. */
        const val DEFAULT_BOOL = 0
    }
}
