/*
 * Packs many small deferred UI and storage actions into one Runnable: the constructor stores an
 * integer kind and an untyped target, and run casts the target to the type that kind expects
 * before acting on it. A kind paired with the wrong target type fails with a ClassCastException
 * only when run executes, not at construction. Several branches start animations or post further
 * runnables built from q1_2, v1_2, o_2 and g, handing them the same target.
 */
package androidx.activity

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.q1_2
import androidx.appcompat.widget.v1_2
import androidx.appcompat.widget.showTooltip
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.o_2

import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.customview.MessageBarView
import com.google.firebase.messaging.FirebaseMessaging

import analytics.AnalyticsAction
import app.helpdesk2.ConfirmationPopup
import app.data.local.UserDataManager
import app.discover3.DiscoverFragment
import app.discover.RatingAnimator
import app.widget.favourites.FavouritesWidgetHelper
import app.main.MainPresenter2
import app.morestuff.MoreStuffFragment
import app.order.card.HeightAnimatorListener
import app.order.card.OrderRatingCard
import app.order.card.OrderStatusView
import app.drarefen.DrareFenView
import settings.AppSettings2
import com.google.firebase.messaging.SharedPreferencesQueue
import app.tasks.TaskRunner
import app.util.AnimatorCallbacks
import app.util.dpToPx
import app.databinding.PurchaseSuccessBinding

/**
 * Runs one of several small actions on [target]; [kind] selects which one.
 */
