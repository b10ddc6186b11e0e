package app.browse

import app.fragment.HiltMainFragment

/** Hilt base of [BrowseFragment]: [HiltMainFragment], injecting the fragment through [BrowseInjector]. */
abstract class BaseFragment : HiltMainFragment() {

    override fun inject(component: Any) {
        (component as BrowseInjector).injectBrowse(this as BrowseFragment)
    }
}
