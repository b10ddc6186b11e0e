package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for store banners. It holds the root, two logos and three text views.
 */
public abstract class BannerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final ConstraintLayout rootLayout;

    public final ImageView storeLogo;

    public final ImageView secondStoreLogo;

    public final TextView bannerSubtext;

    public final TextView bannerTitle;

    public final TextView voucherTitle;

    /**
     * Subtext comes before title here. Swapping them would put each text in the other's field.
     */
    public BannerBinding(Object obj, View view, ConstraintLayout rootLayout, ImageView storeLogo, ImageView secondStoreLogo, TextView bannerSubtext, TextView bannerTitle, TextView voucherTitle) {
        super(0, view, obj);
        this.rootLayout = rootLayout;
        this.storeLogo = storeLogo;
        this.secondStoreLogo = secondStoreLogo;
        this.bannerSubtext = bannerSubtext;
        this.bannerTitle = bannerTitle;
        this.voucherTitle = voucherTitle;
    }
}
