/*
 * Supplier of the hosting activity's ViewModelStore, so view models obtained with it are shared at
 * activity scope.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity()
            .run { viewModelStore }
    }
}
