package com.app.tgtg.activities.main.fragments.browse

/** The browse tab's name in the list page (its parent fragment). */
typealias FragmentBrowse = app.browse.BrowseFragment
