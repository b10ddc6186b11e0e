/*
 * Wraps an AnimationViews binding and uses its root view as the item view.
 */
package app.onboarding2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnimationViews

class OnboardingViewHolder(
    val binding: AnimationViews
) : RecyclerView.ViewHolder(binding.rootView as android.view.View)
