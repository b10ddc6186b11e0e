package app.discover3

import app.fragment.HiltMainFragment

/** Hilt base of [DiscoverFragment]: [HiltMainFragment], injecting the fragment through [DiscoverInjector]. */
abstract class FavoriteChangedListener : HiltMainFragment() {

    override fun inject(component: Any) {
        (component as DiscoverInjector).injectDiscover(this as DiscoverFragment)
    }
}
