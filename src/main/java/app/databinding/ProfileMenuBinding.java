package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.l0_2;

import com.app.tgtg.customview.MenuItemView;

/**
 * Base of the account menu binding (layout/account_details_view.xml): the three menu rows, their
 * scroll view and the toolbar row. The implementation made by the mapper is ProfileMenuBindingImpl.
 */
public abstract class ProfileMenuBinding extends ViewDataBinding {
    public final MenuItemView miMyProfile;
    public final MenuItemView miPaymentMethods;
    public final MenuItemView miRecommendations;
    public final ScrollView svMenuItems;
    public final l0_2 toolbar;

    protected ProfileMenuBinding(Object bindingComponent, View root, MenuItemView miMyProfile, MenuItemView miPaymentMethods, MenuItemView miRecommendations, ScrollView svMenuItems, l0_2 toolbar) {
        super(bindingComponent, root, 0);
        this.miMyProfile = miMyProfile;
        this.miPaymentMethods = miPaymentMethods;
        this.miRecommendations = miRecommendations;
        this.svMenuItems = svMenuItems;
        this.toolbar = toolbar;
    }

    /** The menu declares no variables that DataBindingUtil sets by id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
