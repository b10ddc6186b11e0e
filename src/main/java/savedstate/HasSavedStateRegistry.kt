package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Implement this interface to manage saved states in your components.
 */
interface HasSavedStateRegistry : LifecycleOwner {
    /**
     * Returns the registry that holds this owner's saved state.
     */
    fun getSavedStateRegistry(): SavedStateRegistry
}
