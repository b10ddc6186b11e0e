/*
 * Callback pair for when a web page starts and finishes loading.
 */
package app.ui

interface WebPageListener {

    fun onPageStarted()

    fun onPageFinished()
}
