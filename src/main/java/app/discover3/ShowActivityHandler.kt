/*
 * Logs the user out through the fragment's activity whenever it is invoked.
 */
package app.discover3

import app.util.logout

class ShowActivityHandler(val fragment: DiscoverFragment) : Function1<Unit, Unit> {
    override fun invoke(t1: Unit) {
            logout(fragment.requireActivity())
    }
}
