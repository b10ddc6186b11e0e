package app.favorites

import app.fragment.HiltMainFragment

/** Hilt base of [FavoritesFragment]: [HiltMainFragment], injecting the fragment through [FavoritesInjector]. */
abstract class BaseFragment : HiltMainFragment() {

    override fun inject(component: Any) {
        (component as FavoritesInjector).injectFavorites(this as FavoritesFragment)
    }
}
