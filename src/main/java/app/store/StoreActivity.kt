package app.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.local.UserDataManager
import app.locationpicker.LocationMapManager
import app.remote.api.ApiClient
import app.store.view.BaseStoreView
import app.store.view.StoreAddressView
import app.store.view.StoreContactView
import app.store.view.StoreViewMoreView
import app.util.TokenUtil
import app.util.isHttpError
import app.util.loadCircleImage
import app.util.showErrorOnMainThread
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.store.requests.StoreRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The store details screen (opened from the store preview sheet): the store's logo, name, branch and
 * distance, then its items, its address with directions and its contact details. The store is
 * loaded fresh from the server by its id; a failed load shows the error and closes the screen.
 */
class StoreActivity : AppCompatActivity() {

    private val storeId: String by lazy { intent.getStringExtra(EXTRA_STORE_ID).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store)
        findViewById<View>(R.id.ibBack).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.storeSections).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        lifecycleScope.launch {
            runCatching { withContext(Dispatchers.IO) { fetchStore() } }
                .onSuccess(::showStore)
                .onFailure {
                    if (it is CancellationException) throw it
                    showErrorOnMainThread(this@StoreActivity, it)
                    finish()
                }
        }
    }

    /** The store as the server has it now, for the signed-in user and their last known position. */
    private suspend fun fetchStore(): StoreInformation {
        TokenUtil.validateToken()
        return try {
            requestStore()
        } catch (e: Exception) {
            // An unauthorized answer is retried once after the token is refreshed.
            if (isHttpError(401, e) && TokenUtil.refreshToken()) requestStore() else throw e
        }
    }

    private suspend fun requestStore(): StoreInformation {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient(true)
        }
        val origin = LocationMapManager.getOrCreate(applicationContext).getLatLngInfo()
        return ApiClient.instance!!.api.getStoreInformation(
            storeId,
            StoreRequest(UserDataManager.getUser().userId!!, origin)
        )
    }

    private fun showStore(store: StoreInformation) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<TextView>(R.id.tvToolbarTitle).text = store.storeNameAndBranch
        loadCircleImage(this, store.logoPicture.currentUrl, findViewById<ImageView>(R.id.ivStoreLogo))
        showOrHide(findViewById(R.id.storeName), store.storeName)
        showOrHide(findViewById(R.id.branchName), store.branch)
        findViewById<TextView>(R.id.distance).text = FavouritesWidgetHelper.formatDistance(store.distance)

        val sections = ArrayList<BaseStoreView>()
        val items = store.items.orEmpty()
        if (items.isNotEmpty()) {
            sections.add(StoreViewMoreView(this, items, intent.getStringExtra(EXTRA_ORIGIN), intent.getStringExtra(EXTRA_SOURCE)))
        }
        sections.add(StoreAddressView(this))
        sections.add(StoreContactView(this))
        sections.forEach { it.showStore(store) }
        findViewById<RecyclerView>(R.id.storeSections).adapter = SectionsAdapter(sections)
    }

    private fun showOrHide(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** One row per section view, each built and filled before the list is shown. */
    private class SectionsAdapter(private val sections: List<BaseStoreView>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = sections.size

        // Each section is its own view type, so a row is never rebound with another section.
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val section = sections[viewType]
            if (section.layoutParams !is RecyclerView.LayoutParams) {
                section.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            return object : RecyclerView.ViewHolder(section) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    companion object {
        const val EXTRA_STORE_ID = "STORE_ID"
        const val EXTRA_ORIGIN = "ORIGIN_SCREEN"
        const val EXTRA_SOURCE = "SOURCE"
        const val EXTRA_SOURCE_TAG = "SOURCE_TAG"

        /** Opens the store [storeId]; [origin] and [source] are passed on to the item screens it opens. */
        fun start(activity: Activity, storeId: String, origin: String?, source: String?, sourceTag: String?) {
            activity.startActivity(
                Intent(activity, StoreActivity::class.java)
                    .putExtra(EXTRA_STORE_ID, storeId)
                    .putExtra(EXTRA_ORIGIN, origin)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_SOURCE_TAG, sourceTag)
            )
        }
    }
}
