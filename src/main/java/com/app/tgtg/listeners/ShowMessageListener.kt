package com.app.tgtg.listeners

/** A screen that can show the pending message bar (the list page asks its activity). */
interface ShowMessageListener {
    fun showMessage()
}
