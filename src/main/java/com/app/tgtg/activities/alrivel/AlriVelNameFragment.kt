/*
 * Collects the store name. The next button stays disabled until the field holds text, and a tap
 * copies that text into the view model's name before it requests the email step.
 */
package com.app.tgtg.activities.alrivel

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.databinding.AlriVelNameViewBinding
import app.util.setOnSafeClickListener as safeSetClickListener
import app.util.onTextChanged as textChanged
import app.livedata.event.Event
import app.alrivel.AlriVelBaseFragment
import app.util.ViewUtils
import com.app.tgtg.R

class AlriVelNameFragment :
    AlriVelBaseFragment(R.layout.store_signup_name_view) {

    private var _binding: AlriVelNameViewBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = AlriVelNameViewBinding.bind(view)

        ViewUtils.setStatusBarColor(
            requireActivity().window, requireActivity(), R.color.neutral_10)
        toolbar.setBackgroundColor(
            ContextCompat.getColor(requireContext(),
                R.color.neutral_10
            )
        )

        with(binding) {
            // Starts disabled because the listener below reacts only to edits, not to the field
            // being empty when the screen opens.
            btnNext.isEnabled = false

            btnNext.safeSetClickListener {
                hideKeyboard(activity)
                // The name is stored before navigation so that isStoreSetUp can find it later,
                // when the store is registered.
                viewModel.name = nameEditField.text.toString()
                viewModel.navigationEvents.postValue(Event(R.id.action_alriVelNameFragment_to_alriVelEmailFragment))
            }

            nameEditField.textChanged {
                // Any single character, even a space, enables the button, and clearing the field
                // disables it again.
                btnNext.isEnabled = it.length > 0
            }
        }

        // Records the store-name screen view once the screen is set up.
        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_STORE_SIGNUP_STORE_NAME, null)
    }
}
