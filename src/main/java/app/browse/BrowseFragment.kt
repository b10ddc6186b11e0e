/*
 * Hosts the two-page browse screen, a tab strip over a ViewPager, and keeps its filter bar,
 * location view and the shown page in step. Construction writes a page context ("BROWSE_BUCKET" or
 * "BROWSE_SEARCH") to settings; onViewCreated reads it to pick the opening page, and filter edits
 * or resets switch it back to search. onViewCreated wires the adapter, tabs and listeners and sets
 * startPage, and onResume then moves the pager to that page. Filter changes, result intents and
 * resets all end in refreshCurrentFragment, which reloads whichever page is showing, list or map.
 */
package app.browse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.browse.BrowseViewBinding as BrowseFragmentBinding
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import app.browse.filter.BrowseTabAdapter
import app.browse.items.ItemViewAdapter
import app.browse.map.BrowseMapFragment
import app.data.local.FilterDefaults
import app.data.local.UserDataManager
import app.map.BrowseListFragment
import app.model.SearchFilter
import settings.AppSettings2
import app.util.FeatureExperiments
import app.util.MainNavigator

class BrowseFragment : BaseFragment() {
    override val destination get() = MainNavigator.Destination.BROWSE
    /**
     * Set in onCreateView and read with !!, so every method that touches it needs onCreateView to
     * have run first.
     */
    var binding: BrowseFragmentBinding? = null
    private val browseViewModel: BrowseViewModel by activityViewModels()

    /**
     * Set in onAttach only when the host is a MainActivity; onViewCreated and the listeners read
     * it, so any other host makes them throw.
     */
    lateinit var mainActivity: MainActivity
    lateinit var viewPagerAdapter: BrowseTabAdapter
    private val handler: Handler by lazy { Handler() }
    /**
     * The page that onResume moves the pager to; page selection updates it, so a resume returns to
     * the last page shown.
     */
    private var startPage = defaultPage

    lateinit var experimentManager: FeatureExperiments

