/*
 * Fills the screen-sized card for a NotLiveHereBucket row. The constructor sizes it from the
 * display and the bottom navigation. setDiscoverRow copies the bucket texts and wires the
 * change-location button to the location picker. It also shows or hides an Instagram follow
 * section depending on the user settings.
 */
package app.discover

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import app.databinding.DialogBaseBinding
import app.discover.bucket.DiscoverRow
import app.discover.bucket.NotLiveHereBucket
import app.util.setOnSafeClickListener as onClick
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import dagger.hilt.android.internal.managers.FragmentComponentManager

class NotLiveHereCard(context: Context) : DiscoverRowView2(context, null, 0) {

    lateinit var bucket: DiscoverBucket
    lateinit var binding : DialogBaseBinding

    init {
        binding = DialogBaseBinding.inflate(LayoutInflater.from(context), this, true)
        val displayWidth = context.resources.displayMetrics.widthPixels
        val displayHeight = context.resources.displayMetrics.heightPixels
        // Width is the full display width. Height is the display height minus the bottom
        // navigation height minus 200 dp; for example, 2000 px − 150 px − 550 px (200 dp at
        // density 2.75) = 1300 px. The host activity must be MainActivity at construction, or the
        // cast throws.
        layoutParams = RecyclerView.LayoutParams(displayWidth,
                (displayHeight- (FragmentComponentManager.findActivity(context) as MainActivity).view.bottomNavViewHeight) - 200.dpToPx())
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        if (discoverRow !is NotLiveHereBucket) {
            return
        }

        bucket = discoverRow.bucket
        binding.run {
            // The bucket's title goes to the footer view and its subtext to the title view.
            footerText.text = bucket.title
            titleText.text = bucket.subtext
            btnChangeLocation.text = bucket.button
            instaTitle.text = bucket.socialTitle
            instaDescription.text = bucket.socialDescription
            btnFollowOnInsta.text = bucket.socialButton
        }

        binding.btnChangeLocation.onClick {
            val activity = FragmentComponentManager.findActivity(context) as BaseActivity
            val intent = Intent(activity, LocationPickerActivity::class.java)
            intent.putExtra("IS_ONBOARDING", false)
            // 1212 is returned as the request code to the activity's onActivityResult.
            activity.startActivityForResult(intent, 1212)
            activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
        }


        val userSettings = UserDataManager.getUserSettings()
        // All five views of the Instagram section are hidden together when no URL is set at bind
        // time.
        if (userSettings.instagramUrl.isNullOrEmpty()) {
            binding.run {
                instaLine.visibility = View.GONE
                instaIcon.visibility = View.GONE
                instaTitle.visibility = View.GONE
                instaDescription.visibility = View.GONE
                btnFollowOnInsta.visibility = View.GONE
            }
        }



        binding.btnFollowOnInsta.onClick {
            // Settings are read again at tap time, so the URL opened is the current one rather
            // than the one seen at bind. The tap does nothing when the URL is null.
            val userSettings = UserDataManager.getUserSettings()
            val instaUrl = userSettings.instagramUrl
            if (instaUrl != null) {
                EventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_FOLLOW_ON_SOCIAL,
                    "Type", "Instagram")
                val activity = FragmentComponentManager.findActivity(context) as BaseActivity
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(instaUrl))
                activity.startActivity(browserIntent)
            }
        }


    }

}
