package app.observers

import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.View
import app.checkout.CheckoutFragment2
import app.navigation.LaunchIntentResult
import app.ui.CountryPopup
import app.ui.ErrorDialogFragment
import app.util.HttpErrors
import com.app.tgtg.R
import com.app.tgtg.activities.alrivel.AlriVelCountryFragment
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.order.response.CreateOrderResponse

/*
 * The kinds of the merged observers (TaggedObserver, EventObserver) that screens actually
 * register, each on its own: the same steps as that kind's branch.
 */

/** TaggedObserver kind 1: a failed order state shows its error dialog and returns the sheet to step 1. */
class OrderStateDialogObserver(private val fragment: CheckoutFragment2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val state = value as CreateOrderResponse.CreateOrderState?
        fragment.loadingDialog?.hide()
        val bundle = Bundle()
        when (state) {
            CreateOrderResponse.CreateOrderState.USER_BLOCKED -> {
                bundle.putInt("title", R.string.reservation_error_title_user_blocked)
                bundle.putInt("message", R.string.reservation_error_description_user_blocked)
            }
            CreateOrderResponse.CreateOrderState.SALE_CLOSED -> {
                bundle.putInt("title", R.string.reservation_error_title_sale_closed)
                bundle.putInt("message", R.string.reservation_error_description_sale_closed)
                // Only the sale-closed error passes a button text.
                bundle.putInt("button_text", R.string.reservation_error_btn_sale_closed)
            }
            CreateOrderResponse.CreateOrderState.SOLD_OUT -> {
                bundle.putInt("title", R.string.reservation_error_title_sold_out)
                bundle.putInt("message", R.string.reservation_error_description_sold_out)
            }
            CreateOrderResponse.CreateOrderState.OVER_USER_LIMIT -> {
                bundle.putInt("title", R.string.reservation_error_title_over_user_limit)
                bundle.putInt("message", R.string.reservation_error_description_over_user_limit)
            }
            CreateOrderResponse.CreateOrderState.INSUFFICIENT_STOCK -> {
                bundle.putInt("title", R.string.reservation_error_title_insufficient_stock)
                bundle.putInt("message", R.string.reservation_error_description_insufficient_stock)
            }
            else -> {
                bundle.putInt("title", R.string.reservation_error_title_unknown_state)
                bundle.putInt("message", R.string.reservation_error_description_unknown_state)
            }
        }
        val dialog = ErrorDialogFragment()
        dialog.arguments = bundle
        dialog.show(fragment.childFragmentManager, "error_view")
        fragment.animateToStep(1)
    }
}

/** TaggedObserver kind 2: the opt-in flow's next screen replaces this one, with the slide transition. */
class HowItWorksNavigationObserver(private val activity: HowDoesItWorkActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is LaunchIntentResult) {
            activity.finish()
            activity.startActivity(value.createIntent(activity))
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }
}

/** TaggedObserver kind 5: a new country list gets a new popup; the chosen country stays shown. */
class CountryListObserver(private val fragment: AlriVelCountryFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val countries = ArrayList(value as List<Country>)
        fragment.popupWindow = CountryPopup(
            fragment.requireContext(),
            countries,
            AlriVelCountryFragment.CountrySelectedCallback(fragment)
        )
        val binding = fragment.binding!!
        val shower = AlriVelCountryFragment.PopupShower(fragment)
        HttpErrors.setClickListener(binding.countryField, View.OnClickListener { shower(it) })
        fragment.viewModel.selectedCountry?.let { binding.countryField.text = it.displayName }
    }
}

/** EventObserver kind 4: opens the screen the hidden-stores list asks for, for a result if it says so. */
class HiddenStoresNavigationObserver(private val activity: SolbeNiaActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is LaunchIntentResult) {
            if (value.forResult) {
                activity.resultLauncher.launch(value.createIntent(activity))
            } else {
                activity.startActivity(value.createIntent(activity))
            }
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }
}
