package com.app.tgtg.activities.main.fragments.browse.adapters

/** The browse filter bar adapter, under the name the filter list view imports. */
typealias FilterListAdapter = app.browse.filter.BrowseFilterAdapter
