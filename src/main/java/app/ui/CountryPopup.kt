/*
 * A focusable popup that lists the display names of the given countries in a ListView. Clicks on
 * the list go to CountryItemClickListener, which is given this popup. CountryListener is the
 * callback type declared for reporting a selected country.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import app.locationpicker.CountryItemClickListener
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country

class CountryPopup(context: Context, val countries: ArrayList<Country>, val listener: CountryListener) : PopupWindow(context) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    interface CountryListener{
        fun onCountrySelected(country: Country)
    }

    init {
        // The popup has no parent to attach to, so it inflates with a null root, and the popup's
        // own width and height settings apply instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.country_popup, null)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = 20f
        isFocusable = true
        // Names are added in the same order as the countries, so list position i shows
        // countries[i]. An empty list gives an empty popup.
        val items = ArrayList<String>()
        for (id in countries) {
            items.add(id.displayName)
        }
        val arrayAdapter =
            ArrayAdapter(context, R.layout.country_list_item, items)
        contentView.findViewById<ListView>(R.id.countryList).adapter = arrayAdapter
        contentView.findViewById<ListView>(R.id.countryList).onItemClickListener =
            CountryItemClickListener(1, this)
    }
}
