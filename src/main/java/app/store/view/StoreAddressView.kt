package app.store.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import app.util.setOnSafeClickListener
import navigation.AppSettings2

/**
 * Represents the directions view in the store view
 */
class StoreAddressView(context: Context) : BaseStoreView(context) {
   init {
      inflate(context, R.layout.store_view_address, this)
      // Full width and content height, using RecyclerView params since the view is placed in a
      // RecyclerView.
      this.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
   }

   /** The cached views */
   val viewCache = LinkedHashMap<Int, View>()

   /**
    * The function for finding a view
    *
    * @param id the id of the view to find
    * @return the view or null if it is not found
    */
   fun getCachedView(@IdRes id: Int): View? {
      // Views found once are cached by id; a view that is not found is not cached, so later calls
      // search for it again.
      var view = viewCache[id]
      if (view == null) {
         view = findViewById(id)
         if (view != null) {
            viewCache[id] = view
         }
      }
      return view
   }

   /**
    * The function for showing the directions
    *
    * @param store the store information
    */
   override fun showStore(store: StoreInformation) {
      //Initializes the store
      this.store = store

      //Shows the street address
      val tvAddress = getCachedView(R.id.tvAddress) as TextView
      // The directions click below does nothing unless both the street address and the coordinates
      // are present.
      tvAddress.text = store.storeLocation.address.streetAddress

      //Find the directions button
      val directionsBtn = getCachedView(R.id.directionsBtn) as ConstraintLayout

      //On safe click listener
      directionsBtn.setOnSafeClickListener {
         //Called when the button is clicked
         val storeLocation = store.storeLocation

         //Checks the store information has the necessary data to continue
         if (storeLocation.address.streetAddress != null && storeLocation.latLngInfo != null) {
            //Finds the longitude and latitude and opens the directions
            AppSettings2.openMapsDirections((context as Activity?)!!,
               storeLocation.address.streetAddress!!,
               storeLocation.latLngInfo!!.latitude,
               storeLocation.latLngInfo!!.longitude)
         }
      }
   }
}
