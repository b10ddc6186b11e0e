/*
 * A card shown when there are no recommendations, with a title, two text lines and an edit button.
 * The constructor inflates the layout, checks that every required view exists and builds binding
 * from four of them. It then attaches a click listener to the holder's action button.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import app.databinding.ButtonLabelsHolder
import app.ui.RecommendationCardClickListener
import viewutil.ViewFinder

class RecommendationEmptyCard : ConstraintLayout {

	/**
	 * Starts null; it is not wired to a click anywhere in this class.
	 */
	var onEditRecommendation: (() -> Unit)? = null
	/**
	 * lateinit, but assigned in the only constructor, so it is set once the card exists.
	 */
	lateinit var binding: ButtonLabelsHolder

	constructor(context: Context?, attrs: AttributeSet?)
		: super(context!!, attrs) {
			val view = LayoutInflater.from(this.context).inflate(R.layout.recommendation_empty_card, this, false)
			addView(view)
			val btnEdit = ViewFinder.findChildViewById(view, R.id.btnEdit) as Button?
				?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnEdit))
			// The donut image is looked up only to make sure it exists; it is not stored in
			// binding.
			ViewFinder.findChildViewById(view, R.id.icDonut) as ImageView?
				?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icDonut))
			val title = ViewFinder.findChildViewById(view, R.id.title) as TextView?
				?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
			val tvNoResults = ViewFinder.findChildViewById(view, R.id.tvNoResults) as TextView?
				?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvNoResults))
			val tvNoResultsDescription = ViewFinder.findChildViewById(view, R.id.tvNoResultsDescription) as TextView?
				?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvNoResultsDescription))
			view as ConstraintLayout
			// Holds the edit button, title, no-results text and description, in that order.
			binding = ButtonLabelsHolder(btnEdit, title, tvNoResults, tvNoResultsDescription)
			// Each card gets its own new listener instance.
			binding.actionButton.setOnClickListener(RecommendationCardClickListener())
		}

	companion object {
		/** The page of the card shown first. */
		const val DEFAULT_VISIBLE_INDEX = 0
	}
}
