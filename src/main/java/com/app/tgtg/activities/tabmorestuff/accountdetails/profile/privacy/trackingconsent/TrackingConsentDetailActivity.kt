/*
 * Shows one consent category sent by TrackingConsentActivity. It reads a TrackingConsentDetails
 * parcel from the Details extra and builds the content list from it, or shows a generic error and
 * closes when there is none. Back and the return button both close the screen through
 * finishActivity.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import base.BaseDetailActivity
import base.ConsentOptionView
import com.app.tgtg.R
import consent.TrackingConsentDetails
import app.databinding.TrackingConsentDetailBinding
import app.util.dpToPx
import app.util.finishActivity
import app.util.setStatusBarColor
import widget.TextStyler

class TrackingConsentDetailActivity : BaseDetailActivity() {

    private lateinit var binding: TrackingConsentDetailBinding

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(this@TrackingConsentDetailActivity)
        }
    }

    /**
     * Builds a section heading: the string resource in the bold green body style, full width, with
     * 16 dp side margins, 8 dp above and 6 dp below.
     */
    private fun createTextView(res: Int): TextView {
        return TextView(this).apply {
            setText(res)
            TextStyler.applyTextAppearance(this, R.style.body_bold_green)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(6))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.tracking_detail_view
        )
        setStatusBarColor(window, this, R.color.neutral_10)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // hasExtra alone is not enough, since the extra can be present and still read as null;
        // either failure sends the screen to the error path below.
        if (intent.hasExtra("Details") && intent.getParcelableExtra<TrackingConsentDetails>("Details") != null) {
            val saveData = intent.getParcelableExtra<TrackingConsentDetails>("Details")

            binding.returnButton.setOnClickListener { finishActivity(this) }
            // Clears any children the layout already holds, so the list shows only what the parcel
            // describes.
            binding.trackingConsentContent.removeAllViews()

            saveData?.also {
                binding.trackingConsentDetailTitle.setText(it.title)
                binding.trackingConsentContent.addView(createTextView(it.description))

                // The list holds the description, then, for each section, its title heading
                // followed by one ConsentOptionView per entry. For example, two sections of two
                // entries give 1 + 2 × 3 = 7 views.
                it.analyticsDetails.forEach { details ->
                    binding.trackingConsentContent.addView(createTextView(details.title))
                    details.entries.forEach { item ->
                        binding.trackingConsentContent.addView(ConsentOptionView(this@TrackingConsentDetailActivity).apply {
                            setTitle(item)
                        })
                    }
                }
                binding.trackingConsentContent.requestLayout()
            }
            onDetailViewsReady()
            return
        }

        Toast.makeText(
            this,
            getString(R.string.generic_err_undefined_error),
            Toast.LENGTH_SHORT
        ).show()
        finishAfterTransition()
    }

    override fun onDestroy() {
        backPressedCallback.remove()
        super.onDestroy()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
