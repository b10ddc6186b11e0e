package app.discover

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.databinding.RatingCardBinding
import app.discover.bucket.DiscoverRow
import app.discover.bucket.RatingBucket
import app.order.card.OrderRatingCard
import app.remote.api.ApiClient
import app.ui.RatingBottomSheet
import app.util.AnimatorCallbacks
import app.util.DateFormatter
import app.util.TokenUtil
import app.util.dpToPx
import app.util.isHttpError
import app.util.showErrorOnMainThread
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.Rating
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.launch

/**
 * The order-rating card of the Discover feed (a RatingBucket row, layout discover_rating): it asks
 * for a star rating of a collected order and sends it through RatingBottomSheet. Once the rating is
 * sent the stars fade, the post-rating title takes the question's place and the stars move down by
 * the height it gained (TranslateAfterLayoutListener); a low rating then offers contact us, a good
 * one asks whether the user would buy again. Closing the card, or answering, fades it out,
 * collapses its height and removes the row through selfRemovalRunnable (the adapter's, which also
 * records the order as dismissed so the feed does not bring the card back).
 */
class RatingAnimator(context: Context) : DiscoverRowView2(context), OrderRatingCard.WouldBuyAgainListener {

    /** The two titles: the stars move down by how much taller the post-rating title is than the question. */
    class Titles(val container: TextView, val header: TextView)

    /** What a low rating reveals: the help text, the post-rating title and the contact-us button. */
    class LowRatingViews(
        @JvmField val helpText: TextView,
        @JvmField val ratingSummary: TextView,
        @JvmField val submitButton: Button
    )

