package views

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * View look-ups for the view bindings: a child of a binding's root found by id, or null when the
 * layout has no such view.
 */
object ViewFinder {

    /**
     * Looks through the direct children of [rootView] (itself when it is not a ViewGroup) and their
     * descendants for the view with [id].
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View?, id: Int): T? {
        if (rootView !is ViewGroup) {
            return null
        }
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) {
                return view
            }
        }
        return null
    }

    @JvmStatic
    fun <T : View> findChildView(rootView: View?, id: Int): T? = findChildViewById(rootView, id)

    @JvmStatic
    fun findOptionalView(rootView: View?, id: Int): View? = findChildViewById<View>(rootView, id)

    /**
     * The view with [id] anywhere under [rootView], [rootView] included.
     */
    @JvmStatic
    fun <T : View> findViewById(rootView: View, id: Int): T? = rootView.findViewById(id)

    /**
     * The fragment whose view holds [view].
     */
    @JvmStatic
    fun <F : Fragment> findFragment(view: View): F = FragmentManager.findFragment(view)
}