class k_2(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        // Kinds 0 through 17 each select one branch; any other value, negatives included, falls
        // through to else, which expects a SharedPreferencesQueue.
        when (kind) {
            0 -> (target as OnBackPressedDispatcher).onBackPressed()

            1 -> showTooltip(target)

            2 -> {
                val popup = target as ConfirmationPopup
                popup.dismissListener?.run()
            }

            3 -> {
                val layout = target as ConstraintLayout
                // Fades the layout out: it waits 3000 ms, then over 400 ms goes to alpha 0 while
                // moving 40 px up, and q1_2 is attached as the end action.
                val animator = layout.animate()
                animator.setDuration(400L)
                animator.alpha(0f)
                animator.translationY(-40f)
                animator.setStartDelay(3000L)
                animator.start()
                animator.withEndAction(
                    q1_2(6, layout),
                )
            }

            4 -> {
                val fragment = target as DiscoverFragment
                fragment.tooltipPopup?.dismiss()
            }

            5 -> {
                val fragment = target as MoreStuffFragment
                val settings = AppSettings2.settings
                // Toggles the stored mode. With no stored value the default is the user's
                // isBusiness, so a business user with nothing stored gets false written.
                val businessMode = !settings.getBoolean("isBusinessMode", UserDataManager.getUserSettings().isBusiness)
                val settings2 = AppSettings2.settings
                // apply writes to disk asynchronously, but the in-memory preferences change at
                // once, so the updateModeMenu and widget refresh below already read the new value.
                settings2.edit().putBoolean("isBusinessMode", businessMode).apply()
                fragment.updateModeMenu(businessMode)
                FavouritesWidgetHelper.refreshWidgets(fragment.requireContext())
                val activity = fragment.getActivity()
                // Only a MainActivity host gets its bottom navigation updated; under any other
                // host just the menu and widgets change.
                if (activity != null && activity is MainActivity) {
                    (activity.presenter as MainPresenter2).updateBottomNavigation(businessMode)
                }
            }

            6 -> {
                val activity = target as OrderActivity
                val tapToCollectView = activity.findCachedViewById(R.id.tapToCollectView) as LinearLayout
                // Alpha is zeroed before the view becomes visible so it fades in over 250 ms from
                // nothing, while the dim view fades out over 150 ms and then runs o_2.
                tapToCollectView.setAlpha(0f)
                tapToCollectView.setVisibility(View.VISIBLE)
                tapToCollectView.animate().alpha(1f).setDuration(250L).start()
                val dimAnimator = (activity.findCachedViewById(R.id.dimView) as ImageView).animate().alpha(0f).setDuration(150L)
                val callbacks = AnimatorCallbacks()
                callbacks.onEnd = o_2(4, activity)
                dimAnimator.setListener(callbacks).start()
            }

            7 -> {
                val card = target as OrderRatingCard
                // Each !! throws a NullPointerException if the card has no order. The card is
                // re-bound with its own order so the view shows the rated state and the copied
                // overall score.
                card.order!!.isRated = true
                card.order!!.overallRating = card.ratingItem.overall.score
                card.bind(card.order!!)
            }

            8 -> {
                val statusView = target as OrderStatusView
                val height = statusView.binding.rootLayout.getHeight()
                // Collapsed height is the root minus the collapsible part, and the target adds 8
                // dp. Example: root 300 px and collapsible 200 px animate from 300 to 100 +
                // dpToPx(8).
                val collapsedHeight = statusView.binding.rootLayout.getHeight() - statusView.binding.collapsibleView.getHeight()
                val animator = ValueAnimator.ofInt(height, dpToPx(8) + collapsedHeight)
                val layoutParams = statusView.binding.rootLayout.getLayoutParams()
                animator.addUpdateListener(HeightAnimatorListener(layoutParams as LinearLayout.LayoutParams, statusView))
                animator.setDuration(300L)
                animator.start()
            }

            9 -> {
                val promptView = target as DrareFenView
                // Playback stops halfway, at progress 0.5, instead of at the animation's end.
                promptView.binding.loadingAnimation.setMaxProgress(0.5f)
                promptView.binding.loadingAnimation.playAnimation()
            }

            10 -> {
                val binding = target as PurchaseSuccessBinding
                binding.contentContainer.setVisibility(View.VISIBLE)
            }

            11 -> {
                val viewModel = target as BrowseBucketViewModel
                val bucketType = viewModel.fillerType
                // Nothing is tracked when fillerType is null, and the safe call also skips
                // tracking when there is no tracker.
                if (bucketType != null) {
                    viewModel.tracker?.trackEventWithAttribute(
                        AnalyticsAction.SCREEN_DISCOVER_BUCKET,
                        "Type",
                        bucketType,
                    )
                }
            }

            12 -> {
                val ratingAnimator = target as RatingAnimator
                // g(9, ratingAnimator) runs on the main thread 500 ms later, so it always runs
                // after the close() call below.
                Handler(Looper.getMainLooper()).postDelayed(
                    g(9, ratingAnimator),
                    500L,
                )
                ratingAnimator.close()
            }

            13 -> {
                val activity = target as WebViewActivity
                // Same effect as kind 0, but the dispatcher is taken from the activity rather than
                // passed as the target.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            14 -> {
                val messageBar = target as MessageBarView
                val animator = messageBar.animate()
                animator.setDuration(200L)
                animator.alpha(0f)
                animator.translationY(-20f)
                animator.setStartDelay(3000L)
                animator.start()
                animator.withEndAction(
                    v1_2(9, messageBar),
                )
            }

            15 -> {
                // Only the Function0 type is checked at runtime; the Unit return type is not.
                @Suppress("UNCHECKED_CAST")
                val onEnd = target as () -> Unit
                onEnd.invoke()
            }

            16 -> {
                val task = target as TaskRunner.Task
                task.execute()
            }

            17 -> {
                val messaging = target as FirebaseMessaging
                FirebaseMessaging.f(messaging)
            }

            // Writes the queued values back to preferences as one joined string
            else -> {
                val queue = target as SharedPreferencesQueue
                // Holding the list's lock while iterating stops other code that locks on the same
                // list from changing it mid-write. Example: values [a, b] with separator "," store
                // "a,b,", with a trailing separator; an empty queue stores an empty string.
                synchronized(queue.values) {
                    val editor = queue.prefs.edit()
                    val key = queue.key
                    val builder = StringBuilder()
                    for (value in queue.values) {
                        builder.append(value)
                        builder.append(queue.separator)
                    }
                    // commit writes synchronously on the calling thread, unlike the apply used in
                    // kind 5.
                    editor
                        .putString(key, builder.toString()).commit()
                }
            }
        }
    }
}
