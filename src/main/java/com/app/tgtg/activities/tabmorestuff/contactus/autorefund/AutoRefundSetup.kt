package com.app.tgtg.activities.tabmorestuff.contactus.autorefund

/** Last step of onCreate: fits the toolbar under the status bar (window insets). */
fun AutoRefundActivity.setupUi() = applyToolbarInsets()
