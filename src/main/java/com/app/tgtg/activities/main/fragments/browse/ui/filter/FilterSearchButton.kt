package com.app.tgtg.activities.main.fragments.browse.ui.filter

/** The browse filter bar's expandable search field, under the name the filter adapter imports. */
typealias FilterSearchButton = app.browsefilter.SearchFilterView
