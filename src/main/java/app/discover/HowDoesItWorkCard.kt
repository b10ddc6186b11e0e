/*
 * Shows the how-it-works discover card. setDiscoverRow records when the card was first shown for
 * the current user, fills the title, toggles the close button and sets margins. A tap on the card
 * opens the how-it-works screen, and the close button saves a dismissal and runs the removal step.
 * The parent supplies that removal step through setSelfRemovalRunnable; until then, closing only
 * saves and tracks, and the card stays. A shared flag decides whether the Lottie animation fades
 * in after a delay or loads at once.
 */
package app.discover

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import app.databinding.HowItWorksBinding
import app.discover.bucket.DiscoverRow
import app.discover.bucket.HowItWorksBucket
import app.util.setOnSafeClickListener as onClick
import app.lottie.LottieUtils
import settings.AppSettings2
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import dagger.hilt.android.internal.managers.FragmentComponentManager

class HowDoesItWorkCard(context: Context) : DiscoverRowView2(context) {
    private lateinit var bucket: DiscoverBucket
    private lateinit var discoverRow: DiscoverRow
    lateinit var binding: HowItWorksBinding
    var fullWidth = false
    var showCloseButton = true
    private var selfRemovalRunnable: Runnable? = null

    init {
        binding = HowItWorksBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        if (discoverRow !is HowItWorksBucket) {
            return
        }

        this.discoverRow = discoverRow
        bucket = discoverRow.bucket
        // showFooter drives full width and showHeader drives the close button, so a row without a
        // header cannot be dismissed from this card.
        fullWidth = discoverRow.showFooter
        showCloseButton = discoverRow.showHeader

        // Set the timestamp once we show
        val userId = UserDataManager.user!!.userId
        val tsKey = "$userId" + "howDoesItWorkCardTimeStamp"

        // A missing key reads as 0, so the time is written only on the first bind, and later binds
        // keep the original value.
        if (AppSettings2.usersettings.getLong(tsKey, 0L) <= 0L) {
            AppSettings2.usersettings.edit().putLong(tsKey, System.currentTimeMillis()).apply()
        }

        binding.titleText.text = bucket.title

        if (showCloseButton) {
            binding.closeButton.visibility = View.VISIBLE
        } else {
            binding.closeButton.visibility = View.GONE
        }


        // Add margins
        val layoutParams = binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
        if (!fullWidth) {
            layoutParams.setMargins(8.dpToPx(), 0, 8.dpToPx(), 0)
        }
        binding.rootLayout.layoutParams = layoutParams


        // Navigate to how does it work page
        onClick {
            val activity = FragmentComponentManager.findActivity(context) as BaseActivity
            val intent = Intent(activity, HowDoesItWorkActivity::class.java)
            intent.putExtra("IS_FROM_SIGN_UP", false)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
            )
        }

        // Dismiss the card
        binding.closeButton.onClick {
            val userId = UserDataManager.user!!.userId
            AppSettings2.usersettings.edit().putBoolean(userId + "howDoesItworkCardDismissed", true).apply()
            EventTrackingManager.trackEventWithAttribute(
                    AnalyticsAction.ACTION_DISCOVER_CARD_DISMISSED,
                    "Type", "How_It_Works"
            )
            selfRemovalRunnable?.run()
        }
        // playEntryAnimation lives in the companion, so it is shared by every instance. The first
        // card bound while it is true clears it and plays the fade, and every later bind loads the
        // animation directly.
        if (playEntryAnimation) {
            playEntryAnimation = false
            // Hidden first so that the fade, started 100 ms later, runs from invisible to fully
            // visible over 300 ms.
            binding.animationView.alpha = 0F

            // show the lottie animation after a short delay
            Handler().postDelayed({
                binding.animationView.animate().alpha(1F).setDuration(300L)
                LottieUtils.load(context, "logo_animation_how_does_it_work.json").addListener { binding.animationView.setComposition(it) }
            }, 100L)
        } else {
            LottieUtils.load(context, "logo_animation_how_does_it_work.json").addListener { binding.animationView.setComposition(it) }
        }
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }

    /**
     * Returns the row from the last setDiscoverRow call that received a HowItWorksBucket. Calling
     * it before such a bind throws, because the field is lateinit.
     */
    fun getBucket(): DiscoverRow {
        return discoverRow
    }

    companion object {
        var playEntryAnimation = false
    }

    /** The card's delayed entry step: fades the animation in and loads it. */
    fun runSetupAnimation() {
        binding.animationView.animate().alpha(1F).setDuration(300L)
        LottieUtils.load(context, "logo_animation_how_does_it_work.json").addListener { binding.animationView.setComposition(it) }
    }
}
