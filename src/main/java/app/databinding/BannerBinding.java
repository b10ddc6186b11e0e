/*
 * Binding base for the alert_banner layout. It holds the root, two store logos and three text
 * views as typed fields set by a subclass. The constructor also looks up three views again by id
 * from the root, so logoImage, ivStoreLogo2 and titleView refer to the views with ids ivStoreLogo,
 * ivStoreLogo2 and tvBannerSubtext. The static inflate methods go through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class BannerBinding extends ViewDataBinding {
    // The same views under the names the custom views use (layout ids of alert_banner).
    public final ImageView logoImage;
    public final ImageView ivStoreLogo2;
    public final TextView titleView;
    public static final int DEFAULT_ID = 0;

    public final ConstraintLayout rootLayout;

    public final ImageView storeLogo;

    public final ImageView secondStoreLogo;

    public final TextView bannerSubtext;

    public final TextView bannerTitle;

    public final TextView voucherTitle;

    public BannerBinding(Object obj, View view, ConstraintLayout rootLayout, ImageView storeLogo, ImageView secondStoreLogo, TextView bannerSubtext, TextView bannerTitle, TextView voucherTitle) {
        super(obj, view, 0);
        // findViewById searches the whole tree under view and returns null when the id is absent,
        // so these three fields are null if the layout lacks those ids.
        this.logoImage = view.findViewById(R.id.ivStoreLogo);
        this.ivStoreLogo2 = view.findViewById(R.id.ivStoreLogo2);
        // Despite the field name, this looks up the subtext view, the same view that
        // StoreBannerScreenBinding passes as bannerSubtext.
        this.titleView = view.findViewById(R.id.tvBannerSubtext);
        this.rootLayout = rootLayout;
        this.storeLogo = storeLogo;
        this.secondStoreLogo = secondStoreLogo;
        this.bannerSubtext = bannerSubtext;
        this.bannerTitle = bannerTitle;
        this.voucherTitle = voucherTitle;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class registered for alert_banner; the returned object
        // must be a BannerBinding.
        return DataBindingUtil.inflate(inflater, R.layout.alert_banner, parent, attachToParent);
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not applied.
     */
    public static BannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
