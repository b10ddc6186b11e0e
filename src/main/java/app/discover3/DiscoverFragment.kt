/*
 * Hosts the discover list screen: it inflates the layout, checks that every required child view
 * exists, and wires a RecyclerView to a DiscoverAdapter whose clicks and view-model LiveData
 * updates go to small handler objects that hold this fragment. The order of calls matters:
 * onCreateView builds the binding, onViewCreated sets up the list, insets and observers, onResume
 * reloads buckets and checks panic mode, onPause saves the scroll state, and onDestroyView drops
 * the binding. The insets listener sets contentTopOffset and paddingBottom, and the banner-hide
 * animation later reads them. The bottom overlay frame is sized to the space below the search card
 * and slid in or out, and tooltipPending controls a one-time recommendation popup.
 */
package app.discover3

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.DiscoverViewModel
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.feedback.FeedbackContext

import app.binding.BindingViews
import app.common.listOfItem
import app.common.observeEvent
import app.data.local.UserDataManager
import app.databinding.EmptyStateBinding2
import app.databinding.RootLayoutHolder
import app.discover3.DiscoverViewBinding as ScreenBindings
import app.discover.DiscoverAdapter
import app.discover.DiscoverRowView
import app.discover.SearchCardView
import app.discover.bucket.LocationCardRow
import app.discover2.DiscoverItemAdapter
import kotlin.math.roundToInt
import app.util.setOnSafeClickListener as setSafeOnClickListener
import app.util.setVisible
import app.filter.time.BucketLiveDataObserver
import app.filter.time.EventLiveDataObserver
import app.gateway.RemoteConfigSetup
import app.injection2.ChangeObserver
import app.insets.BaseInsetsActivity
import app.insets.InsetsConsumerAdapter
import app.insets.insetsObservable
import app.itemview.ObserverRouter
import app.listeners.FavoritesForSaleListener
import app.locationpicker.CallbackObserver
import settings.AppSettings2
import app.ui.UserFeedbackBottomSheet
import app.ui.itemcards.ModuleAnimatorUpdater
import app.util.AnimatorCallbacks
import app.util.dpToPx

