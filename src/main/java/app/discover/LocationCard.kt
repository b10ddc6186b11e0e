/*
 * Binds the location row. Each bind refreshes the location view and routes its change-location
 * action to the main screen's presenter, which opens the location picker; rows of other types are
 * ignored.
 */
package app.discover

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.browse.openLocationPicker
import app.browse.refresh
import app.browse.setOnChangeLocation
import app.databinding.LocationBindingBase
import app.discover.bucket.DiscoverRow
import app.discover.bucket.LocationCardRow
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

class LocationCard(context: Context) : DiscoverRowView2(context) {

    lateinit var binding : LocationBindingBase

    init {
        binding = LocationBindingBase.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        if (discoverRow !is LocationCardRow) {
            return
        }

        // Update the address
         binding.locationView.refresh()

        // Activity result is in the activity
        val activity = FragmentComponentManager.findActivity(context) as Activity
        binding.locationView.setOnChangeLocation { (activity as MainActivity).presenter.openLocationPicker() }

    }
}
