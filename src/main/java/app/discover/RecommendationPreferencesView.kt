/*
 * Shows a fixed recommendation-preferences card with an edit button. The layout is inflated once
 * at construction. bindViews checks that five required children exist and keeps only the edit
 * button in a SingleButtonBinding. setDiscoverRow then attaches a MultiClickListener to that
 * button for RecommendationPreferencesBucket rows.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleButtonBinding
import app.discover.bucket.DiscoverRow
import app.discover.bucket.RecommendationPreferencesBucket
import app.itemview.MultiClickListener
import app.views.ViewFinder
import com.app.tgtg.R

class RecommendationPreferencesView(context: Context) : DiscoverRowView2(context) {

    private lateinit var discoverRow: DiscoverRow

    lateinit var binding: SingleButtonBinding

    val bucket: DiscoverRow
        get() = discoverRow

    init {
        // inflate the view
        val view = LayoutInflater.from(context).inflate(R.layout.discover_recommendation_preferences, this, false)
        addView(view)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        // Each lookup fails fast: a missing child throws a NullPointerException naming its
        // resource, so a layout lacking any of these ids crashes at construction rather than at
        // bind time.
        val __viewId = R.id.btnEdit
        val viewEdit = ViewFinder.findChildViewById(view, R.id.btnEdit) as Button?
        if (viewEdit == null) {
            missingId(view, __viewId)
        }
        val __viewId1 = R.id.icDonut
        val viewDonut = ViewFinder.findChildViewById(view, R.id.icDonut) as ImageView?
        if (viewDonut == null) {
            missingId(view, __viewId1)
        }
        val rootView = (view as ConstraintLayout)
        // This title id comes from the com.appboy R class, not the app's own.
        val __viewId2 = com.appboy.R.id.title
        val title = ViewFinder.findChildViewById(view, com.appboy.R.id.title) as TextView?
        if (title == null) {
            missingId(view, __viewId2)
        }
        val __viewId3 = R.id.tvNoResults
        val noResults = ViewFinder.findChildViewById(view, R.id.tvNoResults) as TextView?
        if (noResults == null) {
            missingId(view, __viewId3)
        }
        val __viewId4 = R.id.tvNoResultsDescription
        val noResultsDescription = ViewFinder.findChildViewById(view, R.id.tvNoResultsDescription) as TextView?
        if (noResultsDescription == null) {
            missingId(view, __viewId4)
        }

        // Because missingId returns Nothing, viewEdit is smart-cast to a non-null Button here.
        binding = SingleButtonBinding(viewEdit)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * getResourceName throws Resources.NotFoundException for an id that is not in the resources.
     */
    private fun missingId(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        // Other row types are ignored; each accepted bind replaces the button's click listener.
        if (discoverRow !is RecommendationPreferencesBucket) return
        this.discoverRow = discoverRow
        binding.button.setOnClickListener(MultiClickListener(7, this))
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        // This row never removes itself.
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
