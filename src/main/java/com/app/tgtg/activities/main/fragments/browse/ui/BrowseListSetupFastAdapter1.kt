package com.app.tgtg.activities.main.fragments.browse.ui

/** The list page's name for its layout manager. */
typealias BrowseListSetupFastAdapter1 = BrowseListLayoutManager
