/*
 * Shows one order's star rating as a card. While unrated, the user taps 1 to 5 stars and submits
 * through a RatingBottomSheet; once rated, the card shows the stored score with follow-up actions.
 * bind picks the state from order.isRated, and checkForCardToRedeem switches to the rated state by
 * copying ratingItem's overall score into the order and binding again. A rated score of 3 or less
 * offers a button that calls openContactUs; 4 or 5 with no stored answer offers would-buy-again
 * buttons, whose answer postWouldBuyAgain sends on the card's coroutine scope. Views are read
 * through findCachedView's cache.
 */
package app.order.card

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.orderview.RatingSheetFollowUp
import app.util.isHttpError as hasStatusCode
import app.util.setOnSafeClickListener as setClickHandler
import app.loading.LoadingIndicator
import app.remote.api.ApiClient
import app.tasks2.DelayedTask
import app.ui.MaxWidthLinearLayout
import app.ui.RatingBottomSheet
import app.util.TokenUtil
import app.util.dimPopupBackground
import app.util.dpToPx
import app.util.showErrorOnMainThread
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.Rating
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The card has no (Context, AttributeSet) constructor, so it can only be created in code, not
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class OrderRatingCard(
        activity: OrderActivity,
        val scope: CoroutineScope
) : BaseOrderCard(activity) {

    /**
     * Id-to-view cache behind findCachedView. It is declared above starViews because property
     * initializers run top to bottom and starViews reads through this map.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        // setRating only writes 1 to 5, so the score stays 0 until a star has been tapped.
        const val DEFAULT_RATING = 0
        // Maps a tapped star's id to its 1-based score; a click on any other id does nothing.
        fun onStarClick(view: View, card: OrderRatingCard) = when (view.id) {
            R.id.starOne -> card.setRating(1)
            R.id.starTwo -> card.setRating(2)
            R.id.starThree -> card.setRating(3)
            R.id.starFour -> card.setRating(4)
            R.id.starFive -> card.setRating(5)
            else -> {
            }
        }
    }

    /**
     * Assigned only in bind's unrated branch; reading it before such a bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manager: ReviewManager

    /**
     * Filled in asynchronously when the review-flow task succeeds; it stays null on failure and
     * for orders bound as rated.
     */
    var reviewInfo: ReviewInfo? = null

    /**
     * Stores the score, posts one StarAnimator per chosen star and resets every star above the
     * score to the deselected image.
     */
    private fun setRating(rating: Int) {
        ratingItem.overall.score = rating

        // Each pass adds 10 before posting, so for a rating of 3, stars 0, 1 and 2 are posted at
        // 110, 120 and 130 ms.
        var delay = 100L
        for (num in 0 until rating) {
            delay += 10
            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one, such as the main thread.
            Handler().postDelayed(StarAnimator(num, 0, this), delay)
        }

        // Stars above the score are reset at once; lowering the score from 5 to 2 clears indexes
        // 2, 3 and 4.
        for (index in rating until starViews.size) {
            starViews[index].setBackgroundResource(R.drawable.star_deselected)
        }

        // The first star tap enables submit, and later taps leave it as it is.
        if (!findCachedView<Button>(R.id.btnSubmit)!!.isEnabled) {
            findCachedView<Button>(R.id.btnSubmit)!!.isEnabled = true
        }
    }

    /**
     * This can run twice on one card: first unrated, then rated again through
     * checkForCardToRedeem.
     */
    override fun bind(order: Order) {
        this.order = order
        if (!order.isRated) {
            starViews.forEach {
                it.setClickHandler { v ->
                    onStarClick(v, this)
                }
            }

            findCachedView<Button>(R.id.btnSubmit)!!.setClickHandler {
                // Creates the shared LoadingIndicator lazily; hide() later closes the same
                // instance.
                if (LoadingIndicator.instance == null) {
                    LoadingIndicator.instance = LoadingIndicator(context)
                }
                val loader = LoadingIndicator.instance!!
                loader.show()
                // Once submit is pressed the stars stop responding, so the score held in
                // ratingItem no longer changes.
                for (starView in starViews) {
                    starView.isClickable = false
                }
                // Scores of 4 and 5 open the sheet with the flag set to true and also post
                // RatingSheetFollowUp after 500 ms.
                if (ratingItem.overall.score >= 4) {
                    RatingBottomSheet((context as OrderActivity), order, ratingItem, scope, helper, true, justRedeemed, "Order").show()
                    Handler().postDelayed(RatingSheetFollowUp(this), 500)
                } else {
                    RatingBottomSheet((context as OrderActivity), order, ratingItem, scope, helper, false, justRedeemed, "Order").show()
                }
            }


            // Request Review
            manager = ReviewManagerFactory.create(context.applicationContext ?: context)
            // The review flow is requested at bind time, and reviewInfo is set only if the task
            // succeeds.
            val requestFlow = manager.requestReviewFlow()
            requestFlow.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }
            }
        } else {
            // overallRating must be non-null here and no greater than 5, since it indexes the five
            // starViews; for example, 3 selects indexes 0 to 2.
            for (num in 0 until order.overallRating!!) {
                starViews[num].setBackgroundResource(R.drawable.star_selected)
            }
            // Clicks are turned off again because this branch may follow an unrated bind whose
            // star listeners are still attached.
            for (starView in starViews) {
                starView.isClickable = false
            }
            findCachedView<Button>(R.id.btnSubmit)!!.visibility = View.GONE
            findCachedView<TextView>(com.appboy.R.id.title)!!.text = context.getString(R.string.order_rating_overall_post_rating)

            // Scores of 3 or less show the helper text and a contact button; higher scores hide
            // the helper and add 24 dp of bottom padding instead.
            if (order.overallRating!! <= 3) {
                findCachedView<TextView>(R.id.ratingHelperText)!!.visibility = View.VISIBLE
                findCachedView<Button>(R.id.btnNegative)!!.visibility = View.VISIBLE
                findCachedView<Button>(R.id.btnNegative)!!.setClickHandler {
                    (context as OrderActivity).openContactUs()
                }
            } else {
                findCachedView<TextView>(R.id.ratingHelperText)!!.visibility = View.GONE
                // setPadding replaces all four sides, so left, top and right padding become 0.
                findCachedView<ConstraintLayout>(R.id.contentLayout)!!.setPadding(0, 0, 0, 24.dpToPx)
            }
            // For example, a score of 4 with wouldBuyAgain null shows the question, while a score
            // of 4 with a stored answer or a score of 3 does not.
            if (order.wouldBuyAgain == null && order.overallRating!! >= 4) {
                findCachedView<RelativeLayout>(R.id.wouldBuyAgainLayout)!!.visibility = View.VISIBLE
                setupWouldBuyAgainButtons()
            }
        }
    }

    /**
     * The question title fades out over 350 ms, while the icon and the post title start invisible
     * and 8 dp low, then fade in and slide up over 350 ms after a 350 ms delay.
     */
    fun animateWouldBuyAgain() {

        findCachedView<TextView>(R.id.wouldBuyAgainTitle)!!.animate().alpha(0f).duration = 350
        val icon = findCachedView<ImageView>(R.id.wouldBuyAgainIcon)!!
        icon.alpha = 0f
        icon.translationY = 8.dpToPx.toFloat()
        icon.visibility = View.VISIBLE
        icon.animate().alpha(1f).setDuration(350).setStartDelay(350)
        // animate() returns the view's single ViewPropertyAnimator, so this adds the slide to the
        // fade queued above instead of replacing it. The negated translationY is read now, while
        // it is still 8 dp, so the view ends at 0.
        icon.animate().translationYBy(-icon.translationY).setDuration(350).setStartDelay(350)

        val title = findCachedView<TextView>(R.id.wouldBuyAgainTitlePost)!!
        title.alpha = 0f
        title.translationY = 8.dpToPx.toFloat()
        title.visibility = View.VISIBLE
        title.animate().alpha(1f).setDuration(350).setStartDelay(350)
        title.animate().translationYBy(-title.translationY).setDuration(350).setStartDelay(350)

        // Posted at 1300 ms, after the 350 ms delay and 350 ms run of the fades have both ended.
        Handler().postDelayed(DelayedTask(6, this), 1300)
    }

    /**
     * Both answer buttons are made unclickable before the request and stay so until
     * setupWouldBuyAgainButtons runs again, whatever the outcome.
     */
    fun postWouldBuyAgain(answer: Boolean) {
        findCachedView<TextView>(R.id.wouldBuyAgainNegativeBtn)?.isClickable = false
        findCachedView<TextView>(R.id.wouldBuyAgainPositiveBtn)?.isClickable = false
        // It runs in the card's scope, so cancelling that scope cancels the request.
        scope.launch {
            try {
                // Any exception from here on, including one from the retry, skips tracking and
                // reaches the outer catch, which passes it to showErrorOnMainThread.
                TokenUtil.validateToken()
                try {
                    // ApiClient is a shared instance created on first use, and it is checked again
                    // before the retry.
                    if (ApiClient.instance == null) {
                        ApiClient.instance = ApiClient(true)
                    }
                    ApiClient.instance!!.api.markWouldBuyAgain(order!!.orderId, WouldBuyAgainRequest(answer))
                } catch (exception: Exception) {
                    // On 401 refresh the token and retry once
                    if (hasStatusCode(HttpURLConnection.HTTP_UNAUTHORIZED, exception) && TokenUtil.refreshToken()) {
                        // If refreshToken returns false or the status is not 401, the exception is
                        // rethrown; a failing retry is not tried again.
                        if (ApiClient.instance == null) {
                            ApiClient.instance = ApiClient(true)
                        }
                        ApiClient.instance!!.api.markWouldBuyAgain(order!!.orderId, WouldBuyAgainRequest(answer))
                    } else throw exception
                }
                // Tracked only once the mark call or its retry returns without throwing.
                EventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_WOULD_BUY_AGAIN, "Answer", answer)
            } catch (exception: Throwable) {
                context.showErrorOnMainThread(exception)
            }
        }
    }

    /**
     * Two-step callback shape: onSelected gets the chosen answer, and onConfirmed gets the answer
     * plus a confirmed flag.
     */
    interface WouldBuyAgainListener {
        fun onSelected(answer: Boolean)
        fun onConfirmed(answer: Boolean, confirmed: Boolean)
    }

    /**
     * Makes both answer buttons clickable again, since postWouldBuyAgain turns them off, and sends
     * true for the positive button and false for the negative one through a plain click listener.
     */
    fun setupWouldBuyAgainButtons() {
        val positive = findCachedView<TextView>(R.id.wouldBuyAgainPositiveBtn)
        positive!!.isClickable = true
        positive.isFocusable = true
        positive.setOnClickListener {
            postWouldBuyAgain(true)
        }
        val negative = findCachedView<TextView>(R.id.wouldBuyAgainNegativeBtn)
        negative!!.isClickable = true
        negative.isFocusable = true
        negative.setOnClickListener {
            postWouldBuyAgain(false)
        }
    }

    /**
     * These scores are passed to each RatingBottomSheet. Here only overall is written, by
     * setRating; the other two entries keep DEFAULT_RATING.
     */
    val ratingItem: OrderRatingItem = OrderRatingItem(
            Rating(DEFAULT_RATING),
            Rating(DEFAULT_RATING),
            Rating(DEFAULT_RATING)
    )

    /**
     * Must come before starViews, because findViewById finds nothing until this inflation has run.
     */
    init {
        View.inflate(activity, R.layout.order_rating_module_view, this)
        // RecyclerView.LayoutParams let the card be added directly as a list item, at full width
        // with its height set by the content.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Indexes 0 to 4 match scores 1 to 5; setRating and bind's rated branch rely on this order.
     */
    val starViews: ArrayList<View> = arrayListOf<View>(
            findCachedView<ImageView>(R.id.starOne)!!,
            findCachedView<ImageView>(R.id.starTwo)!!,
            findCachedView<ImageView>(R.id.starThree)!!,
            findCachedView<ImageView>(R.id.starFour)!!,
            findCachedView<ImageView>(R.id.starFive)!!
    )

    object FoodNotFreshPopup {
        // The width is the screen width minus 32 dp, capped at 400 dp: a 360 dp screen gives 328
        // dp, while a 600 dp screen gives 568 dp, which is capped to 400. context must be an
        // Activity for reading the window size.
        fun show2(rootView: LinearLayout, context: Context) {
            val layout = MaxWidthLinearLayout(context)
            val size = Point()
            (context as Activity).windowManager.defaultDisplay.getSize(size) // screen size in pixels
            var calculatedWidth = size.x - 32.dpToPx
            val maxHeight = size.y - 32.dpToPx
            if (calculatedWidth > 400.dpToPx) {
                calculatedWidth = 400.dpToPx
            }
            View.inflate(layout.context, R.layout.food_not_fresh_popup, layout)
            // Limits the popup content to the screen height minus 32 dp.
            layout.maxHeight = maxHeight
            // The last argument makes the popup focusable, so it takes input focus while it is
            // shown.
            val popupWindow = PopupWindow(layout, calculatedWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            layout.findCachedView<Button>(R.id.btnPositive)!!.setOnClickListener {
                popupWindow.dismiss()
            }
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
            popupWindow.dimPopupBackground()
            EventTrackingManager.trackScreenView(AnalyticsAction.SCREEN_EXPIRY_DATES_PROMPT, null)
        }

        /** Shows the explainer over the card [rootView] (an OrderRatingCard) on the order screen. */
        fun show(rootView: LinearLayout, context: Context) = show2(rootView, context)
    }

    /**
     * Passed to every RatingBottomSheet that submit opens; it stays false unless it is set
     * elsewhere in the module.
     */
    internal var justRedeemed = false

    /**
     * Once the rating is confirmed the card is redrawn in its rated state, with the score that
     * was given.
     */
    fun checkForCardToRedeem() {
        // Does nothing if no order has been bound.
        val order = order ?: return
        order.isRated = true
        // The rated branch fills this many stars; a score of 5, for example, selects all five and
        // offers would-buy-again when no answer is stored.
        order.overallRating = ratingItem.overall.score
        bind(order)
    }

    /** Scrolls the order screen's card list back to its first card. */
    fun scrollToTop() {
        ((context as OrderActivity).getCachedView(R.id.rvOrder) as? RecyclerView)?.smoothScrollToPosition(0)
    }

    /** The star views, as the Java star animation reads them. */
    @JvmField
    val stars: ArrayList<View> = starViews

    /** Sends the would-buy-again answer (see postWouldBuyAgain). */
    fun sendWouldBuyAgain(answer: Boolean) = postWouldBuyAgain(answer)

    /** Hides the shared loading overlay the submit button shows. */
    fun hide() {
        // Does nothing if no indicator has been created.
        LoadingIndicator.instance?.hide()
    }

    /**
     * Built after starViews, but it is read only inside the submit click handler, which runs after
     * construction.
     */
    internal val helper = OrderCardCallbacks(this, activity)

    /**
     * Only successful lookups are cached, so an id that isn't found is searched again on each
     * call. The cast is unchecked, so T must match the actual view type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view as T
    }
}
