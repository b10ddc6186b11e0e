/*
 * Stores a category item's views as public fields for direct access; five come from the caller and
 * two more are resolved in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import com.app.tgtg.R;

/**
 * Views of layout/recommendation_selector_category_item.xml, looked up by RecommendationCategoryView
 * itself. The divider, the arrow and the label are found under the card.
 */
public final class RecommendationSelectorCategoryItemBinding {
    public final CardView card;
    public final ImageView checked;
    public final ImageView checkedBg;
    public final ImageView icon;
    public final TextView title;
    public final View divider;
    public final ImageView ivArrow;
    public final TextView labelText;

    /**
     * card must be non-null because its findViewById runs here; checkedBg is cast to ImageView and
     * throws ClassCastException otherwise; divider and ivArrow are null when no such id exists
     * under the card; labelText is the same object as title.
     */
    public RecommendationSelectorCategoryItemBinding(ImageView checked, View checkedBg, CardView card, ImageView icon, TextView title) {
        this.card = card;
        this.checked = checked;
        this.checkedBg = (ImageView) checkedBg;
        this.icon = icon;
        this.title = title;
        this.divider = card.findViewById(R.id.divider);
        this.ivArrow = card.findViewById(R.id.ivArrow);
        this.labelText = title;
    }
}