    val binding: RatingCardBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.discover_rating, this, true)

    val host = Titles(binding.titlePost, binding.title)

    @JvmField
    val sheet = LowRatingViews(binding.ratingHelperText, binding.titlePost, binding.btnNegative)

    @JvmField
    val stars: ArrayList<ImageView> =
        arrayListOf(binding.starOne, binding.starTwo, binding.starThree, binding.starFour, binding.starFive)

    /** Moved down under the post-rating title. */
    val ratingViews: List<View> get() = stars

    /** Faded out while the titles swap and the stars move, faded back in afterwards. */
    @JvmField
    val fadingViews: List<View> = ArrayList<View>(stars)

    /** The order being rated (the row's ratingOrder). */
    var order: Order? = null

    private var row: RatingBucket? = null

    private var selfRemovalRunnable: Runnable? = null

    private var ratingItem = newRatingItem()

    /** The number of stars tapped last. */
    val score: Int get() = ratingItem.overall.score

    private val handler = Handler(Looper.getMainLooper())

    private val pendingStarAnimations = ArrayList<Runnable>()

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        stars.forEachIndexed { index, star -> star.setOnClickListener { setRating(index + 1) } }
        binding.btnSubmit.setOnClickListener { openRatingSheet() }
        binding.closeBtn.setOnClickListener {
            binding.closeBtn.isClickable = false
            dismiss()
        }
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is RatingBucket) return
        val order = discoverRow.bucket.ratingOrder ?: return
        row = discoverRow
        this.order = order
        ratingItem = newRatingItem()
        reset()
        binding.bucketTitle.text = discoverRow.bucket.title
        binding.storeName.text = order.storeNameAndBranch
        binding.collectedInfo.text = context.getString(
            R.string.order_status_collect_date_post,
            DateFormatter.formatPickupDay(context, order.pickupInterval?.intervalStart)
        )
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }

    /** The row shown (a RatingBucket); the adapter's removal looks it up by its class. */
    fun getBucket(): DiscoverRow? = row

    /** Back to the unrated state; a recycled card may have been rated, moved or collapsed. */
    private fun reset() {
        handler.removeCallbacksAndMessages(null)
        binding.root.animate().cancel()
        binding.root.alpha = 1f
        binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.root.requestLayout()
        binding.closeBtn.isClickable = true
        for (star in stars) {
            star.isClickable = true
            star.alpha = 1f
            star.translationY = 0f
            star.setBackgroundResource(R.drawable.star_deselected)
        }
        binding.title.alpha = 1f
        binding.titlePost.visibility = View.GONE
        for (view in listOf(sheet.helpText, sheet.submitButton)) {
            view.visibility = View.GONE
            view.translationY = 0f
        }
        binding.btnSubmit.alpha = 1f
        binding.btnSubmit.visibility = View.VISIBLE
        binding.btnSubmit.isEnabled = false
        binding.wouldBuyAgainLayout.visibility = View.GONE
        binding.wouldBuyAgainLayout.translationY = 0f
        binding.wouldBuyAgainTitle.alpha = 1f
        binding.wouldBuyAgainIcon.visibility = View.GONE
        binding.wouldBuyAgainTitlePost.visibility = View.GONE
    }

    /** Stars up to [rating] bounce in one after another, 10 ms apart; the ones above are cleared. */
    private fun setRating(rating: Int) {
        ratingItem.overall.score = rating
        pendingStarAnimations.forEach { handler.removeCallbacks(it) }
        pendingStarAnimations.clear()
        var delay = 100L
        for (index in 0 until rating) {
            delay += 10
            val starAnimation = StarAnimationRunnable(index, this)
            pendingStarAnimations.add(starAnimation)
            handler.postDelayed(starAnimation, delay)
        }
        for (index in rating until stars.size) {
            stars[index].setBackgroundResource(R.drawable.star_deselected)
        }
        binding.btnSubmit.isEnabled = true
    }

    /** Locks the stars and opens the rating sheet; 4 and 5 stars take its short (positive) flow. */
    private fun openRatingSheet() {
        val order = order ?: return
        for (star in stars) {
            star.isClickable = false
        }
        binding.btnSubmit.isEnabled = false
        val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
        val ratingSheet = RatingBottomSheet(activity, order, ratingItem, activity.lifecycleScope, this, ratingItem.overall.score >= 4)
        // Sent ratings close the sheet with dismiss(); back or a tap outside cancels it unsent.
        ratingSheet.setOnCancelListener { onConfirmed(false, false) }
        ratingSheet.show()
    }

    /** The short flow sent the rating (whether it was 5 stars is not used here). */
    override fun onSelected(answer: Boolean) {
        showRated(lowRating = false)
    }

    /**
     * The full flow ended: [answer] is whether the rating was sent ([confirmed], whether the food
     * was not fresh, is not used here). Closed without sending, the stars can be picked again.
     */
    override fun onConfirmed(answer: Boolean, confirmed: Boolean) {
        if (answer) {
            showRated(lowRating = ratingItem.overall.score <= 3)
            return
        }
        for (star in stars) {
            star.isClickable = true
        }
        binding.btnSubmit.isEnabled = true
    }

    /** Swaps the question for the post-rating title; the stars move while faded out. */
    private fun showRated(lowRating: Boolean) {
        order?.let {
            it.isRated = true
            it.overallRating = ratingItem.overall.score
        }
        // The faded submit button keeps its place: the views above it move down into it.
        val submit = binding.btnSubmit
        submit.animate().alpha(0f).setDuration(500L).withEndAction { submit.visibility = View.INVISIBLE }
        binding.title.animate().alpha(0f).setDuration(500L)
        for (view in fadingViews) {
            view.animate().alpha(0f).setDuration(500L)
        }
        val summary = sheet.ratingSummary
        summary.alpha = 0f
        summary.text = context.getString(R.string.order_rating_overall_post_rating)
        summary.visibility = View.VISIBLE
        summary.viewTreeObserver.addOnGlobalLayoutListener(TranslateAfterLayoutListener(summary, this))
        // The stars move 500 ms after the layout; everything fades back in after that.
        handler.postDelayed({ if (lowRating) showLowRatingHelp() else askWouldBuyAgain() }, 600L)
    }

    /** After a low rating: the help text and the contact-us button fade in with the stars and title. */
    private fun showLowRatingHelp() {
        val helpText = sheet.helpText
        helpText.alpha = 0f
        helpText.visibility = View.VISIBLE
        helpText.text = context.getText(R.string.order_rating_overall_helptext_post_low_rating)
        helpText.animate().alpha(1f).setDuration(500L)
        for (view in fadingViews) {
            view.animate().alpha(1f).setDuration(500L)
        }
        sheet.ratingSummary.animate().alpha(1f).setDuration(500L)
        val button = sheet.submitButton
        button.alpha = 0f
        button.visibility = View.VISIBLE
        button.setOnClickListener { ContactUsClickHandler(button, this).invoke(it) }
        button.animate().alpha(1f).setDuration(500L)
    }

    /**
     * After a good rating: asks whether the user would buy again. An order already answered has
     * nothing left to ask, and the card goes after a moment.
     */
    private fun askWouldBuyAgain() {
        for (view in fadingViews) {
            view.animate().alpha(1f).setDuration(500L)
        }
        sheet.ratingSummary.animate().alpha(1f).setDuration(500L)
        if (order?.wouldBuyAgain != null) {
            handler.postDelayed({ dismiss() }, 2000L)
            return
        }
        val layout = binding.wouldBuyAgainLayout
        // Laid out under the stars, so it moves down with them.
        layout.translationY = (host.container.height - host.header.height).toFloat()
        layout.alpha = 0f
        layout.visibility = View.VISIBLE
        layout.animate().alpha(1f).setDuration(500L)
        binding.wouldBuyAgainPositiveBtn.isClickable = true
        binding.wouldBuyAgainPositiveBtn.setOnClickListener(PositiveRatingClickListener(binding.wouldBuyAgainPositiveBtn, this))
        binding.wouldBuyAgainNegativeBtn.isClickable = true
        binding.wouldBuyAgainNegativeBtn.setOnClickListener(NegativeRatingClickListener(binding.wouldBuyAgainNegativeBtn, this))
    }

    /** One answer only: neither button takes further taps. */
    fun lockAnswers() {
        binding.wouldBuyAgainPositiveBtn.isClickable = false
        binding.wouldBuyAgainNegativeBtn.isClickable = false
    }

    /**
     * Sends the would-buy-again answer (one retry after a token refresh on 401) and tracks it. The
     * question gives way to its thank-you line, then the card goes.
     */
    fun submitAnswer(answer: Boolean) {
        val order = order ?: return
        order.wouldBuyAgain = answer
        val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
        activity.lifecycleScope.launch {
            try {
                TokenUtil.validateToken()
                try {
                    if (ApiClient.instance == null) {
                        ApiClient.instance = ApiClient(true)
                    }
                    ApiClient.instance!!.api.markWouldBuyAgain(order.orderId, WouldBuyAgainRequest(answer))
                } catch (exception: Exception) {
                    if (isHttpError(401, exception) && TokenUtil.refreshToken()) {
                        if (ApiClient.instance == null) {
                            ApiClient.instance = ApiClient(true)
                        }
                        ApiClient.instance!!.api.markWouldBuyAgain(order.orderId, WouldBuyAgainRequest(answer))
                    } else throw exception
                }
                EventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_WOULD_BUY_AGAIN, "Answer", answer)
            } catch (exception: Throwable) {
                context.showErrorOnMainThread(exception)
            }
        }

        // The question fades out over 350 ms; the icon and the thank-you line then rise 8 dp into place.
        binding.wouldBuyAgainTitle.animate().alpha(0f).setDuration(350L)
        for (view in listOf<View>(binding.wouldBuyAgainIcon, binding.wouldBuyAgainTitlePost)) {
            view.alpha = 0f
            view.translationY = 8.dpToPx().toFloat()
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).translationY(0f).setDuration(350L).setStartDelay(350L)
        }
        handler.postDelayed({ dismiss() }, 1300L)
    }

    /** Fades the card out now and collapses it 500 ms later. */
    fun dismiss() {
        handler.postDelayed({ runAnimation(this) }, 500L)
        close()
    }

    /** Fades the card's content out. */
    fun close() {
        binding.root.animate().alpha(0f).setDuration(300L)
    }

    companion object {
        /** No star chosen yet. */
        const val DEFAULT_RATING = 0

        private fun newRatingItem() =
            OrderRatingItem(Rating(DEFAULT_RATING), Rating(DEFAULT_RATING), Rating(DEFAULT_RATING))

        /** Collapses the card's height to 0 over 300 ms, then removes its row. */
        @JvmStatic
        fun runAnimation(card: RatingAnimator) {
            val animator = ValueAnimator.ofInt(card.binding.container.height, 0)
            animator.duration = 300L
            animator.addUpdateListener(HeightAnimationUpdater(card))
            animator.addListener(AnimatorCallbacks(Consumer { card.selfRemovalRunnable?.run() }))
            animator.start()
        }
    }
}

/** The card's root, whose height the closing animation collapses. */
val RatingCardBinding.container: View get() = root

/** The help text under the stars; it moves down with them. */
val RatingCardBinding.primaryPanel: View get() = ratingHelperText

/** The contact-us button under the help text; it moves down with the stars. */
val RatingCardBinding.secondaryPanel: View get() = btnNegative
