/*
 * Turns a list of onboarding items into RecyclerView pages, each with a Lottie animation, a title
 * and body text. onCreateViewHolder inflates the onboarding layout, checks that its required child
 * views exist and wraps them in an AnimationViews binding kept by the view holder.
 * onBindViewHolder then fills those views from the item at the given position.
 */
package app.onboarding2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnimationViews
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.R.id as ViewIds

class OnboardingAdapter(
    val items: List<OnboardingItemData>,
) : RecyclerView.Adapter<OnboardingViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val lottieView = inflater.inflate(R.layout.onboarding_view, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = ViewIds.lottieAnimationView
        // Each nested check sets missingId just before the next lookup, so a null result leaves
        // the id of that view; e.g. if tvBody is absent, the exception names tvBody.
        val animationView = lottieView.findViewById<LottieAnimationView>(ViewIds.lottieAnimationView)
        if (animationView != null) {
            missingId = ViewIds.middle
            // The middle guideline is only checked for presence and is not passed into the
            // binding.
            if (lottieView.findViewById<Guideline>(ViewIds.middle) != null) {
                missingId = ViewIds.tvBody
                val bodyView = lottieView.findViewById<AppCompatTextView>(ViewIds.tvBody)
                if (bodyView != null) {
                    missingId = ViewIds.tvTitle
                    val titleView = lottieView.findViewById<AppCompatTextView>(ViewIds.tvTitle)
                    if (titleView != null) {
                        val binding = AnimationViews(
                            lottieView as ConstraintLayout,
                            animationView,
                            titleView,
                            bodyView
                        )
                        return OnboardingViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(lottieView.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        // RecyclerView passes a position from 0 until getItemCount(), so this index stays inside
        // items.
        val onboardingList = items[position]
        (holder.binding.animationView as LottieAnimationView).setAnimation(onboardingList.animationFile)
        (holder.binding.titleText as AppCompatTextView).text = onboardingList.title
        (holder.binding.subtitleText as AppCompatTextView).text = onboardingList.body
    }
}
