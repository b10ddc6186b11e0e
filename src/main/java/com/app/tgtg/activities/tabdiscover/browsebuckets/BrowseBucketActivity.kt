/*
 * Shows one discover bucket as a scrolling list of item rows, or of store rows for the LOGO_ONLY
 * display type, under a toolbar. onCreate takes one of two paths: with a FILLER_TYPE extra it
 * wires the view model's LiveData to handler objects and starts loadBucketCoroutine; without it,
 * it reads the bucket from DiscoverBucketCache and calls populateBucket at once. populateBucket
 * rebuilds the adapter through buildRows and swaps in a new layout manager and scroll listener.
 * Impressions are tracked either right away or, through the shared scrollPending flag, by
 * BrowseBucketLayoutManager after the next layout pass.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets

import analytics.ImpressionContextType
import analytics.ItemImpressionManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.buckets.BaseBucketActivity
import app.browse.buckets.BucketLoadHandler
import app.browse.buckets.BucketHeaderRow
import app.filter.time.BucketLiveDataObserver
import app.browse.buckets.BucketScrollListener
import app.browse.buckets.FavoriteAddedReference
import app.browse.buckets.IgnoreBooleanAction
import app.browse.buckets.ItemClickHandler
import app.browse.buckets.loadBucketCoroutine
import app.browse.buckets.LoadErrorHandler
import app.browse.buckets.LoadingOverlayToggle
import app.browse.buckets.PreferencesHeaderRow
import app.browse.buckets.StoreItemRow
import app.browse.items.ItemViewAdapter
import app.databinding.BottomNavLayoutListener
import app.insets.BaseInsetsActivity
import app.util.dpToPx
import app.util.setStatusBarColor
import app.ui.LoadingPopupWindow
import cache.DiscoverBucketCache
import com.app.tgtg.R
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import app.util.HttpErrors
import kotlinx.coroutines.launch
import listadapter.ItemAdapter
import listeners.ClickListenerWrapper
import listitem.BaseItemAdapter
import observers.ConsumerWrapper

class BrowseBucketActivity : BaseBucketActivity() {
    lateinit var binding: BottomNavLayoutListener
    var loadingPopup: LoadingPopupWindow? = null
    private var enterFrom: String? = null
    private var bucket: DiscoverBucket? = null
    /**
     * Starts empty, but onCreate overwrites it with the DISPLAY_TYPE extra, which is null when
     * absent; while it is null, populateBucket builds no rows.
     */
    var displayType: String? = ""
    private var fillerType: String? = ""
    private var title: String? = ""
    private val adapter: ItemAdapter<BaseItemAdapter<*,*>> = ItemAdapter()
    /**
     * True while impressions for the first visible rows still wait for a layout pass;
     * BrowseBucketLayoutManager clears it once it has tracked them, and populateBucket sets it
     * again when nothing is laid out yet.
     */
    var scrollPending = true
    /**
     * Kept so that populateBucket can detach the previous listener before adding a new one;
     * otherwise each rebuild would stack another listener and track scrolls several times.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null


    /**
     * Registered enabled in onCreate and removed in onDestroy; both system back and the toolbar
     * back arrow end up here, so both close with the same slide animation.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(
                R.anim.slide_in_from_left_to_right,
                R.anim.slide_out_from_left_to_right
            )
        }
    }

    private val viewModel: BrowseBucketViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavLayoutListener.inflate(layoutInflater)
        setContentView(binding.root)
        window.setStatusBarColor(this, R.color.surfaces_10)
        onBackPressedDispatcher.addCallback(backCallback)

        title = intent.getStringExtra("TITLE")
        displayType = intent.getStringExtra("DISPLAY_TYPE")
        enterFrom = intent.getStringExtra("enter_from")
        val fillerTypeExtra = intent.getStringExtra("FILLER_TYPE")
        fillerType = fillerTypeExtra

        fillerTypeExtra?.let { fillerTypeId ->
            viewModel.bucket.observe(this, Observer(BucketLoadHandler(this)))
            viewModel.error.observe(this, Observer(IgnoreBooleanAction))
            viewModel.loading.observe(this, Observer(LoadingOverlayToggle(this)))
            viewModel.empty.observe(this, Observer(LoadErrorHandler(this)))
            viewModel.fillerType = fillerTypeId
            // An empty filler type sets the empty flag at once, but the load below is still
            // launched.
            if (fillerTypeId.isEmpty()) {
                viewModel._empty.value = true
            }
            // viewModelScope runs on Dispatchers.Main.immediate, so the coroutine starts at once,
            // up to its first suspension, before loading is set to true on the next line.
            viewModel.viewModelScope.launch { viewModel.loadBucketCoroutine() }
            viewModel._loading.value = true
        } ?: run {
            // Without a filler type, reuse the cached bucket when it matches the display type
            val displayType = this.displayType
            // If bucketType does not contain the display type, bucket stays null; populateBucket
            // then shows the empty recommendation card for RECOMMENDATIONS, or else only the
            // header rows that buildRows adds without data.
            bucket = if (displayType != null && DiscoverBucketCache.bucketType.contains(displayType)) DiscoverBucketCache.bucket else null
            populateBucket()
        }

        binding.recommendationEmptyCard.binding.arrow.visibility = View.GONE
        // Request code 656 is the one onActivityResult checks, so a confirmed edit in
        // RecommendationActivity is passed back to this screen's caller.
        binding.recommendationEmptyCard.onEditRecommendation = {
            startActivityForResult(
                Intent(this, RecommendationActivity::class.java).apply {
                    putExtra("IS_FROM_DISCOVER", true)
                },
                656
            )
            overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        }
        // Goes through the dispatcher rather than calling finish, so backCallback's slide
        // animation runs.
        HttpErrors.setClickListener(binding.toolbarBucket.ivToolbarBack) {
            this.onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbarBucket.title.text = title

        val listInsets = observeMargins()
        val listPaddingObserver = ConsumerWrapper<BaseInsetsActivity.Margins> {
            // Top padding is forced to 0 and bottom padding follows the raw bottom inset, so the
            // last row can scroll clear of the navigation bar.
            binding.rvView.setPadding(
                binding.rvView.paddingLeft,
                0,
                binding.rvView.paddingRight,
                it.rawBottom
            )
        }
        listInsets.subscribe(listPaddingObserver)
        addDisposable(listPaddingObserver)

        val cardInsets = observeMargins()
        val cardPaddingObserver = ConsumerWrapper<BaseInsetsActivity.Margins> {
            // Keeps the card 48 dp plus the top inset below the top edge; with dpToPx(48) = 144
            // and rawTop = 60, the top padding is 204 px.
            binding.recommendationEmptyCard.updatePadding(
                top = dpToPx(48) + it.rawTop,
                bottom = it.rawBottom,
            )
        }
        cardInsets.subscribe(cardPaddingObserver)
        addDisposable(cardPaddingObserver)

        setAppBarAndRecyclerBehavior(
            binding.appBarLayout,
            binding.rvView
        )
    }

    /**
     * Checks every laid-out position from first to last visible and hands each item row that has a
     * view and a non-null item to the impression manager. positionInList counts header rows too,
     * so with a description header at 0, the first item reports 1.
     */
    fun trackVisibleItems() {
        // The cast needs populateBucket to have set a BrowseBucketLayoutManager first; with no
        // layout manager set, it throws.
        val lm = binding.rvView.layoutManager as LinearLayoutManager
        val firstVisible = lm.findFirstVisibleItemPosition()
        val lastVisible = lm.findLastVisibleItemPosition()

        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return

        for (i in firstVisible..lastVisible) {
            val item = adapter.getItem(i)
            val view = lm.findViewByPosition(i)
            if (view != null && item is ItemViewAdapter) {
                item.item?.let { item ->
                    ItemImpressionManager.getOrCreate(this).checkViewForImpression(
                        item = item,
                        view = view,
                        contextType = ImpressionContextType.BUCKET,
                        position = 0,
                        positionInList = i,
                        source = fillerType,
                    )
                }
            }
        }
    }


    /**
     * LOGO_ONLY returns early with a header at 0 and store rows after it, and gets no favourite
     * tip. Other types get item rows, an optional description header at 0, then the tip.
     */
    private fun buildRows(displayType: String): List<BaseItemAdapter<*, *>> {
        val rows = mutableListOf<BaseItemAdapter<*, *>>()
        if (displayType == "LOGO_ONLY") {
            bucket?.stores?.forEach { store ->
                rows.add(StoreItemRow(store))
            }
            rows.add(
                0,
                BucketHeaderRow(
                    title = bucket?.description,
                    icon = -1
                )
            )
            return rows
        }
        // Each add appends, because index equals the list size at every step while only items are
        // added.
        bucket?.items?.forEachIndexed { index, item ->
            rows.add(
                index,
                ItemViewAdapter(item, FavoriteAddedReference(this)),
            )
        }

        // An empty description counts as missing, so no header row is inserted.
        bucket?.description?.ifEmpty { null }?.let { description ->
            rows.add(
                0,
                when (displayType) {
                    "PREFERENCES" -> {
                        PreferencesHeaderRow(description)
                    }
                    else -> {
                        BucketHeaderRow(
                            title = description,
                            icon = -1
                        )
                    }
                }
            )
        }

        // Inserts the tip after at most four rows: with a header and 10 items (11 rows) it lands
        // at index 4, after three items; with 2 items and no header, minOf gives 2 and it goes
        // last.
        rows.add(
            minOf(4, rows.size),
            BucketHeaderRow(
                title = getString(R.string.item_list_favorite_quicktip),
                icon = R.drawable.ic_favorite_quicktip
            )
        )

        return rows
    }


    /**
     * Replaces the toolbar title set from the TITLE extra with the bucket's own title, which may
     * be null.
     */
    fun populateBucket() {
        binding.toolbarBucket.title.text = bucket?.bucketTitle
        binding.loadingView.visibility = View.GONE
        adapter.clearItems()

        val displayType = this.displayType
        // With a null display type the list stays empty and the card keeps its current visibility.
        if (displayType != null) {
            if (displayType == "RECOMMENDATIONS" && bucket?.items.isNullOrEmpty()) {
                binding.recommendationEmptyCard.visibility = View.VISIBLE
            } else {
                binding.recommendationEmptyCard.visibility = View.GONE
                adapter.itemList.setNewList(buildRows(displayType))
            }
        }
        adapter.withOnClickListener(ClickListenerWrapper(
            ItemClickHandler(this),
        ))
        binding.rvView.adapter = adapter
        // A new layout manager has no laid-out children yet, so the check below normally finds -1
        // and leaves tracking to onLayoutCompleted.
        binding.rvView.layoutManager = BrowseBucketLayoutManager(this)
        scrollListener?.let { binding.rvView.removeOnScrollListener(it) }
        scrollListener = BucketScrollListener(this).also { binding.rvView.addOnScrollListener(it) }

        ItemImpressionManager.getOrCreate(this).pendingImpressions.clear()
        val lm = binding.rvView.layoutManager as LinearLayoutManager
        // Tracks now only if rows are already laid out; otherwise scrollPending hands the first
        // tracking pass to BrowseBucketLayoutManager.
        if (lm.findFirstVisibleItemPosition() > -1) {
            trackVisibleItems()
        } else {
            scrollPending = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a confirmed result with non-null data is passed up and closes the screen; a
        // cancelled result or missing data leaves the screen open.
        if (requestCode == 656 && resultCode == RESULT_OK) {
            data?.let { intent ->
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }


    /** The bucket shown; set when a loaded bucket arrives (see [BucketLoadHandler]). */
    var discoverBucket: DiscoverBucket?
        get() = bucket
        set(value) {
            bucket = value
        }

    /** Where the screen was opened from (the "enter_from" extra), passed on to item details. */
    val source: String? get() = enterFrom

    /** The bucket's filler type, passed on to item details as the bucket the item was opened from. */
    val bucketId: String? get() = fillerType

    /** Rebuilds the rows, e.g. after a favourite was added. */
    fun bindBucket() = populateBucket()

    /** The list moved: rows that came into view count as seen. */
    fun onScrolledDistance() = trackVisibleItems()

    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
    }

    companion object {
        /** Read by the shared observer classes of app/filter/time; no other meaning. */
        const val DEFAULT_BUCKET = 0


        const val DEFAULT_INDEX = 0
    }
}
