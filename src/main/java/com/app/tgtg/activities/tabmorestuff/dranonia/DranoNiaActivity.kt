/*
 * Shows a screen of CO2e-saved figures: it inflates a layout and binds its views by hand, fills
 * the toolbar, the total and four message rows with texts chosen by the user's country, and wires
 * a loading popup and an error view. The three LiveData fields of DranoNiaViewModel carry the
 * data: the observers are registered first, then a coroutine fetches the data and posts an error
 * to `events` (shown by showErrorState) or the response to `dranoNiaState` (handed to
 * ResponseBinder). The loading flag is set around the fetch and shows or hides the popup.
 */
package com.app.tgtg.activities.tabmorestuff.dranonia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsAction
import app.databinding.ToolbarSectionBinding
import app.databinding.MessageRowBinding
import app.databinding.MoneySavedStatsBinding
import app.databinding.ScrollableErrorBinding
import co2e.CareersCard
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.remote.user.response.DranoNiaResponse
import dagger.hilt.android.AndroidEntryPoint
import app.widget.favourites.FavouritesWidgetHelper
import livedata.observeEvent
import app.model.UiAction
import app.ui.LoadingPopupWindow
import settings.AppSettings2
import app.data.local.UserDataManager
import com.app.tgtg.activities.webview.WebViewActivity
import app.util.finishActivity
import app.util.setStatusBarColor
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DranoNiaActivity : CareersCard() {
    private val viewModel: DranoNiaViewModel by viewModels()

    /**
     * Enabled from creation, so every back press finishes this activity with `false`. It is
     * removed again in onDestroy.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(false)
        }
    }

    /**
     * Created on first use, by an observer, a state method or onDestroy, so the popup is never
     * built if none of these runs.
     */
    private val controller by lazy {
        LoadingPopupWindow(this@DranoNiaActivity)
    }

    /** The loading popup, under the name the observers use. */
    val progressController: LoadingPopupWindow get() = controller

    /**
     * Assigned in onCreate before any observer or click listener can read it.
     */
    lateinit var binding: ScrollableErrorBinding

    /** The toolbar row's views (the binding keeps them untyped). */
    lateinit var toolbarViews: DranoNiaToolbar

    /**
     * The order matters: views are bound and set as content, observers are registered, static
     * texts are filled, and only then does the fetch start, so its result always finds an
     * observer.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_co2e_saved, null, false)

        // Binds the layout by hand and names the first required view that is missing
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".concat(parent.resources.getResourceName(id)))

        // Each required view is looked up in the inflated root; any miss throws a
        // NullPointerException carrying that view's resource name.
        val bottomNav = MoneySavedStatsBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.bottomNav) ?: missingView(view, R.id.bottomNav))
        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.cvDranoNiaContent) ?: missingView(view, R.id.cvDranoNiaContent)
        val errorView = ViewBindings.findChildViewById<GenericErrorView>(view, R.id.errorView) ?: missingView(view, R.id.errorView)
        val savedElectricity = MessageRowBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.savedElectricity) ?: missingView(view, R.id.savedElectricity))
        val savedHotCoffee = MessageRowBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.savedHotCoffee) ?: missingView(view, R.id.savedHotCoffee))
        val savedHotShowering = MessageRowBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.savedHotShowering) ?: missingView(view, R.id.savedHotShowering))
        val savedPhoneCharges = MessageRowBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.savedPhoneCharges) ?: missingView(view, R.id.savedPhoneCharges))
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: missingView(view, R.id.toolbar)
        // These three are searched inside the toolbar view, not the whole layout, so their IDs
        // must be children of R.id.toolbar.
        val ibAction = ViewBindings.findChildViewById<ImageButton>(toolbarView, R.id.ibAction) ?: missingView(toolbarView, R.id.ibAction)
        val ivToolbarBack = ViewBindings.findChildViewById<ImageButton>(toolbarView, R.id.ivToolbarBack) ?: missingView(toolbarView, R.id.ivToolbarBack)
        // The toolbar root must be a LinearLayout, or this cast throws. It is passed twice to
        // ToolbarSectionBinding.
        val toolbarLayout = toolbarView as LinearLayout
        val tvToolbarTitle = ViewBindings.findChildViewById<TextView>(toolbarView, R.id.tvToolbarTitle) ?: missingView(toolbarView, R.id.tvToolbarTitle)
        // The arguments are positional, so the order of the views must match the binding's
        // constructor.
        val toolbar = ToolbarSectionBinding(toolbarLayout, ibAction, ivToolbarBack, toolbarLayout, tvToolbarTitle)
        toolbarViews = DranoNiaToolbar(ibAction, ivToolbarBack, tvToolbarTitle)
        // The subtitle is only checked for presence; it is not kept in the binding.
        ViewBindings.findChildViewById<TextView>(view, R.id.tvSubTitle) ?: missingView(view, R.id.tvSubTitle)
        val root = view as ConstraintLayout
        binding = ScrollableErrorBinding(
            root, bottomNav, scrollView, errorView, savedElectricity,
            savedHotCoffee, savedHotShowering, savedPhoneCharges, toolbar
        )
        setContentView(root)

        window.setStatusBarColor(this, R.color.surfaces_10)
        // Registering with the dispatcher ties back handling to backPressedCallback.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        with(viewModel) {
            dranoNiaState.observeEvent(this@DranoNiaActivity) { response ->
                dranonia.ResponseBinder(this@DranoNiaActivity)(response)
            }
            // Each true shows the popup and each false hides it.
            loading.observe(this@DranoNiaActivity) { isLoading ->
                if (isLoading) controller.show() else controller.hide()
            }
            // Each UiAction delivered here switches the screen to the error view.
            events.observeEvent(this@DranoNiaActivity) { action ->
                showErrorState(action)
            }
        }

        binding.apply {
            val footerSection = toolbarViews
            // Opens WebViewActivity with an extra that selects the read-more page type.
            footerSection.firstAction.setOnClickListener {
                startActivity(Intent(this@DranoNiaActivity, WebViewActivity::class.java).apply {
                    putExtra(AppsettingsDetail.INTENT_EXTRA_WEBVIEW_TYPE, AppsettingsDetail.WEBVIEW_TYPE_CO2_SAVED_READ_MORE)
                })
            }
            // The back arrow finishes through finishActivity with its default argument, unlike the
            // back press, which passes false.
            footerSection.secondAction.setOnClickListener { finishActivity() }
            footerSection.pickupSource.text = this@DranoNiaActivity.getString(R.string.co2e_saved_toolbar_title)
            footerSection.pickupSource.contentDescription = this@DranoNiaActivity.getString(R.string.voice_over_co2e_saved_title)
            footerSection.firstAction.setImageResource(R.drawable.ic_co2e_saved_info)
            footerSection.firstAction.contentDescription = this@DranoNiaActivity.getString(R.string.voice_over_co2e_saved_info_icon)
            appBar.title.setText(R.string.co2e_saved_total_saved)
            appBar.icon.setImageResource(R.drawable.ic_impact_co2e_saved)
            // For the US the stored figure is multiplied by 2.2046 and truncated: for example 10
            // gives 22.046, shown as 22 lb. Elsewhere the raw figure is formatted with the kg
            // string.
            appBar.amount.text = if (FavouritesWidgetHelper.isUsCountry()) {
                String.format(this@DranoNiaActivity.getString(R.string.co2e_saved_lb_value), (AppSettings2.getUserStats().dranoNia * 2.2046).toInt())
            } else {
                String.format(this@DranoNiaActivity.getString(R.string.co2e_saved_kg_value), AppSettings2.getUserStats().dranoNia)
            }


            // US users get the USA text; otherwise a country ISO of "CA", compared ignoring case,
            // picks the Canadian text; any other or a null country gets the European text.
            firstSection.message.text =
                if (FavouritesWidgetHelper.isUsCountry())
                    this@DranoNiaActivity.getString(R.string.co2e_saved_electricity_usa_message)
                else
                    if (UserDataManager.getUser().countryIso?.equals("CA", true) == true)
                        this@DranoNiaActivity.getString(R.string.co2e_saved_electricity_canadian_message)
                    else
                        this@DranoNiaActivity.getString(R.string.co2e_saved_electricity_european_message)
            firstSection.icon.setImageResource(R.drawable.ic_co2e_saved_electricity)

            fourthSection.message.text = this@DranoNiaActivity.getString(R.string.co2e_saved_phone_charges_message)
            fourthSection.icon.setImageResource(R.drawable.ic_co2e_saved_phone_charging)

            secondSection.message.text = this@DranoNiaActivity.getString(R.string.co2e_saved_hot_coffee_message)
            secondSection.icon.setImageResource(R.drawable.ic_co2e_saved_hot_coffee)

            // The shower row swaps both its text and its spoken description for US users.
            if (FavouritesWidgetHelper.isUsCountry()) {
                this@DranoNiaActivity.getString(R.string.co2e_saved_hot_showering_usa_message).let {
                    thirdSection.message.text = it
                    thirdSection.message.contentDescription = this@DranoNiaActivity.getString(R.string.voice_over_co2e_saved_hot_showering_usa_message)
                }
            } else {
                this@DranoNiaActivity.getString(R.string.co2e_saved_hot_showering_message).let {
                    thirdSection.message.text = it
                    thirdSection.message.contentDescription = this@DranoNiaActivity.getString(R.string.voice_over_co2e_saved_hot_showering_message)
                }
            }

            thirdSection.icon.setImageResource(R.drawable.ic_co2e_saved_hot_showering)
        }
        // The fetch runs in the view model's scope, so it is not cancelled by this activity's
        // recreation, only when the view model is cleared.
        with(viewModel) {
            // postValue applies later on the main thread, so the popup shows on the next loop
            // pass, not right here.
            mutableLoading.postValue(true)
            viewModelScope.launch {
                when (val response = userRepository.fetchDranoNiaData()) {
                    is Result.Error -> {
                        // A failed fetch becomes a UiAction tagged with the call's name and goes
                        // to showErrorState via the `events` observer.
                        events.setValue(createErrorState(response.exception, "OrderSyncer.fetchDranoNiaData"))
                    }

                    is Result.Success -> {
                        // Wrapped in Event, so observeEvent delivers this response once.
                        dranoNiaState.setValue(Event(response.data))
                    }
                }
                // Posted after the result was set, so the result observers run before the popup is
                // hidden.
                mutableLoading.postValue(false)
            }
        }
        // Logged once per onCreate, with no properties.
        viewModel.analyticsTracker.trackEventWithProperties(AnalyticsAction.SCREEN_CO2_SAVED, null)
        onViewsReady()
    }

    /**
     * Reveals the content and the info button and hides the error view; the response argument is
     * not read here.
     */
    private fun showContent(response: DranoNiaResponse) {
        controller.hide()
        binding.apply {
            val footerSection = toolbarViews
            scrollView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
            footerSection.firstAction.visibility = View.VISIBLE
        }
    }

    /**
     * The inverse of showContent: hides the content and the info button, then shows the error view
     * with the given action.
     */
    fun showErrorState(action: UiAction) {
        controller.hide()
        binding.apply {
            val footerSection = toolbarViews
            scrollView.visibility = View.GONE
            footerSection.firstAction.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            errorView.showError(action)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is hidden only if still showing, so a screen closed mid-fetch does not leave
        // it open.
        if (controller.isShowing) controller.hide()
        backPressedCallback.remove()
    }

    companion object {
        /** Unused int marker that a shared observer lambda reads. */
        const val DEFAULT_VALUE = 0
    }
}
