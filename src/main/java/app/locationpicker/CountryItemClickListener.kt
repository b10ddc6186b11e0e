package app.locationpicker

import android.view.View
import android.widget.AdapterView
import app.ui.CountryPopup

/**
 * Item clicks of the country lists, by [kind]. Kind 1: a row of [CountryPopup] was picked, so the
 * popup's listener gets that country and the popup closes.
 */
class CountryItemClickListener(private val kind: Int, private val target: Any) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            1 -> {
                val popup = target as CountryPopup
                popup.listener.onCountrySelected(popup.countries[position])
                popup.dismiss()
            }
        }
    }
}
