/*
 * Dispatches one click to one of eleven numbered screen actions or a fallback, casting the stored
 * view object to the host type that action needs. Both the action number and the target are fixed
 * in the constructor, so a given listener instance always performs the same action; the clicked
 * View is used only by actions 4 and 10. Most actions read state from the host's view model or
 * fragment manager, then open a dialog, popup or fragment, or dispatch a back press. If actionId
 * does not match the real type of view, the cast throws a ClassCastException at click time, not at
 * construction.
 */
package app.login.cookies

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import app.checkout.CheckoutFragment2
import app.listeners.ClickListenerAdapter
import app.fragment.MainFragment
import app.manufacturer.ManufacturerFragment
import app.onboarding2.OnboardingFragment
import app.obnedor.privacyaction.DeleteAccountLauncher
import app.privacyaction.EmailConfirmListener
import app.privacyaction.EmailPopupDismissListener
import app.obnedor.privacyaction.SendDataLauncher
import app.ui.ConfirmPopupBuilder
import app.util.dimPopupBackground
import app.util.isNullOrEmpty
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.recommendation.RecommendationSelectorCollectionTimeView
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentDetailActivity
import com.braze.ui.inappmessage.views.InAppMessageModalView
import consent.CookiesDetails
import collections.CollectionUtils
import settings.AppSettings2
import dialog.ConfirmDialog
import actions.ActionHandler
import analytics.AnalyticsAction
import app.main.setTitle
import app.main.setMessage
import app.main.setPositiveButton
import app.main.setNegativeButton

