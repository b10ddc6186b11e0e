/*
 * Renders a fetched response onto the activity. It hides progress, shows the content instead of
 * the error view and reveals the toolbar action. It stores the value in the saved impact settings,
 * then fills the title and four content sections. Text comes from string resources with format
 * arguments. The first and third sections also get separate spoken descriptions for accessibility.
 */
package dranonia

import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import settings.AppSettings2
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity
import com.app.tgtg.model.remote.user.response.DranoNiaResponse
import java.text.NumberFormat

class ResponseBinder(private val activity: DranoNiaActivity) : (DranoNiaResponse) -> Unit {

    override fun invoke(response: DranoNiaResponse) {
        activity.progressController.hide()

        // Content and error views are toggled together, so only one is visible after a successful
        // load.
        activity.binding.scrollView.isVisible = true
        activity.binding.errorView.isVisible = false
        (activity.toolbarViews.firstAction as ImageButton).isVisible = true

        val dranoNiaValue = response.dranoNiaValue

        // Overwrites only dranoNia in the stored impact and saves it back, so other stored impact
        // fields keep their values.
        with(AppSettings2.getImpact()) {
            this.dranoNia = dranoNiaValue
            AppSettings2.saveImpact(this)
        }

        (activity.binding.appBar.toolbarTitleTextView as TextView).text = if (FavouritesWidgetHelper.isUsCountry()) {
            // US users see pounds: the value is multiplied by 2.2046 and truncated, so 10.0 kg
            // gives 22.046 and shows 22.
            val dranoNiaInPounds = (dranoNiaValue * 2.2046).toInt()
            activity.getString(R.string.co2e_saved_lb_value).format(dranoNiaInPounds)
        } else {
            // Elsewhere the raw double goes to the kg string unrounded, so any rounding depends on
            // that resource's format pattern.
            activity.getString(R.string.co2e_saved_kg_value).format(dranoNiaValue)
        }

        activity.binding.firstSection.contentTextView.text =
            activity.getString(R.string.co2e_saved_electricity_value)
                .format(response.savedElectricity?.value)

        activity.binding.firstSection.contentTextView.contentDescription =
            String.format(
                activity.getString(R.string.voice_over_co2e_saved_electricity_value),
                response.savedElectricity?.value
            )

        // NumberFormat.getInstance() follows the default locale, so grouping separators depend on
        // the device; for example 1234 may show as 1,234.
        activity.binding.fourthSection.contentTextView.text =
            NumberFormat.getInstance().format(response.savedSmartPhoneCharges?.value)

        activity.binding.secondSection.contentTextView.text =
            NumberFormat.getInstance().format(response.savedCupsOfCoffee?.value)

        // Three layouts are chosen here. Hours only when minutes are zero, hours and minutes when
        // both are set, and minutes only when hours are zero. For example, 2 h 0 min shows the
        // hours-only text.
        if (response.savedHotShower?.valueHour != 0) {
            if (response.savedHotShower?.valueMinute == 0) {
                activity.binding.thirdSection.contentTextView.text =
                    activity.getString(R.string.co2e_saved_phone_charges_value_hours)
                        .format(response.savedHotShower?.valueHour)
                activity.binding.thirdSection.contentTextView.contentDescription =
                    String.format(
                        if (response.savedHotShower?.valueHour!! > 1) {
                            activity.getString(R.string.voice_over_hours)
                        } else {
                            activity.getString(R.string.voice_over_hour)
                        },
                        response.savedHotShower?.valueHour
                    )
            } else {
                activity.binding.thirdSection.contentTextView.text =
                    activity.getString(R.string.co2e_saved_phone_charges_value_hours_and_minutes)
                        .format(response.savedHotShower?.valueHour, response.savedHotShower?.valueMinute)

                activity.binding.thirdSection.contentTextView.contentDescription =
                    String.format(
                        if (response.savedHotShower?.valueHour!! > 1) {
                            activity.getString(R.string.voice_over_hours)
                        } else {
                            activity.getString(R.string.voice_over_hour)
                        },
                        response.savedHotShower?.valueHour
                    ) + " " + String.format(
                        if (response.savedHotShower?.valueMinute!! > 1) {
                            activity.getString(R.string.voice_over_minutes)
                        } else {
                            activity.getString(R.string.voice_over_minute)
                        },
                        response.savedHotShower?.valueMinute
                    )
            }
        } else {
            // Reached when hours are zero, so only minutes are shown and spoken.
            activity.binding.thirdSection.contentTextView.text =
                activity.getString(R.string.co2e_saved_phone_charges_value_minutes)
                    .format(response.savedHotShower?.valueMinute)

            activity.binding.thirdSection.contentTextView.contentDescription =
                String.format(
                    if (response.savedHotShower?.valueMinute!! > 1) {
                        activity.getString(R.string.voice_over_minutes)
                    } else {
                        activity.getString(R.string.voice_over_minute)
                    },
                    response.savedHotShower?.valueMinute
                )
        }
    }
}
