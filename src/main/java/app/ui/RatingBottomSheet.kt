/*
 * Shows a multi-step order rating dialog in a bottom sheet and sends the collected scores, reasons
 * and free text for one order. An integer state drives the flow: each call to advanceFlow first
 * moves state to the next step, then rebuilds texts, buttons and star listeners, so star taps and
 * the positive button lead back into advanceFlow. Height changes follow one pattern: record the
 * current root height, change visibility, wait for one global layout pass, then animate the root's
 * layout height and reveal views when the animation ends. sendRating fills in the shared
 * orderRating, sends it from a coroutine and reports the result to the listener and to the host
 * activity.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.OrderRatingBottomSheetBinding
import app.model.OrderRatingReason
import app.order.card.OrderRatingCard.WouldBuyAgainListener
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.remote.api.ApiClient
import app.util.isHttpError as isHttpStatus
import app.util.isNotNullOrEmpty
import app.util.setOnSafeClickListener as setClickAction
import app.util.AnimatorCallbacks
import app.util.TokenUtil
import app.util.dpToPx
import app.util.hideViews
import app.util.resetViews
import app.util.showErrorOnMainThread
import app.util.sumMeasuredHeights
import app.util.addLayoutListener
import app.util.showViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * isSimplified chooses between the positive-feedback path and the full content/service path.
 * isRedeemed chooses the result code and extras given to the activity. source is added to tracking
 * only when it is neither null nor empty.
 */
