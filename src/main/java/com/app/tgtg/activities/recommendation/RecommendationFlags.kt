package com.app.tgtg.activities.recommendation

import com.app.tgtg.activities.main.MainActivity

private var recommendationsChanged = false

/**
 * Set once saved recommendation preferences were sent, so the main screen knows its
 * recommendation rows are stale; it stays set until the main screen clears it.
 */
var MainActivity.Companion.reloadRecClear: Boolean
    get() = recommendationsChanged
    set(value) {
        recommendationsChanged = value
    }
