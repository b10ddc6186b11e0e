/*
 * Supplier that returns the default view model creation extras of the fragment's activity;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasGetter(private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return fragment.requireActivity()
            .run { defaultViewModelCreationExtras }
    }
}
