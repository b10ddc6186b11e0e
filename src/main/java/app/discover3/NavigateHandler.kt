/*
 * Reloads the discover buckets when the host is a MainActivity whose navigator reports a
 * DiscoverFragment as selected.
 */
package app.discover3

import com.app.tgtg.activities.main.MainActivity

class NavigateHandler(val fragment: DiscoverFragment) : Function1<Unit, Unit> {
    override fun invoke(t1: Unit) {

        when (fragment.requireActivity()) {
            is MainActivity -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                val nav = mainActivity.navigator
                val selectedFragment = nav.getSelectedOrder()
                // The reload targets the fragment the navigator returns, which need not be the one
                // held by this handler; other hosts are ignored.
                if (selectedFragment is DiscoverFragment) {
                    selectedFragment.reloadBuckets()
                }
            }
        }
    }
}
