package app.view

import android.view.View

/** Child view look-up for the hand-bound screens: the view with the id under the root's children, or null. */
object ViewFinder {
    @JvmStatic
    fun findChildView(rootView: View?, id: Int): View? = views.ViewFinder.findChildViewById<View>(rootView, id)
}
