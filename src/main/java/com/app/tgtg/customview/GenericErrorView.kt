/*
 * Fills an error panel with an image, title, description and one action button, chosen by the kind
 * of UiAction it is given, and then makes the panel visible. The binding is inflated and attached
 * in the constructor, so showError can be called at any time after that and called again to switch
 * states. Most branches wire the button to the action the caller supplied. The location branch
 * checks LocationChecker, the runtime permission state and a stored settings flag to choose
 * between a settings dialog, a permission request and ShowAuthDialogAction. Two other branches
 * open LocationPickerActivity directly.
 */
package com.app.tgtg.customview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.databinding.ToolbarBaseBinding
import app.util.setOnSafeClickListener as setOnClick
import app.data.local.LocationChecker
import app.model.UiAction
import settings.AppSettings2
import app.ui.LocationPermissionRequest
import app.ui.ShowAuthDialogAction
import app.ui.ShowSettingsDialog

class GenericErrorView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    lateinit var binding: ToolbarBaseBinding

    init {
        inflateView()
    }


    private fun inflateView() {
        val inflater = LayoutInflater.from(context)

        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // ConstraintLayout, so no separate addView is needed.
        binding = ToolbarBaseBinding.inflate(inflater, this, true)
    }

    /**
     * The description and button are made visible and clickable again first, because several
     * branches hide or disable them; without this reset, a panel that once showed a BackAction
     * would keep its button hidden in every later state. The image and texts are not reset, so
     * each branch sets its own.
     */
    fun showError(error: UiAction) {
        binding.errorDescription.visibility = VISIBLE
        binding.errorActionBtn.visibility = VISIBLE
        binding.errorActionBtn.isClickable = true
        when (error) {
            is UiAction.BackAction,
            -> {
                binding.errorImage.setImageResource(R.drawable.banana_peel)
                binding.errorTitle.setText(R.string.generic_err_undefined_error)
                binding.errorDescription.visibility = GONE
                // Undefined errors show only the image and title, with nothing to act on in the
                // panel.
                binding.errorActionBtn.visibility = GONE
                binding.errorActionBtn.isClickable = false
            }
            is UiAction.RetryAction -> {
                binding.errorImage.setImageResource(R.drawable.carrot_satellite)
                binding.errorTitle.setText(R.string.browse_list_no_internet_title)
                binding.errorDescription.setText(R.string.browse_list_no_internet_message)
                // The no-internet state hides the button but keeps the description.
                binding.errorActionBtn.visibility = GONE
                binding.errorActionBtn.isClickable = false
            }
            is UiAction.PrimaryCallbackAction -> {
                binding.errorImage.setImageResource(R.drawable.orange_binoculars)
                binding.errorTitle.setText(R.string.browse_list_error_no_results_filter_title)
                binding.errorDescription.setText(R.string.browse_list_error_no_results_filter_message)
                binding.errorActionBtn.setText(R.string.browse_list_error_no_results_filter_action_text)
                binding.errorActionBtn.setOnClick {
                    error.action()
                }
            }
            is UiAction.SecondaryCallbackAction -> {
                binding.errorImage.setImageResource(R.drawable.orange_binoculars)
                binding.errorTitle.setText(R.string.generic_error_view_no_location_title)
                binding.errorDescription.setText(R.string.generic_error_view_no_location_description)
                binding.errorActionBtn.setText(R.string.generic_error_view_no_location_cta)
                binding.errorActionBtn.setOnClick {
                    error.action()
                }
            }
            is UiAction.CloseAction -> {
                // Permission is checked before location services, so a user without permission
                // sees the permission flow even when location is also switched off.
                if (!LocationChecker.getInstance(context).hasLocationPermission()) {
                    // On Android this is true after a plain denial and false both before the first
                    // request and after the user chose not to be asked again, so the stored flag
                    // below is needed to tell those two false cases apart.
                    val hasAlreadyDenied = ActivityCompat.shouldShowRequestPermissionRationale(
                        FragmentComponentManager.findActivity(context) as Activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    if (!hasAlreadyDenied &&
                        AppSettings2.appsettings.getBoolean("hasAskedForLocation", false)
                    ) {
                        // Already asked before and no rationale to show
                        binding.errorImage.setImageResource(R.drawable.donut_map_pin)
                        binding.errorTitle.setText(R.string.generic_error_view_no_gps_title)
                        binding.errorDescription.setText(R.string.generic_error_view_no_gps_description)
                        binding.errorActionBtn.setText(R.string.generic_error_view_no_gps_cta)
                        // A new request would show no system prompt in this state, so the button
                        // opens a settings dialog instead.
                        binding.errorActionBtn.setOnClick(ShowSettingsDialog(this))
                        // This branch returns early and skips the visibility assignment at the
                        // end, so it sets visibility here.
                        visibility = VISIBLE
                        return
                    } else {
                        binding.errorImage.setImageResource(R.drawable.donut_map_pin)
                        binding.errorTitle.setText(R.string.generic_error_view_no_gps_title)
                        binding.errorDescription.setText(R.string.generic_error_view_no_gps_description)
                        binding.errorActionBtn.setText(R.string.generic_error_view_no_gps_cta)
                        // Reached on the first request or after a denial that has a rationale; the
                        // content matches the branch above, and only the click handler differs.
                        binding.errorActionBtn.setOnClick(LocationPermissionRequest(this))
                    }
                } else if (!LocationChecker.getInstance(context).getClient().isEnabled()) {
                    binding.errorImage.setImageResource(R.drawable.donut_map_pin)
                    binding.errorTitle.setText(R.string.generic_error_view_no_gps_title)
                    binding.errorDescription.setText(R.string.generic_error_view_no_gps_description)
                    binding.errorActionBtn.setText(R.string.generic_error_view_no_gps_cta)
                    binding.errorActionBtn.setOnClick(
                        ShowAuthDialogAction(
                            this
                        )
                    )
                }
            }
            is UiAction.SkipAction -> {
                binding.errorImage.setImageResource(R.drawable.donut_map_pin)
                binding.errorTitle.setText(R.string.discover_not_live_here_title)
                binding.errorDescription.setText(R.string.browse_list_error_no_results_location_message)
                binding.errorActionBtn.setText(R.string.browse_list_error_no_results_location_action_text)
                binding.errorActionBtn.setOnClick {
                    val activity: Activity = FragmentComponentManager.findActivity(context) as Activity
                    val intent = Intent(activity, LocationPickerActivity::class.java)
                    intent.putExtra("IS_ONBOARDING", false)
                    // The result for request code 1212 goes to the hosting activity's
                    // onActivityResult, not to this view, so that activity must handle it.
                    activity.startActivityForResult(intent, 1212)
                    // This has to come right after the launch call to replace the default
                    // transition for that launch.
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_bottom_to_top,
                        R.anim.stay
                    )
                }
            }

            is UiAction.ConfirmAction -> {
                binding.errorImage.setImageResource(R.drawable.donut_map_pin)
                binding.errorTitle.setText(R.string.browse_list_error_no_location_selected_title)
                binding.errorDescription.setText(R.string.browse_list_error_no_location_selected_message)
                binding.errorActionBtn.setText(R.string.browse_list_error_no_location_selected_action_text)
                // Launches the picker the same way as the SkipAction branch, with texts for the
                // case where no location has been selected yet.
                binding.errorActionBtn.setOnClick {
                    val activity: Activity = FragmentComponentManager.findActivity(context) as Activity
                    val intent = Intent(activity, LocationPickerActivity::class.java)
                    intent.putExtra("IS_ONBOARDING", false)
                    activity.startActivityForResult(intent, 1212)
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_bottom_to_top,
                        R.anim.stay
                    )
                }
            }
            is UiAction.TertiaryCallbackAction -> {
                binding.errorImage.setImageResource(R.drawable.orange_shoppingbag)
                binding.errorTitle.setText(R.string.order_list_no_order_title)
                binding.errorDescription.setText(R.string.order_list_no_order_message)
                binding.errorActionBtn.setText(R.string.order_list_no_order_btn)
                binding.errorActionBtn.setOnClick {
                    error.action()
                }
            }
            is UiAction.QuaternaryCallbackAction -> {
                binding.errorImage.setImageResource(R.drawable.watermelon_globe)
                binding.errorTitle.setText(R.string.co2e_saved_empty_title)
                binding.errorDescription.setText(R.string.co2e_saved_empty_message)
                binding.errorActionBtn.setText(R.string.co2e_saved_empty_btn)
                binding.errorActionBtn.setOnClick {
                    // The action here is nullable, so a tap does nothing when no action is set.
                    error.action?.invoke()
                }
            }
            is UiAction.DeferredCallbackAction -> {
                binding.errorImage.setImageResource(R.drawable.banana_peel)
                binding.errorTitle.setText(R.string.generic_err_undefined_error)
                // Only the description is hidden; unlike BackAction, the button stays visible with
                // the no-location label and runs the supplied action.
                binding.errorDescription.visibility = GONE
                binding.errorActionBtn.setText(R.string.generic_error_view_no_location_cta)
                binding.errorActionBtn.setOnClick {
                    error.action()
                }
            }

            else -> {
            }
        }
        // When a CloseAction finds permission granted and the client enabled, the view shows
        // the image and texts an earlier call left in place.
        visibility = VISIBLE
    }

    companion object {
        const val initialState = 0
    }
}
