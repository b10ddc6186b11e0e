package callbacks

/**
 * A screen that can reload what it shows on request.
 */
interface ScreenRefreshable {
    fun refreshContent()
}
