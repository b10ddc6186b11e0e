/*
 * Inflates the more tab, caches its rows and impact texts in nullable fields during onViewCreated,
 * and gives each menu row its click handler. The business-mode menu is set once from the stored
 * "isBusinessMode" choice, or from the account type if nothing is stored. Impact data moves from
 * loadImpact, through the view model's impact LiveData, to an ImpactCallback built on this
 * fragment. onDestroyView hides the loading popup and clears every cached view. The view-touching
 * methods use safe calls, so they do nothing when no view exists.
 */
package app.morestuff

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.checkout.ClickRouter
import app.itemview.ClickHandler
import app.itemview.MultiClickListener
import app.observers.ViewClickListener
import app.data.local.UserDataManager
import app.ui.LoadingPopupWindow
import app.util.MainNavigator
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.model.remote.user.response.Impact
import settings.AppSettings2
import java.util.Locale

/**
 * The "more" tab: the user's impact (meals, money and CO2e saved) and the menu to the account,
 * orders, help center, blog, store signup, manufacturer terms, privacy and the business mode
 * switch.
 */
class MoreStuffFragment : HiltFragmentBase() {

    /**
     * The view model is scoped to the fragment, not its view, so it outlives view recreation. A
     * new observer then receives the latest impact again.
     */
    val viewModel: FragmentMoreViewModel by viewModels()

    override val destination: MainNavigator.Destination = MainNavigator.Destination.MORE

    /** Set by the injector. */
    lateinit var userDataManager: UserDataManager

    /** Loading popup shown while the business mode switch applies; created on first use. */
    @JvmField
    var settings: LoadingPopupWindow? = null

    /**
     * These fields are non-null only between onViewCreated and onDestroyView.
     */
    private var rowBusinessMode: TextView? = null
    private var rowJoinStore: View? = null
    private var tvMealsSaved: TextView? = null
    private var tvMoneySaved: TextView? = null
    private var tvCo2eSaved: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_more_stuff, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvMealsSaved = view.findViewById(R.id.tvMealsSaved)
        tvMoneySaved = view.findViewById(R.id.tvMoneySaved)
        tvCo2eSaved = view.findViewById(R.id.tvCo2eSaved)
        rowBusinessMode = view.findViewById(R.id.rowBusinessMode)
        rowJoinStore = view.findViewById(R.id.rowJoinStore)

        // Each helper gets this fragment and a number. The same helper class is reused with
        // different numbers on different rows, such as MoreMenuClickListener 0 here and 1 for the
        // manufacturer terms.
        tvMoneySaved?.setOnClickListener(MoreMenuClickListener(this, 0))
        tvCo2eSaved?.setOnClickListener(SavedStatsClickListener(this, 0))
        view.findViewById<View>(R.id.rowAccountDetails).setOnClickListener(ViewClickListener(5, this))
        view.findViewById<View>(R.id.rowOrders).setOnClickListener(ClickRouter(4, this))
        view.findViewById<View>(R.id.rowHelp).setOnClickListener { openHelpCenter() }
        view.findViewById<View>(R.id.rowBlog).setOnClickListener(MultiClickListener(6, this))
        rowJoinStore?.setOnClickListener(SavedStatsClickListener(this, 1))
        view.findViewById<View>(R.id.rowManufacturerTerms).setOnClickListener(MoreMenuClickListener(this, 1))
        rowBusinessMode?.setOnClickListener(ClickHandler(4, this))
        view.findViewById<View>(R.id.rowPrivacy).setOnClickListener { openPrivacy() }

        // With no user settings, the fallback is false and the switch row stays hidden.
        val user = userDataManager.userSettings
        // Business mode is the stored choice; until one is stored, the account type decides.
        val businessMode = AppSettings2.settings.getBoolean("isBusinessMode", user?.isBusiness ?: false)
        // A business account with nothing stored gives true, so the row shows the consumer-mode
        // label and the store signup row is hidden.
        updateModeMenu(businessMode)
        // Visibility depends only on the account type, not on the stored mode.
        rowBusinessMode?.visibility = if (user?.isBusiness == true) View.VISIBLE else View.GONE

        val impactCallback = ImpactCallback(this)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the callback never runs against cleared views.
        viewModel.impact.observe(viewLifecycleOwner) { impactCallback(it) }
        // The load is started after the observer is registered, so its result is not missed.
        viewModel.loadImpact()
    }

    /** Shows the user's impact: meals saved, money saved and CO2e saved. */
    fun showImpact(impact: Impact) {
        tvMealsSaved?.text = getString(R.string.more_stuff_meals_saved, impact.magicBagCount.toString())
        tvMoneySaved?.text = getString(R.string.more_stuff_money_saved, FavouritesWidgetHelper.formatPrice(impact.moneySaved))
        // With the default locale, a co2eSaved of 12.345 gives "12.3", or "12,3" in comma-decimal
        // locales.
        tvCo2eSaved?.text = getString(R.string.co2e_saved_kg_value, String.format(Locale.getDefault(), "%.1f", impact.co2eSaved))
    }

    /** Sets the menu for business mode (store tools, no store signup) or consumer mode. */
    fun updateModeMenu(businessMode: Boolean) {
        rowBusinessMode?.setText(
            if (businessMode) R.string.more_stuff_menu_item_consumer_mode else R.string.more_stuff_menu_item_business_mode
        )
        // The signup row shows only in consumer mode.
        rowJoinStore?.visibility = if (businessMode) View.GONE else View.VISIBLE
    }

    fun showNetworkError(messageRes: Int) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_LONG).show()
    }

    private fun openHelpCenter() {
        val activity = requireActivity()
        activity.startActivity(Intent(activity, ChooseTopicActivity::class.java))
        // Called straight after startActivity, so the slide animations apply to this transition.
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    private fun openPrivacy() {
        val activity = requireActivity()
        activity.startActivity(Intent(activity, PrivacyActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun onDestroyView() {
        // The popup is hidden so it does not stay on screen after its view is gone.
        settings?.hide()
        tvMealsSaved = null
        tvMoneySaved = null
        tvCo2eSaved = null
        rowBusinessMode = null
        rowJoinStore = null
        super.onDestroyView()
    }

    companion object {
        /** Value the click helpers read as the fragment's default mode. */
        const val DEFAULT_MODE = 0
    }
}
