/*
 * Supplier of the hosting activity's default ViewModel factory, read anew on each call; it throws
 * if the fragment is not attached.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryGetter(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity()
            .run { defaultViewModelProviderFactory }
    }
}
