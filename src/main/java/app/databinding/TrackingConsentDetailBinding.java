package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data binding for layout/tracking_detail_view.xml: its views by id. The
 * implementation made by the mapper is TrackingDetailViewBinding.
 */
public abstract class TrackingConsentDetailBinding extends ViewDataBinding {
    public final ImageButton returnButton;
    public final TextView trackingConsentDetailTitle;
    public final LinearLayout trackingConsentContent;

    protected TrackingConsentDetailBinding(Object bindingComponent, View root, ImageButton returnButton, TextView trackingConsentDetailTitle, LinearLayout trackingConsentContent) {
        super(bindingComponent, root, 0);
        this.returnButton = returnButton;
        this.trackingConsentDetailTitle = trackingConsentDetailTitle;
        this.trackingConsentContent = trackingConsentContent;
    }
}
