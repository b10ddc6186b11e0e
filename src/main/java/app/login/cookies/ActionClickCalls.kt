package app.login.cookies

import app.fragment.MainFragment
import app.main.MainNavigationListener
import app.onboarding2.OnboardingFragment
import app.ui.ConfirmPopupBuilder
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel

/*
 * The call forms ActionClickListener uses on its targets, over the members they have.
 */

internal fun OnboardingFragment.getCurrentPageKey(): String = currentPageKey

/** The login flow's view model, shared with the hosting activity. */
internal val OnboardingFragment.activityViewModel: LoginViewModel
    get() = loginViewModel

/** The main screen's presenter, from the activity that shows this tab. */
internal val MainFragment.presenter: MainNavigationListener
    get() = (requireActivity() as MainActivity).getMainPresenter()

/** Shows [fragment] as the selected tab, with bottom-bar item [itemId] selected. */
internal fun MainNavigationListener.showFragment(fragment: MainFragment, itemId: Int) =
    updateOrder(fragment, itemId)

internal var ConfirmPopupBuilder.positiveButtonBackground: Int?
    get() = positiveBackgroundRes
    set(value) {
        positiveBackgroundRes = value
    }

internal fun ConfirmPopupBuilder.setOnPositiveClick(action: () -> Unit) = setPositiveAction(action)

internal var ConfirmPopupBuilder.messageText: CharSequence?
    get() = description
    set(value) {
        description = value
    }

internal fun PrivacyActionViewModel.isDeleteAccountAction(): Boolean = isDeleteAction()

/** The privacy screen's views (the activity keeps its binding private), bound from its content. */
internal val com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity.binding: databinding.PrivacyActionBinding
    get() = databinding.PrivacyActionBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

/** The screen's root view, which the e-mail popup is shown over. */
internal val databinding.PrivacyActionBinding.rootLayout: android.view.View
    get() = root

/** A collection-time button was tapped: its selection toggles. */
internal fun com.app.tgtg.activities.recommendation.RecommendationActivity.onCollectionTimeSelected(
    view: app.recommendation.views.RecommendationCollectionTimeView
) = toggleCollectionTime(view)

/** The need-to-know screen view, reported with where it was opened from ([source]). */
internal fun com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity.trackScreenView(source: String) =
    trackItemView(source)