/** Click listener that runs one of several screen actions, chosen by [actionId], on [view]. */
class ActionClickListener(
	private val actionId: Int,
	private val view: Any
)  : View.OnClickListener {

	/**
	 * The clicked view is nullable and ignored by most branches; branch 4 casts it directly, so a
	 * null there throws.
	 */
	override fun onClick(button: View?) {
		when(actionId) {
			0 -> {
				(view as CookiesDialogFragment).apply {
					// The details are parcelled under the key "Details", which
					// CookiesDetailFragment reads back in onViewCreated to build its rows: the two
					// groups become two header sections.
					val details = CookiesDetails(
						"BASIC_DATA_COLLECTION",
						R.string.privacy_tracking_consent_technically_necessary_header,
						R.string.privacy_tracking_consent_technically_necessary_detail_description,
						CollectionUtils.toList(arrayOf(
							AppSettings2.necessaryCookiesGroup(),
							AppSettings2.necessaryStorageGroup())))
					val bundle = Bundle()
					bundle.putParcelable("Details", details)
					val detailFragment = CookiesDetailFragment()
					detailFragment.arguments = bundle
					// Using childFragmentManager ties the detail dialog to this cookies dialog's
					// lifecycle rather than to the activity's.
					detailFragment.show(childFragmentManager, "Cookies Detail Fragment")
				}
			}
			1 -> {
				(view as OnboardingFragment).apply {
					// The skip event is tracked before finishing, so it records the page key that
					// was current when the user left.
					eventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_SKIP_ONBOARDING, "Source", getCurrentPageKey())
					activityViewModel.onOnboardingSkipped()
					requireActivity().finish()
				}
			}
			2 -> {
				(view as MainFragment).apply {
					// resetState runs before the manufacturer fragment is shown with
					// R.id.item_manufacturer as its item id.
					resetState()
					presenter.showFragment(ManufacturerFragment(), R.id.item_manufacturer)
				}
			}
			3 -> {
				(view as ManufacturerItemDetailsActivity).apply {
					viewModel.autoOpenCheckout = false
					trackScreenView("Pre_Purchase_Popup")
					// item.value!! throws if the item has not been loaded yet; enter_from may be
					// null when the saved state lacks it.
					CheckoutFragment2.newInstance(
						viewModel.item.value!!,
						viewModel.savedStateHandle.get<String>("enter_from"),
						"adyencheckout://com.app.tgtg.manufacture",
						null
					).show(supportFragmentManager, "CHECKOUT")
				}
			}
			// The clicked view must be the collection time selector itself, which is passed on as
			// the chosen option.
			4 -> (view as RecommendationActivity).onCollectionTimeSelected(button as RecommendationSelectorCollectionTimeView)
			// Branches 5, 7 and 9 all route through the back-press dispatcher, so registered
			// callbacks run before the screen closes.
			5 -> (view as AccountDetailsActivity).onBackPressedDispatcher.onBackPressed()
			6 -> {
				val model = (view as SolbeNiaActivity).viewModel
				// A null mode counts as "not 0", so null, 1 or any other value becomes 0, and only
				// 0 becomes 1.
				val current = model.viewMode.value
				// Toggle between mode 0 and mode 1
				if (current == null || current != 0) {
					model.viewMode.setValue(0)
				} else {
					model.viewMode.setValue(1)
				}
			}
			7 -> (view as NotificationSettingsActivity).onBackPressedDispatcher.onBackPressed()
			8 -> {
				(view as PrivacyActionActivity).apply {
					// A delete action gets a warning-styled confirmation; every other action
					// requests a data export by e-mail.
					if (viewModel.isDeleteAccountAction()) {
						val popup = ConfirmPopupBuilder(this)
						popup.setTitle(R.string.privacy_delete_account_popup_title)
						popup.setMessage(R.string.privacy_delete_account_popup_description)
						popup.setPositiveButton(R.string.privacy_delete_account_popup_positive_button)
						popup.setNegativeButton(R.string.privacy_delete_account_popup_negative_button)
						popup.positiveButtonBackground = R.drawable.button_primary_warning_bg_states
						// DeleteAccountLauncher runs only when the positive button is pressed;
						// dismissing does nothing.
						popup.setOnPositiveClick(DeleteAccountLauncher(this))
						popup.show()
					} else {
						val email = viewModel.userRepository.user.email
						if (isNullOrEmpty(email)) {
							// No e-mail on the account yet: ask for one first
							val validator = ConfirmDialog(2)
							val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
							val popupView = inflater.inflate(R.layout.email_confirm_popup, null)
							// -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height layout
							// constants.
							val popupWindow = PopupWindow(popupView, -1, -2)
							val positiveButton: View = popupView.findViewById<Button>(R.id.btnPositive)
							val negativeButton: View = popupView.findViewById<Button>(R.id.btnNegative)
							val emailInput = popupView.findViewById<EditText>(R.id.etEmail)
							val errorText = popupView.findViewById<TextView>(R.id.tvError)
							// Tapping the area around the popup card dismisses it, the same as the
							// negative button.
							popupView.findViewById<View>(R.id.clPopupExterior)
								.setOnClickListener(ClickListenerAdapter { popupWindow.dismiss() })
							positiveButton.setOnClickListener(ClickListenerAdapter(EmailConfirmListener(this, emailInput, validator, errorText, popupWindow)))
							negativeButton.setOnClickListener(ClickListenerAdapter { popupWindow.dismiss() })
							// The window must be focusable for the EditText to take keyboard
							// input, and ADJUST_RESIZE lets the popup move up when the keyboard
							// appears.
							popupWindow.isFocusable = true
							popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
							popupWindow.showAtLocation(binding.rootLayout, Gravity.CENTER, 0, 0)
							val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
							// Opens the keyboard at once so the user can type the address without
							// first tapping the field.
							inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
							// The dismiss listener fires on every way the popup closes: exterior
							// tap, negative button or the confirm listener.
							popupWindow.setOnDismissListener(EmailPopupDismissListener(this))
							dimPopupBackground(popupWindow)
						} else {
							val popup = ConfirmPopupBuilder(this)
							popup.setTitle(R.string.privacy_request_data_popup_description)
							// The !! relies on the isNullOrEmpty check above having ruled out
							// null; the address is shown as the message so the user sees where the
							// data goes.
							popup.messageText = email!!
							popup.setPositiveButton(R.string.privacy_request_data_popup_positive_button)
							popup.setNegativeButton(R.string.privacy_request_data_popup_negative_button)
							popup.setOnPositiveClick(SendDataLauncher(this))
							popup.show()
						}
					}
				}
			}
			9 -> (view as TrackingConsentDetailActivity).onBackPressedDispatcher.onBackPressed()
			// Both the modal view and the clicked view are passed to d.
			10 -> InAppMessageModalView.d(view as InAppMessageModalView, button)
			else -> (view as ActionHandler).handleClick()
		}
	}
}
