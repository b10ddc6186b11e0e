/*
 * Shows the first sign-up screen: it gives the status bar and toolbar the same colour and turns
 * its two buttons into navigation requests posted on the shared view model's navigationEvents.
 * Nothing is validated or stored here, and the sign-up button leads to the name step.
 */
package com.app.tgtg.activities.alrivel

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.AlriVelMainViewBinding
import app.util.setOnSafeClickListener as safeSetClickListener
import app.livedata.event.Event
import app.alrivel.AlriVelBaseFragment
import app.util.ViewUtils
import com.app.tgtg.R

class AlriVelIntroFragment :
    AlriVelBaseFragment(R.layout.store_signup_main_view) {

    private var _binding: AlriVelMainViewBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = AlriVelMainViewBinding.bind(view)

        ViewUtils.setStatusBarColor(
            requireActivity().window, requireActivity(), R.color.surfaces_10)
        toolbar.setBackgroundColor(
            ContextCompat.getColor(requireContext(),
                R.color.surfaces_10
            )
        )

        with(binding) {
            signUpButton.safeSetClickListener {
                viewModel.navigationEvents.postValue(Event(R.id.action_alriVelMainFragment_to_alriVelNameFragment))
            }

            suggestStoreBtn.safeSetClickListener {
                // Posts the literal id 321 instead of a generated action resource, so whatever
                // observes navigationEvents must recognise this value itself.
                viewModel.navigationEvents.postValue(Event(321))
            }
        }
    }
}
