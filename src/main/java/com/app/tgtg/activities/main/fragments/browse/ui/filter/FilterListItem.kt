package com.app.tgtg.activities.main.fragments.browse.ui.filter

/** The browse filter bar's row view, under the name the filter adapter imports. */
typealias FilterListItem = app.browsefilter.FilterItemView