class DiscoverFragment : FavoriteChangedListener() {
    override val destination get() = app.util.MainNavigator.Destination.DISCOVER
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so asynchronous callbacks such as the insets listener go through _binding instead.
     */
    private var _binding: ScreenBindings? = null
    val binding get() = _binding!!
    /**
     * Bottom padding of the list: the raw bottom inset plus the activity's calculated bottom
     * inset, recomputed on each insets emission.
     */
    var paddingBottom: Int = 0
    var feedbackDialog: UserFeedbackBottomSheet? = null
    var favoritesListener: FavoritesForSaleListener? = null
    /**
     * Top padding of the list: the raw top inset plus the offset passed to updateTopInsets;
     * hideVerifyEmailBanner animates down from this value.
     */
    var contentTopOffset: Int = 0
    lateinit var discoverAdapter: DiscoverAdapter
    val viewModel: DiscoverViewModel by viewModels()
    lateinit var userDataManager: UserDataManager
    var scrollTracker: DiscoverItemAdapter? = null
    /**
     * Captured from the layout manager in onPause; it is null if no layout manager was set.
     */
    @JvmField var recyclerViewState: Parcelable? = null
    /**
     * Pairs of bucket id and adapter position; findBucketPosition uses the first pair that
     * matches, and onRefreshResult empties the list.
     */
    val bucketPositions = ArrayList<Pair<String, Int>>()
    @JvmField var viewCache: MutableMap<Any, Any?> = LinkedHashMap()
    var tooltipPopup: PopupWindow? = null
    /**
     * Gates showRecommendationTooltip; it is set through recommendationPending and cleared as soon
     * as a popup is built, so one request yields one popup.
     */
    private var tooltipPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val root = inflater.inflate(R.layout.discover_view, container, false)
        // Each required view is looked up the same way; a missing one throws a
        // NullPointerException that names the resource, so a layout mismatch fails here instead of
        // later.
        val recyclerView = BindingViews.findChildViewById<RecyclerView>(root, R.id.bucketListRecyclerView)
            ?: throw missingViewError(root, R.id.bucketListRecyclerView)
        val messageBar = BindingViews.findChildViewById<MessageBarView>(root, R.id.discoverMessageBar)
            ?: throw missingViewError(root, R.id.discoverMessageBar)
        val errorView = BindingViews.findChildViewById<GenericErrorView>(root, R.id.errorView)
            ?: throw missingViewError(root, R.id.errorView)
        val fragmentContainer = BindingViews.findChildViewById<FrameLayout>(root, R.id.fragment_container)
            ?: throw missingViewError(root, R.id.fragment_container)
        val loadingView = BindingViews.findChildViewById<TGTGLoadingView>(root, R.id.loadingProgressBar)
            ?: throw missingViewError(root, R.id.loadingProgressBar)
        val panicView = BindingViews.findChildViewById<View>(root, R.id.panicMessageView)
            ?: throw missingViewError(root, R.id.panicMessageView)
        // This cast throws ClassCastException if panicMessageView is not a ConstraintLayout in the
        // layout.
        val panicLayout = panicView as ConstraintLayout
        val panicClose = BindingViews.findChildViewById<ImageView>(panicView, R.id.panicClose)
            ?: throw missingViewError(panicView, R.id.panicClose)
        // The lookup result is discarded; it only checks that the icon exists in the panic view.
        BindingViews.findChildViewById<ImageView>(panicView, R.id.panicIcon)
            ?: throw missingViewError(panicView, R.id.panicIcon)
        val panicMessage = BindingViews.findChildViewById<TextView>(panicView, R.id.panicMessage)
            ?: throw missingViewError(panicView, R.id.panicMessage)
        // Groups the panic close button, message text and layout; later code reaches them as
        // stateHolder.panicClose, panicMessage and panicBanner.
        val panicBinding = EmptyStateBinding2(panicClose, panicMessage, panicLayout)
        val searchBottomView = BindingViews.findChildViewById<FrameLayout>(root, R.id.searchBottomView)
            ?: throw missingViewError(root, R.id.searchBottomView)
        val verifyEmailView = BindingViews.findChildViewById<View>(root, R.id.verifyEmailView)
            ?: throw missingViewError(root, R.id.verifyEmailView)
        // The icon and title lookups below only check that these views exist; verifyEmailView is
        // then cast and wrapped as the footer holder.
        BindingViews.findChildViewById<ImageView>(verifyEmailView, R.id.attentionIcon)
            ?: throw missingViewError(verifyEmailView, R.id.attentionIcon)
        BindingViews.findChildViewById<ImageView>(verifyEmailView, R.id.continueIcon)
            ?: throw missingViewError(verifyEmailView, R.id.continueIcon)
        BindingViews.findChildViewById<TextView>(verifyEmailView, com.appboy.R.id.title)
            ?: throw missingViewError(verifyEmailView, com.appboy.R.id.title)
        val verifyEmailLayout = verifyEmailView as ConstraintLayout
        // The root must be a ConstraintLayout or the cast throws.
        _binding = ScreenBindings(
            rootView = root as ConstraintLayout,
            recyclerView = recyclerView,
            discoverMessageBar = messageBar,
            errorView = errorView,
            fragmentContainer = fragmentContainer,
            loadingView = loadingView,
            stateHolder = panicBinding,
            overlayFrame = searchBottomView,
            footerHolder = RootLayoutHolder(verifyEmailLayout)
        )
        return root
    }

    /**
     * Returns the exception rather than throwing it so callers can write `?: throw`;
     * getResourceName itself throws if the id is unknown.
     */
    private fun missingViewError(parent: View, id: Int): NullPointerException {
        val resourceName = parent.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws, so later callbacks must not use it.
        _binding = null
        // Cached view references are dropped together with the view.
        viewCache.clear()
    }

    override fun onPause() {
        super.onPause()
        // Runs while the view still exists; a null layout manager leaves the saved state null.
        recyclerViewState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        // hide keeps the dialog instance in feedbackDialog rather than discarding it.
        feedbackDialog?.hide()
    }

    override fun onResume() {
        super.onResume()
        // A reload is forced only when the shared favoritesRefreshed flag was set elsewhere; it is
        // reset right after, so if it was true the next resume loads normally again.
        viewModel.loadBuckets(
            forceRefresh = MainActivity.favoritesRefreshed,
            onFinish = favoritesListener
        )
        MainActivity.favoritesRefreshed = false

        // Any popup left from an earlier visit is closed before the visible rows are refreshed.
        tooltipPopup?.dismiss()
        checkPanicMode()
        refreshVisibleBuckets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity does not implement
        // FavoritesForSaleListener.
        favoritesListener = requireActivity() as FavoritesForSaleListener
        val activity = requireActivity()
        if (activity is MainActivity) {
            // The widget-launch flag is copied into the view model and then cleared, so only the
            // first view creation after such a launch sees it.
            viewModel.bucketsLoaded = activity.fromWidget
            activity.fromWidget = false
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(BottomSpaceDecoration())
        binding.recyclerView.addOnScrollListener(DiscoverScrollListener(this))
        binding.recyclerView.addOnChildAttachStateChangeListener(BucketAttachListener(this))
        // It must be a LinearLayoutManager because refreshVisibleBuckets and
        // showRecommendationTooltip cast it to one.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        discoverAdapter = DiscoverAdapter().apply {
            itemClickConsumer = DiscoverItemConsumer(this@DiscoverFragment)
            storeConsumer = StoreClickHandler(this@DiscoverFragment)
            favoriteClickConsumer = FavoriteClickHandler(this@DiscoverFragment)
            favoriteAdapterConsumer = FavoriteAdapterHandler(this@DiscoverFragment)
        }
        binding.recyclerView.adapter = discoverAdapter
        // Subscribes to window insets; the list padding is only set when insets arrive.
        updateTopInsets(0)
        // Before any buckets load, the list holds a single location card.
        resetAdapterItems()
        handleFeedbackDialog()
        handleVerifyEmailBanner()
        with(viewModel) {
            // Every observer is bound to viewLifecycleOwner, so deliveries stop at onDestroyView;
            // each LiveData goes to a handler object that holds this fragment.
            isLoadingView.observe(viewLifecycleOwner, ObserverRouter(2, LoadingStateHandler(this@DiscoverFragment)))
            uiEventsView.observe(viewLifecycleOwner, app.itemview.ActivityLiveDataObserver(2, ErrorStateHandler(this@DiscoverFragment)))
            navigateToLoginView.observe(viewLifecycleOwner, ObserverRouter(3, ShowActivityHandler(this@DiscoverFragment)))
            navigateToLocationView.observe(viewLifecycleOwner, ObserverRouter(3, NavigateHandler(this@DiscoverFragment)))
            showEmptyView.observe(viewLifecycleOwner, ChangeObserver(1, VerifyEmailHandler(this@DiscoverFragment)))
            showLocationPromptView.observe(viewLifecycleOwner, ObserverRouter(4, ErrorHideHandler(this@DiscoverFragment)))
            // Unlike the others, the bucket result is consumed through observeEvent.
            bucketsResultView.observeEvent(viewLifecycleOwner, BucketsResultHandler(this@DiscoverFragment))
            favoriteBucketDataView.observe(viewLifecycleOwner, BucketLiveDataObserver(2, FavoriteBucketHandler(this@DiscoverFragment)))
            isRefreshingView.observe(viewLifecycleOwner, EventLiveDataObserver(3, RefreshingHandler(this@DiscoverFragment)))
        }
    }

    /**
     * Shows the feedback sheet when the user's stored sent-feedback string does not contain the
     * key and remote config names this context. For example, with experiment "B" the key is the
     * context name plus "_B"; a stored value holding only "_A" keys does not contain it, so the
     * sheet can show.
     */
    private fun handleFeedbackDialog() {
        val feedbackContext = FeedbackContext.DISCOVER
        val discoverExperiment = viewModel.itemRepository.getDiscoverExperiment()
        // Throws if no user is loaded.
        val userId = UserDataManager.user!!.userId
        val feedbackKey = "${feedbackContext.name}_$discoverExperiment"
        val sentFeedback = AppSettings2.usersettings
            .getString("${userId}_sentFeedback", "")
        // A null stored value compares as not true, so it counts as no feedback sent.
        if (sentFeedback?.contains(feedbackKey) != true &&
            RemoteConfigSetup.getString("User_Feedback_Popup") == feedbackContext.name
        ) {
            feedbackDialog = UserFeedbackBottomSheet(
                requireContext(),
                feedbackContext,
                discoverExperiment
            ).also { it.show() }
        }
    }

    /**
     * userDataManager is lateinit and must be assigned before onViewCreated, or this read throws.
     */
    private fun handleVerifyEmailBanner() {
        val needsVerification = userDataManager.needsEmailVerification
        val verifyEmailBinding = binding.footerHolder
        if (needsVerification) {
            val verifyEmailBanner = verifyEmailBinding.verifyEmailBanner
            // The layout listener runs once the banner's size is known; the banner is made visible
            // right after.
            verifyEmailBanner.viewTreeObserver.addOnGlobalLayoutListener(
                VerifyEmailLayoutListener(verifyEmailBanner, this, verifyEmailBinding)
            )
            verifyEmailBinding.verifyEmailBanner.setVisible(true)
            verifyEmailBinding.verifyEmailBanner.setSafeOnClickListener(VerifyEmailClickHandler(this))
        } else {
            verifyEmailBinding.verifyEmailBanner.setVisible(false)
        }
    }

    private fun checkPanicMode() {
        // Runs on every resume, so the message text is set again each time; panicMessage must be
        // non-null while panic is active or the !! throws.
        if (userDataManager.isPanicActive) {
            val message = userDataManager.getUserSettings().panicMessage!!
            binding.stateHolder.run {
                panicBanner.viewTreeObserver.addOnGlobalLayoutListener(
                    PanicBannerLayoutListener(panicBanner, this@DiscoverFragment, this)
                )
                panicMessage.text = message
                panicBanner.setVisible(true)
                panicBanner.setOnClickListener(PanicBannerClickListener())
                panicClose.setSafeOnClickListener(
                    PanicCloseClickHandler(this, this@DiscoverFragment)
                )
            }
        }
    }

    /**
     * Only an intent with refresh=true changes anything: it shows the loader and empties both the
     * position map and the list; no reload is started here.
     */
    fun onRefreshResult(data: Intent) {
        if (data.getBooleanExtra("refresh", false)) {
            binding.loadingView.visibility = View.VISIBLE
            bucketPositions.clear()
            discoverAdapter.items.clear()
            discoverAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Replaces everything in the list with a single location card.
     */
    fun resetAdapterItems() {
        val locationCard = LocationCardRow()
        discoverAdapter.items.clear()
        discoverAdapter.items.addAll(listOfItem(locationCard))
        discoverAdapter.notifyDataSetChanged()
    }

    /**
     * Always forces a reload, unlike onResume, which forces one only when flagged.
     */
    fun reloadBuckets() {
        viewModel.loadBuckets(forceRefresh = true, onFinish = favoritesListener)
    }

    /**
     * Works only when the host is MainActivity. Each insets emission moves visible banners below
     * the top inset, repads the list and scrolls to the top. Example: rawTop 80 and offset 0 give
     * contentTopOffset 80; rawBottom 40 plus a bottom inset of 120 gives paddingBottom 160. The
     * subscription is added to the activity's disposables, and each call adds another one.
     */
    fun updateTopInsets(offset: Int) {
        if (activity is MainActivity) {
            val activity = activity as MainActivity
            activity.insetsObservable().also { insetsObservable ->
                val altInsetsListener: (BaseInsetsActivity.Margins) -> Unit = { margins ->
                    _binding?.run {
                        if (stateHolder.panicBanner.isVisible) {
                            (stateHolder.panicBanner.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                                margins.rawTop
                        }
                        if (footerHolder.verifyEmailBanner.isVisible) {
                            (footerHolder.verifyEmailBanner.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                                margins.rawTop
                        }
                        contentTopOffset = margins.rawTop + offset
                        paddingBottom = margins.rawBottom + activity.view
                            .calculateBottomInset(false)
                        recyclerView.setPadding(
                            recyclerView.paddingLeft,
                            contentTopOffset,
                            recyclerView.paddingRight,
                            paddingBottom
                        )
                        // The list returns to its first item after every padding change.
                        recyclerView.scrollToPosition(0)
                    }
                }
                val insetsObserver = insetsObservable.subscribe(
                    InsetsConsumerAdapter(3, altInsetsListener)
                )
                activity.addDisposable(insetsObserver)
            }
        }
    }

    /**
     * Unknown ids return 0, the same value as the first position. Example: [("a",3),("a",5)]
     * returns 3 for "a".
     */
    fun findBucketPosition(bucketId: String): Int {
        val matches = bucketPositions.filter { it.first == bucketId }
        return if (matches.isNotEmpty()) matches[0].second else 0
    }

    fun refreshVisibleBuckets() {
        val recyclerView = binding.recyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // An empty or unlaid list reports NO_POSITION and nothing is refreshed; only rows that are
        // DiscoverRowView get refresh().
        if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
            for (i in firstVisible..lastVisible) {
                val view = layoutManager.findViewByPosition(i)
                if (view is DiscoverRowView) {
                    view.refresh()
                }
            }
        }
    }

    /**
     * Hiding animates at once. Showing first resizes the overlay frame so it fills the space
     * between the search card and the bottom of the display, then animates once that size is laid
     * out.
     */
    fun adjustSearchBottomView(visible: Boolean) {
        if (!visible) {
            setBottomViewVisible(visible)
            return
        }

        binding.recyclerView.run {
            // Only attached children are searched; first() throws NoSuchElementException when no
            // search card is on screen.
            val searchView = children.filterIsInstance<SearchCardView>().first()

            val locationDisplay = IntArray(2).also {
                // getChildAt(indexOfChild(searchView)) returns searchView itself; its window Y is
                // read into the array.
                getChildAt(indexOfChild(searchView))
                    .getLocationInWindow(it)
            }
            val currentY = locationDisplay[1]

            // Above API 29 the card's height is subtracted and the display height comes from
            // maximumWindowMetrics; otherwise the height term is 0 and displayMetrics is used.
            // Example: display 2400, Y 1800, card 200 gives emptySpace 400.
            val viewHeight = if (Build.VERSION.SDK_INT > 29) searchView.height else 0
            val displayHeight = if (Build.VERSION.SDK_INT > 29) {
                val windowMetrics = (context.getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager).maximumWindowMetrics
                windowMetrics.bounds.height()
            } else {
                resources.displayMetrics.heightPixels
            }

            val emptySpace = displayHeight - currentY - viewHeight
            val overlayFrame = binding.overlayFrame
            // If the size already matches, no relayout is needed, so the animation starts at once.
            if (emptySpace == overlayFrame.height) {
                setBottomViewVisible(visible)
            } else {
                val params = overlayFrame.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                params.height = emptySpace
                overlayFrame.layoutParams = params
                // If the frame is laid out with no layout pending, the animation starts now;
                // otherwise it waits for the next layout change, and the listener removes itself
                // so it fires only once.
                if (ViewCompat.isLaidOut(overlayFrame) && !overlayFrame.isLayoutRequested) {
                    setBottomViewVisible(visible)
                } else {
                    val listener = object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            setBottomViewVisible(visible)
                        }
                    }
                    overlayFrame.addOnLayoutChangeListener(listener)
                }
            }
        }
    }

    fun setBottomViewVisible(visible: Boolean) {
        // 250 ms, half of the 500 ms slide.
        val animationDuration = 500L / 2
        with(binding.overlayFrame) {
            if (visible) {
                // The fade starts after 250 ms and lasts 250 ms, so it ends with the 500 ms upward
                // slide by the frame's own height.
                ObjectAnimator.ofFloat(this, View.ALPHA, 1f).apply {
                    startDelay = animationDuration
                    duration = animationDuration
                    start()
                }
                animate()
                    .translationY(-height.toFloat())
                    .setDuration(500)
            } else {
                // Hiding fades the frame to transparent and moves it back to translation 0.
                animate()
                    .alpha(0f)
                    .setDuration(animationDuration)
                animate()
                    .translationY(0f)
                    .setDuration(500)
            }
        }
        // Freezes list layout and scrolling while the overlay is shown, and releases them when it
        // hides.
        binding.recyclerView.suppressLayout(visible)
    }

    /**
     * The banner fades and slides up by its own height over 350 ms, and VerifyBannerHideAction
     * runs when that ends. Over the same 350 ms a ValueAnimator runs from contentTopOffset down by
     * the banner height, with updates passed to ModuleAnimatorUpdater. Example: offset 200 and
     * banner 120 animate from 200 to 80.
     */
    fun hideVerifyEmailBanner() {
        val verifyEmailBinding = binding.footerHolder
        // Read before animating; a banner that was never laid out gives 0, so both animations
        // cover no distance.
        val viewHeight = verifyEmailBinding.verifyEmailBanner.height

        verifyEmailBinding.verifyEmailBanner.animate()
            .alpha(0f)
            .translationYBy(-viewHeight.toFloat())
            .setDuration(350)
            .setListener(
                AnimatorCallbacks().apply {
                    onEnd = VerifyBannerHideAction(verifyEmailBinding)
                }
            )
            .start()

        val currentTopInset = contentTopOffset
        ValueAnimator.ofInt(currentTopInset, currentTopInset - viewHeight).apply {
            addUpdateListener(ModuleAnimatorUpdater(1, this@DiscoverFragment))
            duration = 350
            start()
        }
    }

    /**
     * Builds a popup next to a completely visible DiscoverRowView whose bucket has display type
     * "PREFERENCES". It returns early when no popup is pending, the view is gone, or no item is
     * fully visible.
     */
    fun showRecommendationTooltip() {
        if (!tooltipPending) return

        val recyclerView = _binding?.recyclerView ?: return
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

        if (firstVisible == RecyclerView.NO_POSITION ||
            lastVisible == RecyclerView.NO_POSITION ||
            firstVisible > lastVisible
        ) return

        for (i in firstVisible..lastVisible) {
            val view = layoutManager.findViewByPosition(i)
            if (view is DiscoverRowView) {
                val bucket = view.discoverRow
                if (bucket is DiscoverBucket && bucket.displayType == "PREFERENCES") {
                    val activity = getActivity()
                    // No popup is built while the activity is missing or finishing.
                    if (activity != null && !activity.isFinishing) {
                        val context = requireContext()
                        // On the last fully visible row, the popup goes above it with the bottom
                        // arrow; otherwise it goes below it with the top arrow.
                        val isLastVisible = (i == lastVisible)
                        // Cleared before the popup shows, so later calls return at the first
                        // check.
                        tooltipPending = false

                        val popupView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.recommendation_tooltip_layout, null)
                        val topArrow = popupView.findViewById<View>(R.id.topArrow)
                        val bottomArrow = popupView.findViewById<View>(R.id.bottomArrow)
                        if (isLastVisible) {
                            topArrow.visibility = View.GONE
                            bottomArrow.visibility = View.VISIBLE
                        } else {
                            topArrow.visibility = View.VISIBLE
                            bottomArrow.visibility = View.GONE
                        }

                        // The final true makes the popup focusable; the reference is kept so
                        // onResume can dismiss it.
                        val popup = PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true
                        ).also {
                            this.tooltipPopup = it
                            it.animationStyle = R.style.PopupWindowAnimation
                        }
                        val gravity = (if (isLastVisible) Gravity.TOP else Gravity.BOTTOM) and Gravity.START
                        val offsetX = view.x.roundToInt()
                        // Example: if dpToPx(10) is 30, a row at y 600 with height 300 gives
                        // 600-150-30=420 above, or 600+300-30=870 below.
                        val offsetY = if (isLastVisible) view.y.roundToInt() - (view.height / 2) - dpToPx(10) else view.y.roundToInt() + view.height - dpToPx(10)
                        popup.showAtLocation(
                            view,
                            gravity,
                            offsetX,
                            offsetY
                        )
                        popup.isOutsideTouchable = false
                        // A follow-up is posted on the main thread 3000 ms after showing.
                        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.k_2(4, this), 3000)
                    }
                }
            }
        }
    }

    /**
     * Adds 65 dp below the last item only when the list has more than one item, so a list holding
     * just the location card gets no extra space.
     */
    class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            parent.adapter?.let { adapter ->
                if (adapter.itemCount > 1 && parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.bottom = dpToPx(65)
                }
            }
        }
    }

    /** A result from a screen opened from here (favourite changed / refresh); see [onRefreshResult]. */
    fun handleRefresh(data: Intent) = onRefreshResult(data)

    /** Set by the main screen when the recommendation tooltip should show at the next idle scroll. */
    var recommendationPending: Boolean
        get() = tooltipPending
        set(value) {
            // Setting this does not show anything; showRecommendationTooltip must still be called
            // while the flag is true.
            tooltipPending = value
        }

    companion object {
        const val defaultOffset = 0
    }
}
