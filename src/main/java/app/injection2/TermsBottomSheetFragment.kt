/*
 * Runs a screen where the user picks a country, accepts the terms and then continues into a
 * Facebook or Google sign-in, sharing the activity-scoped LoginViewModel with the host activity.
 * onCreateView stores the binding that every later step reads through binding!!, so those steps
 * need the view to exist. onViewCreated subscribes to the view model's error, result and country
 * streams, then calls loadCountries and start. Error states show a toast and close the screen,
 * while IDLE hides the spinner. Country changes, whether preselected from the locale or picked in
 * the popup, all go through updateCountry, which keeps viewModel.country, the terms view and the
 * label in step.
 */
package app.injection2

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.Country
import databinding.TermsBottomSheetBinding
import app.livedata.event.EventObserver
import app.util.setOnSafeClickListener as setClickListener
import app.util.setVisible
import app.login.coroutines.FacebookLoginCallback2
import app.login.coroutines.GoogleSignInCallback
import loginflow.LoginActivityVM
import account.login.UserType
import app.ui.CountryPopup
import app.user.FacebookLogin
import app.user.GoogleLogin
import app.util.isNetworkConnected
import app.util.showErrorOnMainThread
import app.util.findCountryForLocale

class TermsBottomSheetFragment : InjectableFragment() {

    var binding: TermsBottomSheetBinding? = null
    val viewModel: LoginViewModel by activityViewModels()
    var popupWindow: CountryPopup? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TermsBottomSheetBinding.inflate(inflater, parent, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner stays visible until the view model reports IDLE or an error closes the
        // screen.
        binding!!.loading.visibility = View.VISIBLE

        viewModel.observerSource.observe(this, RoundRobinEventObserver(0, this))
        // Any error event shows the error and closes the screen, so the user has to reopen it to
        // try again.
        viewModel.errorEvent.observe(this, EventObserver { throwable ->
            requireContext().showErrorOnMainThread(throwable)
            dismiss()
        })

        viewModel.loginResult.observe(this, EventObserver { state ->
            when (state.state) {
                // Network, other and server errors each show a toast and then dismiss; where
                // messageRes is null a default string is used instead, and the else branch uses
                // the "servers are busy" text as its fallback.
                LoginActivityVM.FragmentState.NETWORK_ERROR -> {
                    Toast.makeText(requireContext(),
                            resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                            Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                LoginActivityVM.FragmentState.OTHER_ERROR -> {
                    Toast.makeText(requireContext(),
                            resources.getText(state.messageRes ?: R.string.generic_err_undefined_error),
                            Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                LoginActivityVM.FragmentState.TGTG_ERROR -> {
                    Toast.makeText(requireContext(),
                            resources.getText(state.messageRes ?: R.string.generic_err_undefined_error),
                            Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                // These states leave the screen as it is.
                LoginActivityVM.FragmentState.TERMS_AND_PRIVACY_COMPLETED -> Unit
                LoginActivityVM.FragmentState.OVERLAY_CONSENT_NEEDED -> Unit
                LoginActivityVM.FragmentState.EMAIL_NEEDED -> Unit
                LoginActivityVM.FragmentState.LOGIN_COMPLETED -> Unit

                // Continue is re-enabled only if the terms are still accepted, so going back to
                // idle with the checkbox unticked keeps it disabled.
                LoginActivityVM.FragmentState.IDLE -> {
                    binding!!.loading.setVisible(false)
                    binding!!.btnContinue.isEnabled = binding!!.termsView.isAccepted
                }

                else -> {
                    Toast.makeText(requireContext(),
                            resources.getText(state.messageRes ?: R.string.generic_error_servers_are_busy),
                            Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        })

        // As on the e-mail terms screen: the country list feeds the popup, the device's country is
        // preselected.
        viewModel.countries.observe(viewLifecycleOwner) { countries ->
            popupWindow = CountryPopup(requireActivity(), countries, CountrySelectedListener(this))
            updateCountry(findCountryForLocale(requireContext(), countries))
        }
        viewModel.loadCountries()

        viewModel.start()

        // The popup is created only once the country list arrives, so a tap before then does
        // nothing.
        binding!!.etCountryText.setClickListener {
            val popupWindow = popupWindow
            popupWindow?.showAtLocation(it, Gravity.CENTER, 0, 0)
        }

        // Ticking or unticking the checkbox is the only thing besides IDLE that enables or
        // disables continue.
        binding!!.termsView.setMailConsentMode(true)
        binding!!.termsView.showTermsCheckbox()
        binding!!.termsView.setOnChecked { checked ->
            binding!!.btnContinue.isEnabled = checked
        }
        binding!!.btnContinue.setClickListener {
            // Offline, only a toast is shown and the button stays enabled; online, the button is
            // disabled and the spinner shown until IDLE or an error resets the screen.
            if (requireContext().isNetworkConnected()) {
                binding!!.btnContinue.isEnabled = false
                binding!!.loading.visibility = View.VISIBLE
                // CONSUMER users sign in through Facebook, and every other user type goes through
                // Google.
                when (viewModel.userType) {
                    UserType.CONSUMER -> {
                        // The FacebookLogin is bound to btnFacebookLogin, and performClick then
                        // starts it; the instance is kept on the view model, and its callback
                        // reports back into it.
                        val fbl = FacebookLogin(requireContext(), binding!!.btnFacebookLogin)
                        viewModel.facebookLogin = fbl
                        fbl.callback = FacebookLoginCallback2(viewModel)
                        binding!!.btnFacebookLogin.performClick()
                    }
                    else -> {
                        // The intent is started from the activity rather than the fragment, so the
                        // result is delivered to the activity's onActivityResult.
                        val activity = requireActivity()
                        val googleLogin = GoogleLogin(activity)
                        viewModel.googleLogin = googleLogin
                        googleLogin.callback = GoogleSignInCallback(viewModel)
                        // The sign-in result comes back to the activity under request code 4321
                        activity.startActivityForResult(googleLogin.googleClient.signInIntent, 4321)
                    }
                }

            } else {
                Toast.makeText(requireContext(),
                        resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT).show()
            }

        }
        // A screen-view event is recorded each time the view is created.
        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_THIRDPARTY_TERMS, null)
    }

    /**
     * A null country shows the placeholder label and gives the terms view empty terms and privacy
     * URLs; a country lacking either URL gets an empty string for that one.
     */
    fun updateCountry(country: Country?) {
        viewModel.country = country
        binding!!.termsView.setCountry(country)
        if (country == null) {
            binding!!.etCountryText.setText(R.string.terms_no_country_selected)
            binding!!.termsView.applyLinks(requireActivity(), "", "")
        } else {
            binding!!.etCountryText.text = country.displayName
            binding!!.termsView.applyLinks(requireActivity(), country.termsUrl ?: "", country.privacyUrl ?: "")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Forwards popup selections to updateCountry.
     */
    class CountrySelectedListener(val parent: TermsBottomSheetFragment) : CountryPopup.CountryListener {

        override fun onCountrySelected(country: Country) {
            parent.updateCountry(country)
        }
    }
}
