/*
 * Builds a collection-time card for one DayPeriod: it inflates its layout, binds the children,
 * picks a sun drawable, moves the sun by removing one constraint, and then fills in the label and
 * a time-range text. The constraint edit runs once in init, so the sun's position depends only on
 * the period, while its visibility follows selection. Selection styling lives in applySelection,
 * which init calls last and which can be called again to restyle the card.
 */
package app.recommendation.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.R.id as ViewIds
import com.appboy.R.id as AppboyIds
import app.databinding.RecommendationCollectionTimeItemBinding
import app.model.DayPeriod
import app.model.TimeRange

/** Selectable collection-time card showing a period's label and its time range. */
@SuppressLint("ViewConstructor")
class RecommendationCollectionTimeView(
  context: Context,
  val collectionTime: DayPeriod,
  isSelected: Boolean,
) : LinearLayout(context) {

  /**
   * Filled in init; applySelection reaches every view only through this binding.
   */
  var binding: RecommendationCollectionTimeItemBinding

  init {
    // The layout is inflated without attaching and then added explicitly, so its root becomes this
    // view's child and can be cast to CardView below.
    val view = LayoutInflater.from(context)
      .inflate(R.layout.recommendation_selector_collection_time_item, this, false)
    addView(view)

    // Fails like a view binding does when the inflated layout lacks a required child.
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Each missing id throws at construction instead of leaving a null view for applySelection.
    val checkIcon = ViewBindings.findChildViewById<ImageView>(view, ViewIds.checked)
      ?: throw missingView(ViewIds.checked)
    val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.constraint)
      ?: throw missingView(ViewIds.constraint)
    val card = view as CardView
    val sunImage = ViewBindings.findChildViewById<ImageView>(view, ViewIds.orangeSliceSun)
      ?: throw missingView(ViewIds.orangeSliceSun)
    val title = ViewBindings.findChildViewById<TextView>(view, AppboyIds.title)
      ?: throw missingView(AppboyIds.title)
    val timeText = ViewBindings.findChildViewById<TextView>(view, ViewIds.tvTime)
      ?: throw missingView(ViewIds.tvTime)
    binding = RecommendationCollectionTimeItemBinding(checkIcon, constraintLayout, card, sunImage, title, timeText)

    // With a width of 0 and a weight of 1, sibling cards in a LinearLayout parent split the free
    // width evenly.
    layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

    // MORNING and NIGHT have their own drawables; every other period, EVENING included, falls back
    // to the noon sun.
    binding.sunImage.setImageResource(
      if (collectionTime == DayPeriod.MORNING) R.drawable.ic_orangeslice_sun_morning
      else if (collectionTime == DayPeriod.NIGHT) R.drawable.ic_orangeslice_sun_night
      else R.drawable.ic_orangeslice_sun_noon
    )

    // Morning and noon drop the sun's end constraint, evening and night its start constraint.
    val transformation = ConstraintSet()
    // The set is cloned from the live layout so that only the sun's constraint changes when
    // applyTo writes it back.
    transformation.clone(binding.constraintLayout)
    // In ConstraintSet, 7 is END and 6 is START; any other period keeps both constraints.
    if (collectionTime == DayPeriod.MORNING || collectionTime == DayPeriod.NOON) {
      transformation.clear(binding.sunImage.id, 7)
    } else if (collectionTime == DayPeriod.EVENING || collectionTime == DayPeriod.NIGHT) {
      transformation.clear(binding.sunImage.id, 6)
    }
    transformation.applyTo(binding.constraintLayout)

    binding.title.text = resources.getText(collectionTime.labelResId)
    // Hours are multiplied by 60 before reaching TimeRange, so a start hour of 17 becomes 1020;
    // the 12- or 24-hour choice is read from the device setting each time a card is built.
    binding.timeText.text =
      TimeRange(
          collectionTime.startHour * 60,
          collectionTime.endHour * 60,
          DateFormat.is24HourFormat(context),
        )
        .toString()
    applySelection(isSelected)
  }

  /**
   * Swaps card content, background and text colours to represent the tile's current selection
   * state.
   */
  fun applySelection(isSelected: Boolean) {
    // The sun and the check mark show only when selected; isVisible false makes them GONE, so they
    // give up their space.
    binding.sunImage.isVisible = isSelected
    binding.checkIcon.isVisible = isSelected
    binding.title.setTextColor(
      ContextCompat.getColor(context, if (isSelected) R.color.neutral_10 else R.color.primary_30)
    )
    binding.timeText.setTextColor(
      ContextCompat.getColor(context, if (isSelected) R.color.neutral_10 else R.color.primary_30)
    )
    // Colours invert between the two states: selected gives a primary_30 card with neutral_10
    // text, unselected a neutral_20 card with primary_30 text.
    ViewCompat.setBackgroundTintList(
      binding.card,
      ColorStateList.valueOf(
        ContextCompat.getColor(context, if (isSelected) R.color.primary_30 else R.color.neutral_20)
      )
    )
  }
}
