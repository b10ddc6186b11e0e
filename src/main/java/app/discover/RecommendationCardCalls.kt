package app.discover

import com.app.tgtg.customview.RecommendationEmptyCard

/** [listener] runs when the card's edit button is tapped. */
fun RecommendationEmptyCard.setOnEditRecommendation(listener: () -> Unit) {
    onEditRecommendation = listener
}
