package app.store.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import app.util.setOnSafeClickListener
import navigation.AppSettings2

/**
 * Represents the store contact view in the store page
 */
class StoreContactView(context: Context) : BaseStoreView(context) {
   init {
      inflate(context, R.layout.store_view_contact_details, this)
      // Full width and content height, using RecyclerView params since the view is placed in a
      // RecyclerView.
      this.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
   }

   /** The cached views */
   val viewCache = LinkedHashMap<Int, View>()

   /**
    * A companion object for global / static references
    */
   companion object {
      /**
       * The function for setting text or hiding text views
       *
       * @param text the text to be shown
       * @param textView the text view to show the text
       * @param icon the icon to show or hide
       */
      @JvmStatic
      fun setTextOrHide(text : String?, textView: TextView, icon: ImageView) {
         // Checks if the data is null or empty
         if (text == null || text.isBlank()) {
            //Hides the icon and the text view (if it was being used)
            textView.visibility = View.GONE
            // Null or blank text hides both views; the else branch sets the text and shows both
            // views.
            icon.visibility = View.GONE

         } else {
            //Sets the text view's text
            textView.text = text
            textView.visibility = View.VISIBLE
            icon.visibility = View.VISIBLE
         }
      }
   }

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
    * The function for showing the contact details
    *
    * @param store the store information
    */
   override fun showStore(store: StoreInformation) {
      //Sets the email
      val email = store.email
      // Each row goes through setTextOrHide, so a null or blank email, phone number or website
      // hides that row's text and icon.
      setTextOrHide(email,
         getCachedView(R.id.tvEmail) as TextView,
         getCachedView(R.id.ivEmail) as ImageView)

      //Phone Number
      val phoneNumber = store.phoneNumber
      setTextOrHide(phoneNumber,
         getCachedView(R.id.tvPhone) as TextView,
         getCachedView(R.id.ivPhone) as ImageView)

      //Website
      val website = store.website
      setTextOrHide(website,
         getCachedView(R.id.tvWebsite) as TextView,
         getCachedView(R.id.ivWebsite) as ImageView)

      //CVR
      var cvrInfo = ""

      // The tax label is added only for a non-blank identifier; otherwise cvrInfo stays empty and
      // the tax row is hidden.
      store.taxIdentifier?.let { taxIdentifier ->
         //If there is Tax ID text, adds the tax ID and the identifier
         if (!taxIdentifier.isBlank()) {
            val taxIdLabel = resources.getString(R.string.checkout_view_label_tax_id)
            // Label and identifier are joined by one space, e.g. label L and identifier 123 give
            // "L 123".
            cvrInfo = "$taxIdLabel " + store.taxIdentifier
         }
      }

      setTextOrHide(cvrInfo,
         getCachedView(R.id.tvCvr) as TextView,
         getCachedView(R.id.ivCvr) as ImageView)

      //Finds the website text view
      val tvWebsite = getCachedView(R.id.tvWebsite) as TextView

      //Adds the on safe click listener
      tvWebsite.setOnSafeClickListener {
         //Called when the text view is clicked

         //Opens the website
         AppSettings2.openWebsite(context as Activity, store.website)
      }
   }
}
