/*
 * Holds six already-found views of one collection-time choice card in public final fields. Unlike
 * the other view bindings it neither inflates nor looks anything up, so the caller must supply
 * every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for layout/recommendation_selector_collection_time_item.xml.
 */
public final class RecommendationCollectionTimeItemBinding {
    public final CardView card;
    public final ImageView checkIcon;
    public final ConstraintLayout constraintLayout;
    public final ImageView sunImage;
    public final TextView timeText;
    public final TextView title;

    /**
     * The parameters come in a different order from the fields (checkIcon first, card third). The
     * two ImageViews share a type, as do the two TextViews, so swapped arguments compile silently.
     */
    public RecommendationCollectionTimeItemBinding(ImageView checkIcon, ConstraintLayout constraintLayout, CardView card, ImageView sunImage, TextView title, TextView timeText) {
        this.card = card;
        this.checkIcon = checkIcon;
        this.constraintLayout = constraintLayout;
        this.sunImage = sunImage;
        this.timeText = timeText;
        this.title = title;
    }
}