    /**
     * Runs when the fragment is constructed, before onAttach. The context is "BROWSE_BUCKET" only
     * when all three bucket fields of the current filter are non-empty; if any one is empty it is
     * "BROWSE_SEARCH".
     */
    init {
        val pageContext = if (FilterDefaults.filters.bucketFillerType.isNotEmpty() && FilterDefaults.filters.bucketDisplayMode.isNotEmpty()
            && FilterDefaults.filters.bucketTitleName.isNotEmpty()
        ) {
            "BROWSE_BUCKET"
        } else {
            "BROWSE_SEARCH"
        }
        AppSettings2.settings.edit().putString("browsePageContext", pageContext).apply()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            startPage = it.getInt("STARTPAGE")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BrowseFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Drops any pending delayed refresh so it cannot run against a view that is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Filters that still come from a bucket are cleared when the fragment goes, so they are
        // not left in place for later searches.
        if (AppSettings2.settings.getString("browsePageContext", null) == "BROWSE_BUCKET") {
            resetFilter()
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.apply {
            locationView.refresh()
            filterList.refreshItems(false)
            // Without animation, so a resume shows the stored page at once instead of scrolling to
            // it.
            viewPager.setCurrentItem(startPage, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.viewPager.apply {
            // With two pages this limit keeps both pages alive while either one is shown.
            offscreenPageLimit = 1

            viewPagerAdapter = BrowseTabAdapter(childFragmentManager, mainActivity)
            adapter = viewPagerAdapter
        }

        // Tabs are built from the adapter, so this must follow setting the adapter; the custom
        // views then replace the default tabs 0 and 1.
        binding!!.tabLayout.let {
            it.setupWithViewPager(binding!!.viewPager)
            it.getTabAt(0)?.customView = viewPagerAdapter.getTabView(0)
            it.getTabAt(1)?.customView = viewPagerAdapter.getTabView(1)
        }

        binding!!.viewPager.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                // Position 0 marks tab 0 selected and tab 1 unselected; any other position does
                // the reverse. The choice is stored under a per-user key, e.g. user id 42 picking
                // page 1 stores "42_browseStartPage" = 1.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        binding!!.tabLayout.getTabAt(0)?.let {
                            val customView = binding!!.tabLayout.getTabAt(0)?.customView!!
                            viewPagerAdapter.setTabSelected(customView, 0)
                            it.customView = customView
                        }

                        binding!!.tabLayout.getTabAt(1)?.let {
                            val customView = binding!!.tabLayout.getTabAt(1)?.customView!!
                            viewPagerAdapter.setTabUnselected(customView, 1)
                            it.customView = customView
                        }

                        AppSettings2.usersettings.edit().putInt("${UserDataManager.user!!.userId}_browseStartPage", 0).apply()
                        startPage = 0
                    } else {

                        binding!!.tabLayout.getTabAt(0)?.let {
                            val customView = binding!!.tabLayout.getTabAt(0)?.customView!!
                            viewPagerAdapter.setTabUnselected(customView, 0)
                            it.customView = customView
                        }

                        binding!!.tabLayout.getTabAt(1)?.let {
                            val customView = binding!!.tabLayout.getTabAt(1)?.customView!!
                            viewPagerAdapter.setTabSelected(customView, 1)
                            it.customView = customView
                        }

                        AppSettings2.usersettings.edit().putInt("${UserDataManager.user!!.userId}_browseStartPage", 1).apply()
                        startPage = 1
                    }

                    // The pager's position depends on which page is now showing, so the layout is
                    // rebuilt on every selection.
                    updateViewPagerLayout()
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }
            })
        }

        updateViewPagerLayout()

        mainActivity.view.bannerIsActive.apply {
            observe(viewLifecycleOwner, BannerInsetsObserver(this@BrowseFragment))
        }

        binding!!.locationView.apply {
            refresh()
            setOnChangeLocation {
                mainActivity.presenter.openLocationPicker()
            }
        }

        binding!!.filterList.apply {
            // Debounces reloads: each change cancels the pending refresh and posts a new one. With
            // a delay of 500 ms and changes at 0 and 200 ms, only one refresh runs, at 700 ms. The
            // filter chips and the current page's own state still update at once on every change.
            setOnFilterChanged { delay ->
                AppSettings2.settings.edit().putString("browsePageContext", "BROWSE_SEARCH").apply()
                handler.removeCallbacksAndMessages(null)

                handler.postDelayed({
                    refreshCurrentFragment()
                }, delay)

                binding!!.filterList.refreshItems(false)

                val currentPageIndex = binding!!.viewPager.currentItem
                if (viewPagerAdapter.getFragment(currentPageIndex) is BrowseListFragment) {
                    (viewPagerAdapter.getFragment(currentPageIndex) as BrowseListFragment).updateFilterState()
                } else
                    if (viewPagerAdapter.getFragment(currentPageIndex) is BrowseMapFragment) {
                        (viewPagerAdapter.getFragment(currentPageIndex) as BrowseMapFragment).sendAnalytics()
                    }
            }

            setOnOpenFilter {
                mainActivity.presenter.openFilters()
            }

            setOnClearFilter {
                resetFilter()
            }
        }
        // This branch hides the tabs, shows the search view and always opens page 1, whatever the
        // bucket context says.
        if (experimentManager.isMtEnabled()) {
            startPage = 1
            binding!!.tabLayout.visibility = View.GONE
            binding!!.browseSearchView.visibility = View.VISIBLE
            binding!!.browseSearchView.setOnUpdateListener(SearchTextLambda(this@BrowseFragment))
            binding!!.browseSearchView.setClearFilterListener(RefreshLambda(this@BrowseFragment))
        } else {
            startPage = defaultPage
            binding!!.tabLayout.visibility = View.VISIBLE
            binding!!.browseSearchView.visibility = View.GONE
            // In a bucket context the bucket's display mode picks the page: "seelist" gives 0,
            // "seemap" or "seemap2" gives 1 (case ignored), and any other mode keeps the default
            // page.
            if (AppSettings2.settings.getString("browsePageContext", null).equals("BROWSE_BUCKET", false)) {
                if (FilterDefaults.filters.bucketDisplayMode.equals("seelist", ignoreCase = true)) {
                    startPage = 0
                } else if (
                    FilterDefaults.filters.bucketDisplayMode.equals("seemap", ignoreCase = true) || FilterDefaults.filters.bucketDisplayMode.equals("seemap2", ignoreCase = true)
                ) {
                    startPage = 1
                }
            }
        }
    }

    fun getPageType(): MainNavigator.Destination {
        return MainNavigator.Destination.BROWSE
    }

    /**
     * Order matters: the context goes back to search, the filter becomes a fresh
     * SearchFilter(false) and is saved, and only then are the chips and the current page reloaded,
     * so both read the cleared filter.
     */
    fun resetFilter() {
        AppSettings2.settings.edit().putString("browsePageContext", "BROWSE_SEARCH").apply()
        FilterDefaults.filters = SearchFilter(false)
        AppSettings2.saveFilters(FilterDefaults.filters)
        binding!!.filterList.refreshItems(false)
        refreshCurrentFragment()
    }

    fun handleResultIntent(data: Intent) {
        // When "refresh" is set it takes priority, and any favorite change in the same intent is
        // not applied.
        if (data.getBooleanExtra("refresh", false)) {
            MainActivity.favoritesRefreshed = true

            refreshCurrentFragment()
        } else if (data.getBooleanExtra("favorite_changed", false)) {
            val itemId = data.getStringExtra("itemId") ?: ""
            val isFavorite = data.getBooleanExtra("favorite", false)

            // the list is on whichever page holds the BrowseListFragment
            val currentPageIndex = if (viewPagerAdapter.getFragment(0) is BrowseListFragment) {
                0
            } else {
                1
            }

            val browseListFragment = viewPagerAdapter.getFragment(currentPageIndex) as BrowseListFragment

            // Every row whose item id matches is updated and redrawn, so duplicates of the same
            // item all change.
            for (i in 0 until browseListFragment.adapter.itemCount) {
                val item = browseListFragment.adapter.getItem(i)
                if (item is ItemViewAdapter) {
                    if (item.item?.information?.itemId == itemId) {
                        item.item?.changeFavorite(isFavorite)
                        browseListFragment.adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Builds new layout params each time, replacing any rules set before. The list page sits below
     * the filter layout; any other page is aligned to the parent top.
     */
    private fun updateViewPagerLayout() {
        val currentPageIndex = binding!!.viewPager.currentItem
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (viewPagerAdapter.getFragment(currentPageIndex) is BrowseListFragment) {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.filterLayout)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }

        binding!!.viewPager.layoutParams = layoutParams
    }

    /**
     * Picks the reload by page type: a list reload sets canLoadMore, a map reload (without a
     * loading indicator) sets isRefreshing. If the page is neither, only the location view
     * refreshes.
     */
    fun refreshCurrentFragment() {
        binding!!.locationView.refresh()
        val currentPageIndex = binding!!.viewPager.currentItem
        if (viewPagerAdapter.getFragment(currentPageIndex) is BrowseListFragment) {
            (viewPagerAdapter.getFragment(currentPageIndex) as BrowseListFragment).reloadList()
            browseViewModel.canLoadMore = true
        } else if (viewPagerAdapter.getFragment(currentPageIndex) is BrowseMapFragment) {
            (viewPagerAdapter.getFragment(currentPageIndex) as BrowseMapFragment).reload(showLoading = false)
            browseViewModel.isRefreshing = true
        }
    }

    companion object {
        /**
         * Index of the first tab, used when nothing else picks the opening page.
         */
        private const val defaultPage = 0
    }
}
