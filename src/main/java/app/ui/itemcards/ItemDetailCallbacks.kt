package app.ui.itemcards

/**
 * Clicks from the item detail modules that the hosting activity handles.
 */
interface ItemDetailCallbacks {
    fun onNeedToKnowClicked()
}
