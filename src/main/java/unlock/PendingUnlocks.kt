package unlock

import androidx.lifecycle.MutableLiveData
import app.navigation.NavigationEvent

/** Screen changes the hidden-stores view model asks its activity to make (e.g. open the unlock screen). */
class PendingUnlocks : MutableLiveData<NavigationEvent>()