class RatingBottomSheet @JvmOverloads constructor(
    internal val activity: Activity,
    private val order: Order,
    internal val orderRating: OrderRatingItem,
    private val scope: CoroutineScope,
    private val listener: WouldBuyAgainListener,
    private val isSimplified: Boolean,
    private val isRedeemed: Boolean = false,
    private val source: String? = "Discover"
    ) : BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {

    /**
     * Inflated without a parent in init and set as the dialog content, so every step swaps text
     * and visibility on this one view tree.
     */
    internal val binding: OrderRatingBottomSheetBinding
    /**
     * Taken from the parent of the binding root, which exists only after setContentView.
     */
    internal val behavior: BottomSheetBehavior<View>
    /**
     * Added to the summed child heights in ExpandToListListener, so the bag-contents step ends
     * 32dp taller than its visible views.
     */
    private val extraPadding = 32.dpToPx()

    /**
     * Start value for the next height animation. Each step reads the root height before changing
     * visibility, because the later layout pass would report the new height.
     */
    internal var rootHeight = 0
    /**
     * Written by the layout listeners just before they animate, and used as the end value of the
     * animation.
     */
    internal var targetHeight = 0

    /**
     * Names the step the next advanceFlow call will run. applyStarRating also reads it to decide
     * which score a tap writes.
     */
    private var state = STEP_INTRO

    /**
     * Ordered from one to five stars, so index i stands for star i + 1. applyStarRating fills
     * stars by index and depends on this order.
     */
    internal val stars: ArrayList<ImageView>
    /**
     * Set by a reason tag in showReasons. When non-null, sendRating sends its enum name and
     * sendRatingResult tracks it.
     */
    internal var contentReason: OrderRatingReason? = null
    internal var serviceReason: OrderRatingReason? = null
    /**
     * Holds tracking names of the positive reasons selected in the simplified flow. Toggling a
     * view adds or removes its name, so it holds only names that are currently selected.
     */
    private val positiveFeedback: ArrayList<String> by lazy { arrayListOf() }

    /**
     * The tags are added in this order, so the list order is the on-screen order.
     */
    internal val contentReasons = arrayListOf(
        OrderRatingReason.CONTENT_NOTHING_IN_PARTICULAR,
        OrderRatingReason.CONTENT_NOT_ENOUGH_FOOD,
        OrderRatingReason.CONTENT_NOT_ENOUGH_VARIETY,
        OrderRatingReason.CONTENT_NOT_FRESH,
        OrderRatingReason.CONTENT_BAD_TASTE,
        OrderRatingReason.CONTENT_EXPECTED_SOMETHING_ELSE,
        OrderRatingReason.CONTENT_OTHER_REASON
    )

    internal val serviceReasons = arrayListOf(
        OrderRatingReason.STOREEXPERIENCE_NOTHING_IN_PARTICULAR,
        OrderRatingReason.STOREEXPERIENCE_UNTRAINED_STAFF,
        OrderRatingReason.STOREEXPERIENCE_FELT_UNWELCOME,
        OrderRatingReason.STOREEXPERIENCE_SWIPING_CONFUSION,
        OrderRatingReason.STOREEXPERIENCE_LONG_WAIT,
        OrderRatingReason.STOREEXPERIENCE_BAD_PACKING,
        OrderRatingReason.STOREEXPERIENCE_OTHER_REASON
    )

    /**
     * Used only by the simplified branch of STEP_INTRO.
     */
    private val positiveReasons = arrayListOf(
        OrderRatingReason.GOOD_RATING_REASON_GREAT_VALUE,
        OrderRatingReason.GOOD_RATING_REASON_GREAT_AMOUNT,
        OrderRatingReason.GOOD_RATING_REASON_DELICIOUS_FOOD,
        OrderRatingReason.GOOD_RATING_REASON_FRIENDLY_STAFF,
        OrderRatingReason.GOOD_RATING_REASON_GREAT_VARIETY,
        OrderRatingReason.GOOD_RATING_REASON_QUICK_COLLECTION
    )


    init {
        binding = OrderRatingBottomSheetBinding.bind(layoutInflater.inflate(R.layout.order_rating_bottom_sheet, null, false))

        stars = arrayListOf(binding.starOne, binding.starTwo, binding.starThree, binding.starFour, binding.starFive)
        setContentView(binding.root)

        // Swaps the window animation style. If the dialog has no window yet, the safe calls skip
        // this.
        this.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // In the full flow, closing reports a dismissal without a rating. The simplified branch
        // later replaces this with a send.
        binding.ivClose.setClickAction {
            listener.onConfirmed(false, false)
            dismiss()
        }

        binding.btnPositive.setClickAction { advanceFlow() }

        // Declining still sends whatever has been rated so far, with tracking turned on.
        binding.btnNegative.setClickAction {
            sendRating(true)
            dismiss()
        }

        behavior = BottomSheetBehavior.from<View>(binding.root.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Any state change is pushed straight back to expanded, so the sheet can't be dragged down
        // or collapsed.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_RATING_ELABORATED, null)

        // Runs the intro step right away, so the dialog opens already on its first screen.
        advanceFlow()
    }

    internal fun advanceFlow() {
        when (state) {
            STEP_INTRO -> {
                if (isSimplified) {
                    state = STEP_POSITIVE_FEEDBACK
                    // The height is captured before the views change, as the start of the grow
                    // animation.
                    rootHeight = binding.root.height

                    stars.forEach {
                        it.visibility = View.GONE
                    }

                    val allowedViews = listOf<View>(binding.scrollViewForList, binding.btnPositive, binding.bottomSpace, binding.ivClose)

                    for (reason in positiveReasons) {
                        HappyRatingItemView(context).also {
                            it.setReason(reason)
                            binding.reasonsList.addView(it)
                            // Each view toggles its own selection, so several positive reasons can
                            // be chosen together.
                            it.setOnClickListener { _ ->
                                it.isSelected = !it.isSelected
                                if (it.isSelected) {
                                    positiveFeedback.add(reason.trackingName)
                                } else {
                                    positiveFeedback.remove(reason.trackingName)
                                }
                            }
                        }
                    }

                    binding.title.text = context.getString(R.string.order_rating_bottomsheet_positive_feedback_title)
                    binding.bodyText.text = context.getString(R.string.order_rating_bottomsheet_positive_feedback_body_text)
                    binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_next)
                    // Rebinds the button so the next tap goes to STEP_POSITIVE_FEEDBACK, which
                    // leads to the bag-contents step.
                    binding.btnPositive.setClickAction { advanceFlow() }
                    // In this flow, closing sends the rating instead of only reporting a
                    // dismissal.
                    binding.ivClose.setClickAction {
                        sendRating(true)
                        dismiss()
                    }

                    val targetHeight = 540.dpToPx()

                    allowedViews.resetViews()
                    // The listener removes itself on its first call, so the animation starts once,
                    // after the reset views have been laid out.
                    binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            this@RatingBottomSheet.targetHeight = targetHeight
                            animateHeight(this@RatingBottomSheet, rootHeight, targetHeight) { allowedViews.showViews() }
                        }
                    })

                    return
                }

                // Full flow: the intro shows text plus both buttons. The positive button then
                // calls advanceFlow again and reaches the star step.
                state = STEP_OVERALL_RATING

                val views = listOf<View>(binding.title, binding.bodyText, binding.btnPositive, binding.btnNegative)

                binding.title.text = context.getString(R.string.order_rating_bottomsheet_title_intro)
                binding.bodyText.text = context.getString(R.string.order_rating_bottomsheet_description_intro)

                views.showViews()
            }

            STEP_OVERALL_RATING -> {
                // State moves to STEP_CONTENT_RATING before the stars are wired, so the first tap
                // lands in applyStarRating with that state and writes the content score. About
                // 330ms later it advances.
                state = STEP_CONTENT_RATING
                binding.root.addLayoutListener {
                    stars.forEach { star ->
                        star.setClickAction { view ->
                            handleStarClick(view, this) { advanceFlow() }
                        }
                    }
                }
            }

            STEP_CONTENT_RATING -> {
                state = STEP_CONTENT_REASONS

                // Sends the current content score right away. Zero service scores are filled from
                // the overall score, and sendRatingResult also runs for this intermediate send.
                sendRating(false)

                // Shared by all five star closures, so the reasons list is built at most once in
                // this step. Re-tapping a low score does not rebuild it.
                var bool = false

                binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_next)
                // Re-tapping now runs with state STEP_CONTENT_REASONS, which still writes the
                // content score. If the first score was 4 or 5 and a later one is below 4, the
                // reasons list appears once.
                stars.forEach { star ->
                    star.setClickAction { view ->
                        handleStarClick(view, this) {
                            if (!bool && orderRating.content.score < 4) {
                                bool = true
                                showReasons(CONTENT_KEY, contentReasons)
                            }
                        }
                    }
                }

                // Scores 1 to 3 open the reasons list. Scores 4 and 5 only reveal the next button
                // through showSubmitStep.
                if (orderRating.content.score < 4) {
                    bool = true
                    showReasons(CONTENT_KEY, contentReasons)
                    return
                }

                showSubmitStep()
            }

            STEP_CONTENT_REASONS -> {
                state = STEP_SERVICE_RATING

                // Record the expanded height before the reason views go GONE, so the sheet can
                // shrink from it down to 190dp.
                rootHeight = binding.root.height

                val allowedViews = listOf<View>(binding.reasonsTitle, binding.scrollViewForList, binding.btnPositive, binding.border, binding.bottomSpace)

                // With state now STEP_SERVICE_RATING, a tap writes the service score and then
                // advances to the service step.
                stars.forEach { star ->
                    star.setClickAction { view ->
                        handleStarClick(view, this) { advanceFlow() }
                    }
                }

                val targetHeight = 190.dpToPx()

                allowedViews.forEach {
                    it.visibility = View.GONE
                }

                binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        this@RatingBottomSheet.targetHeight = targetHeight
                        animateHeight(this@RatingBottomSheet, rootHeight, targetHeight) {}
                    }
                })
            }

            STEP_SERVICE_RATING -> {
                // Mirrors the content step, but uses the service score and serviceReasons.
                state = STEP_SERVICE_REASONS

                sendRating(false)

                var bool = false

                binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_next)
                stars.forEach { star ->
                    star.setClickAction { view ->
                        handleStarClick(view, this) {
                            // The same once-only rule as in the content step, kept by its own
                            // flag.
                            if (!bool && orderRating.service.score < 4) {
                                bool = true
                                showReasons(SERVICE_KEY, serviceReasons)
                            }
                        }
                    }
                }

                if (orderRating.service.score < 4) {
                    bool = true
                    showReasons(SERVICE_KEY, serviceReasons)
                    return
                }

                showSubmitStep()
            }

            STEP_SERVICE_REASONS -> {
                // Both endings lead to the same bag-contents step. Its submit button calls
                // advanceFlow again, which runs STEP_BAG_CONTENTS.
                state = STEP_BAG_CONTENTS
                showBagContentsStep()
            }

            STEP_POSITIVE_FEEDBACK -> {
                state = STEP_BAG_CONTENTS
                showBagContentsStep()
            }

            STEP_BAG_CONTENTS -> {
                // The last step sends with tracking turned on and closes the dialog.
                sendRating(true)
                dismiss()
            }
        }
    }

    /**
     * Builds a single-choice list of tags for the given category and grows the sheet to 680dp. A
     * reasonType other than CONTENT_KEY is stored as the service reason.
     */
    internal fun showReasons(reasonType: String, options: ArrayList<OrderRatingReason>) {

        // Clears tags from an earlier call, so the content tags don't remain when the service list
        // is built.
        binding.reasonsList.removeAllViewsInLayout()
        rootHeight = binding.root.height

        val allowedViews = listOf<View>(binding.reasonsTitle, binding.scrollViewForList, binding.btnPositive, binding.border, binding.bottomSpace)
        val reasons = arrayListOf<BadOrderRatingTag>()

        for (reason in options) {
            BadOrderRatingTag(context).also {
                it.reason = reason
                binding.reasonsList.addView(it)
                reasons.add(it)
                it.setClickAction { _ ->
                    reasons.forEach { tag -> tag.isSelected = tag == it }
                    if (reasonType == CONTENT_KEY) {
                        contentReason = reason
                    } else {
                        serviceReason = reason
                    }
                }
            }
        }

        val targetHeight = 680.dpToPx()
        // The peek height is set to the height before the sheet grows, though the sheet callback
        // keeps it expanded.
        behavior.setPeekHeight(rootHeight)

        allowedViews.hideViews()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                this@RatingBottomSheet.targetHeight = targetHeight
                animateHeight(this@RatingBottomSheet, rootHeight, targetHeight) { allowedViews.showViews() }
            }
        })
    }

    /**
     * Reveals only the next button. ExpandToButtonListener grows the sheet by the button's
     * measured height plus the bottom space.
     */
    private fun showSubmitStep() {
        val allowedViews = listOf(binding.btnPositive)
        rootHeight = binding.root.height

        allowedViews.hideViews()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(ExpandToButtonListener(binding.root, this, allowedViews))
    }

    private fun showBagContentsStep() {
        val contentHide = listOf<View>(
            binding.border,
            binding.reasonsTitle,
            binding.scrollViewForList,
            binding.btnNegative
        )

        val contentShow = listOf<View>(
            binding.topSpace,
            binding.title,
            binding.bodyText,
            binding.bagContentsScope,
            binding.btnPositive,
            binding.bottomSpace
        )

        binding.title.text = context.getString(R.string.ratingview_what_did_you_get_bottomsheet_title)
        binding.bodyText.text = context.getString(R.string.ratingview_what_did_you_get_bottomsheet_subtitle)
        binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_submit)

        binding.btnPositive.setClickAction {
            // Blank input leaves bagContentsDescription as it was.
            if (binding.editBagContents.text.isNullOrEmpty().not()) {
                orderRating.bagContentsDescription = binding.editBagContents.text.toString()
            }

            advanceFlow()
        }

        // Measured before the views below are hidden, as the start height for
        // ExpandToListListener.
        rootHeight = binding.root.height

        stars.forEach {
            it.visibility = View.GONE
        }

        contentHide.forEach {
            it.visibility = View.GONE
        }

        contentShow.hideViews()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(ExpandToListListener(binding.root, this, contentShow))

        // Focuses the text field and asks for the keyboard implicitly. If no InputMethodManager is
        // available, the safe call skips the request.
        binding.editBagContents.requestFocus()
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.showSoftInput(binding.editBagContents, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * trackResult gates only the analytics event. The network call, the listener callback and the
     * activity result run on every send, including the ones between steps.
     */
    private fun sendRating(trackResult: Boolean) {

        // A category that was never rated takes the overall score, so a score of 0 is never sent
        // for it.
        if (orderRating.content.score == 0) {
            orderRating.content.score = orderRating.overall.score
        }

        if (orderRating.service.score == 0) {
            orderRating.service.score = orderRating.overall.score
        }
        // The reason chosen for a low score goes with its category.
        contentReason?.let { orderRating.content.reasons = listOf(it.name) }
        serviceReason?.let { orderRating.service.reasons = listOf(it.name) }

        // Runs in the caller's scope. The request and the token work run there, and only the
        // result handling switches to the main thread.
        scope.launch {
            try {
                TokenUtil.validateToken()
                try {
                    if (ApiClient.instance == null) {
                        ApiClient.instance = ApiClient(false)
                    }
                    // The shared client is created on first use, so a null instance doesn't stop
                    // the request.
                    ApiClient.instance!!.api.rateOrder(order.orderId, orderRating)
                } catch (e: Exception) {
                    // An expired session is refreshed once before the rating is sent again
                    if (!isHttpStatus(401, e) || !TokenUtil.refreshToken()) {
                        // Any error other than a 401, or a 401 whose refresh fails, goes to the
                        // outer catch. The retry below happens at most once.
                        throw e
                    }

                    if (ApiClient.instance == null) {
                        ApiClient.instance = ApiClient(false)
                    }
                    ApiClient.instance!!.api.rateOrder(order.orderId, orderRating)
                }

                withContext(Dispatchers.Main) {
                    sendRatingResult(trackResult)
                }
            } catch (e: Throwable) {
                // Every failure, from token validation, the first request or the retry, is shown
                // to the user. No result is reported in that case.
                context.showErrorOnMainThread(e)
            }
        }
    }

    private fun sendRatingResult(trackResult: Boolean) {
        if (isSimplified) {
            // The simplified flow reports only whether the overall score was 5. For example, a 4
            // reports false.
            listener.onSelected(orderRating.overall.score == 5)

        } else {
            // The full flow flags the not-fresh content reason separately. Any other reason, or
            // none, gives false.
            listener.onConfirmed(true, contentReason == OrderRatingReason.CONTENT_NOT_FRESH)
        }

        if (trackResult) {
            // Each optional entry below is added only when present, so the event never carries
            // null reasons or an empty feedback list.
            var params = mapOf<String, Any?>(
                "Overall" to orderRating.overall.score,
                "Content" to orderRating.content.score,
                "Service" to orderRating.service.score
            )

            contentReason?.let {
                params = params.plus("Content_Reason" to it.trackingName)
            }

            serviceReason?.let {
                params = params.plus("Service_Reason" to it.trackingName)
            }

            if (positiveFeedback.isNotNullOrEmpty()) {
                params = params.plus("Positive_Feedback" to positiveFeedback)
            }

            source?.let {
                if (it.isNotEmpty()) {
                    params = params.plus("Source" to it)
                }
            }

            EventTrackingManager.trackEventWithProperties(AnalyticsAction.CORE_PURCHASE_RATED, params)
        }

        // Tells the host activity which order was rated, so it can update without reloading.
        val result = Intent()
        result.putExtra(ORDER_ID_KEY, order.orderId)

        // A redeemed order returns its new state and RESULT_COLLECTION_RATED. Any other order
        // returns its overall score and RESULT_RATED.
        if (isRedeemed) {
            result.putExtra(ORDER_STATE_KEY, OrderState.REDEEMED)
            activity.setResult(RESULT_COLLECTION_RATED, result)
        } else {
            result.putExtra(OVERALL_RATING_KEY, orderRating.overall.score)
            activity.setResult(RESULT_RATED, result)
        }
    }

    /**
     * Maps the tapped star's view id to a score. An id that is not a star matches no branch, so
     * onDone never runs.
     */
    private fun handleStarClick(view: View, target: RatingBottomSheet, onDone: () -> Unit) {
        when (view.id) {
            R.id.starFive -> target.applyStarRating(5, onDone)
            R.id.starFour -> target.applyStarRating(4, onDone)
            R.id.starOne -> target.applyStarRating(1, onDone)
            R.id.starThree -> target.applyStarRating(3, onDone)
            R.id.starTwo -> target.applyStarRating(2, onDone)
        }
    }

    private fun applyStarRating(rating: Int, onDone: () -> Unit) {
        // Only the four content and service steps store the score. In any other state the stars
        // animate but no score changes.
        when (state) {
            STEP_CONTENT_RATING -> orderRating.content.score = rating
            STEP_CONTENT_REASONS -> orderRating.content.score = rating
            STEP_SERVICE_RATING -> orderRating.service.score = rating
            STEP_SERVICE_REASONS -> orderRating.service.score = rating
        }

        // The stars fill one after another, 10ms apart. For rating 3, stars 1 to 3 turn on at 110,
        // 120 and 130ms, stars 4 and 5 turn off at once, and onDone runs at 330ms.
        var delay = 100L

        for (i in 0 until rating) {
            delay += 10L
            Handler(Looper.getMainLooper()).postDelayed({ stars[i].setImageResource(R.drawable.star_selected) }, delay)
        }

        for (i in rating until stars.size) {
            stars[i].setImageResource(R.drawable.star_deselected)
        }

        Handler(Looper.getMainLooper()).postDelayed({ onDone() }, delay + 200)
    }

    /**
     * Animates the root's layout height from one value to the other in 400ms, writing it back
     * through layoutParams on each frame. onEnd runs when the animation finishes.
     */
    internal fun animateHeight(target: RatingBottomSheet, from: Int, to: Int, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { animation ->
                val params = target.binding.root.layoutParams
                params.height = animation.animatedValue as Int
                target.binding.root.layoutParams = params
            }
            addListener(AnimatorCallbacks().also {
                it.onEnd = Consumer { onEnd() }
            })
            duration = 400L
            start()
        }
    }

    /**
     * Neither an outside tap nor back closes the sheet. It ends only through its buttons or the
     * final step.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * A named callback for the end of an animation, which reveals the given views.
     */
    class ShowListViewsAction(private val views: List<View>) : () -> Unit {
        override fun invoke() {
            views.showViews()
        }
    }

    /**
     * A one-time layout listener. It sizes the sheet to the summed measured heights of the views
     * plus extraPadding, then reveals the views after the animation.
     */
    class ExpandToListListener(
        private val layout: View,
        private val owner: RatingBottomSheet,
        private val views: List<View>
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            owner.targetHeight = views.sumMeasuredHeights() + owner.extraPadding
            owner.animateHeight(owner, owner.rootHeight, owner.targetHeight, ShowListViewsAction(views))
        }
    }

    class ShowButtonsAction(private val views: List<Button>) : () -> Unit {
        override fun invoke() {
            views.showViews()
        }
    }

    class ExpandToButtonListener(
        private val layout: View,
        private val owner: RatingBottomSheet,
        private val views: List<Button>
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The sheet grows from its current height by the button heights plus the bottom space
            // height. For example, a 400px root, a 48px button and 16px of space give 464px.
            owner.targetHeight = owner.rootHeight + views.sumMeasuredHeights() + owner.binding.bottomSpace.height
            owner.animateHeight(owner, owner.rootHeight, owner.targetHeight, ShowButtonsAction(views))
        }
    }

    companion object {
        /**
         * Nothing in this class reads it.
         */
        const val DEFAULT_STEP = 0

        /** The star click handler for the click actions kept in their own files. */
        internal fun handleStarClick(view: View, target: RatingBottomSheet, onDone: () -> Unit) =
            target.handleStarClick(view, target, onDone)

        // Steps of the rating flow
        private const val STEP_INTRO = 1
        private const val STEP_OVERALL_RATING = 2
        private const val STEP_CONTENT_RATING = 3
        private const val STEP_CONTENT_REASONS = 4
        private const val STEP_SERVICE_RATING = 5
        private const val STEP_SERVICE_REASONS = 6
        private const val STEP_POSITIVE_FEEDBACK = 7
        private const val STEP_BAG_CONTENTS = 8

        /**
         * Tell showReasons which reason field a selected tag writes to.
         */
        private const val CONTENT_KEY = "content"
        private const val SERVICE_KEY = "service"

        /**
         * Keys of the extras put on the result Intent for the host activity.
         */
        private const val ORDER_ID_KEY = "orderId"
        private const val ORDER_STATE_KEY = "orderState"
        private const val OVERALL_RATING_KEY = "overallRating"
        /**
         * Result codes passed to activity.setResult in sendRatingResult.
         */
        private const val RESULT_RATED = 128
        private const val RESULT_COLLECTION_RATED = 130
    }
}
