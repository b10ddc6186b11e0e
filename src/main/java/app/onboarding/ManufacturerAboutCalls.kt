package app.onboarding

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.app.tgtg.R
import analytics.EventTrackingManager
import app.databinding.AboutBaseBinding
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity

/*
 * The about screen as its page listener uses it.
 */

/** The screen's binding (the activity keeps it private): the one its content view is tagged with. */
val ManufacturerAboutActivity.binding: AboutBaseBinding
    get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0).getTag(R.id.dataBinding) as AboutBaseBinding

internal val ManufacturerAboutActivity.eventTrackingManager: EventTrackingManager
    get() = EventTrackingManager

internal val AboutBaseBinding.btnBack: AppCompatButton
    get() = backButton

internal val AboutBaseBinding.btnNext: AppCompatButton
    get() = nextButton

internal val AboutBaseBinding.btnGotIt: AppCompatButton
    get() = gotItButton
