/*
 * Plain holder for a diet-preference item's root layout, icon and label; it does not implement
 * ViewBinding, so it has no getRoot and callers read rootLayout directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for layout/recommendation_selector_diet_preference_item.xml.
 */
public final class RecommendationSelectorDietPreferenceItemBinding {
    public final ImageView iconImage;
    public final TextView labelText;
    public final LinearLayout rootLayout;

    public RecommendationSelectorDietPreferenceItemBinding(LinearLayout rootLayout, ImageView iconImage, TextView labelText) {
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
    }
}
