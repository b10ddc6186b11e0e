package com.app.tgtg.activities.main

import android.view.View
import app.favorites.FavoritesFragment
import app.manufacturer.ManufacturerFragment
import app.manufacturer.ManufacturerItemsAdapter
import app.map.BrowseListFragment
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.customview.DiscoverLocationView

/*
 * The forms in which MainActivity calls its tab fragments, over the members those fragments have.
 */

internal fun <T : View> BrowseListFragment.findViewCached(id: Int): T = requireView().findViewById(id)

internal fun FavoritesFragment.getViewModel(): FragmentFavoritesViewModel = viewModel

internal fun ManufacturerFragment.getViewModel(): FragmentManufacturerViewModel = viewModel

/** Reloads the manufacturer list from its first page. */
internal fun ManufacturerFragment.reloadManufList() = refreshItems()

/** The list adapter the manufacturer pages are loaded into. */
internal val ManufacturerFragment.loadListener: ManufacturerItemsAdapter
    get() = adapter

internal var FragmentManufacturerViewModel.page: Int
    get() = currentPage
    set(value) {
        currentPage = value
    }

/** The last page the manufacturer list requests. */
internal val FragmentManufacturerViewModel.totalPages: Int
    get() = maxPages

/** Set once a short page or the page limit was reached. */
internal var FragmentManufacturerViewModel.endReached: Boolean
    get() = isLastPage
    set(value) {
        isLastPage = value
    }

internal fun FragmentManufacturerViewModel.loadPage(page: Int, adapter: ManufacturerItemsAdapter) =
    fetchListItems(page, adapter)

/** Shows [name] as the chosen location's label. */
internal fun DiscoverLocationView.setLocationName(name: String) = updateLocationText(name)
