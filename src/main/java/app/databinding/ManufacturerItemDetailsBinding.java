/*
 * Holds the views of the manufacturer item layout for a generated subclass. That subclass passes
 * each view into the constructor, which stores them and fills five more fields itself: one as an
 * alias and four by findViewById under the root. Callers get an instance from inflate, which goes
 * through DataBindingUtil, so the class built is whichever one the binding mapper registers for
 * R.layout.manufacturer_item_details. No variables are declared and no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView;

/**
 * Base of the data binding for layout/manufacturer_item_details.xml (the manufacturer item screen): its
 * views by id. The implementation made by the mapper is ItemDetailBindingImpl; the activity inflates it
 * with inflate(). motionLayout is the root; bottomContainer, footerView, fomoBackgroundMnu and itemLayout
 * are looked up by id.
 */
public abstract class ManufacturerItemDetailsBinding extends ViewDataBinding {
    public final LinearLayout bottomNavLayoutMnu;
    public final LinearLayout bottomNavMnu;
    public final ImageView bottomNavShadowMnu;
    public final TextView bottomStatusMnu;
    public final Button btnPositiveMnu;
    public final TextView collectTextBoldMnu;
    public final TextView collectTextNormalMnu;
    public final ImageView coverImageMnu;
    public final DescriptionModuleView descriptionViewMnu;
    public final RelativeLayout fomoLayoutMnu;
    public final TextView fomoTimerMnu;
    public final LinearLayout ibBackContainerMnu;
    public final ImageButton ibBackMnu;
    public final LinearLayout ibShareContainerMnu;
    public final ImageButton ibShareMnu;
    public final ConstraintLayout itemInfoMnu;
    public final TextView itemNameTopTvMnu;
    public final TextView itemNameTvMnu;
    public final NestedScrollView itemViewScrollViewMnu;
    public final ImageView ivStoreLogoMnu;
    /**
     * Passed in by the subclass; motionLayout refers to this same object.
     */
    public final MotionLayout rootLayout;
    public final TextView newLabelMnu;
    public final PackagingInfoModuleView packagingViewMnu;
    public final TextView statusMnu;
    public final TextView storeNameTvMnu;
    public final LinearLayout timeInfoLayoutMnu;
    public final TextView tvOldPriceMnu;
    public final TextView tvPriceMnu;
    public final MotionLayout motionLayout;
    /**
     * This field and the next three are set by id lookup rather than by the subclass, and they are
     * null when the layout has no view with that id.
     */
    public final LinearLayout bottomContainer;
    public final View footerView;
    public final View fomoBackgroundMnu;
    public final LinearLayout itemLayout;

    /**
     * Arguments arrive in the same order as the fields; the 0 given to the superclass is the count
     * of observable local fields, and there are none here.
     */
    protected ManufacturerItemDetailsBinding(Object bindingComponent, View root, LinearLayout bottomNavLayoutMnu, LinearLayout bottomNavMnu, ImageView bottomNavShadowMnu, TextView bottomStatusMnu, Button btnPositiveMnu, TextView collectTextBoldMnu, TextView collectTextNormalMnu, ImageView coverImageMnu, DescriptionModuleView descriptionViewMnu, RelativeLayout fomoLayoutMnu, TextView fomoTimerMnu, LinearLayout ibBackContainerMnu, ImageButton ibBackMnu, LinearLayout ibShareContainerMnu, ImageButton ibShareMnu, ConstraintLayout itemInfoMnu, TextView itemNameTopTvMnu, TextView itemNameTvMnu, NestedScrollView itemViewScrollViewMnu, ImageView ivStoreLogoMnu, MotionLayout rootLayout, TextView newLabelMnu, PackagingInfoModuleView packagingViewMnu, TextView statusMnu, TextView storeNameTvMnu, LinearLayout timeInfoLayoutMnu, TextView tvOldPriceMnu, TextView tvPriceMnu) {
        super(bindingComponent, root, 0);
        this.bottomNavLayoutMnu = bottomNavLayoutMnu;
        this.bottomNavMnu = bottomNavMnu;
        this.bottomNavShadowMnu = bottomNavShadowMnu;
        this.bottomStatusMnu = bottomStatusMnu;
        this.btnPositiveMnu = btnPositiveMnu;
        this.collectTextBoldMnu = collectTextBoldMnu;
        this.collectTextNormalMnu = collectTextNormalMnu;
        this.coverImageMnu = coverImageMnu;
        this.descriptionViewMnu = descriptionViewMnu;
        this.fomoLayoutMnu = fomoLayoutMnu;
        this.fomoTimerMnu = fomoTimerMnu;
        this.ibBackContainerMnu = ibBackContainerMnu;
        this.ibBackMnu = ibBackMnu;
        this.ibShareContainerMnu = ibShareContainerMnu;
        this.ibShareMnu = ibShareMnu;
        this.itemInfoMnu = itemInfoMnu;
        this.itemNameTopTvMnu = itemNameTopTvMnu;
        this.itemNameTvMnu = itemNameTvMnu;
        this.itemViewScrollViewMnu = itemViewScrollViewMnu;
        this.ivStoreLogoMnu = ivStoreLogoMnu;
        this.rootLayout = rootLayout;
        this.newLabelMnu = newLabelMnu;
        this.packagingViewMnu = packagingViewMnu;
        this.statusMnu = statusMnu;
        this.storeNameTvMnu = storeNameTvMnu;
        this.timeInfoLayoutMnu = timeInfoLayoutMnu;
        this.tvOldPriceMnu = tvOldPriceMnu;
        this.tvPriceMnu = tvPriceMnu;
        // An alias, not a lookup: motionLayout and rootLayout are always the same reference, so
        // code may use either name.
        this.motionLayout = rootLayout;
        // findViewById searches root and all its descendants and returns the first match; because
        // the fields are final, a null found here stays null for the binding's life.
        this.bottomContainer = root.findViewById(R.id.bottomContainer);
        this.footerView = root.findViewById(R.id.footerView);
        this.fomoBackgroundMnu = root.findViewById(R.id.fomoBackgroundMnu);
        this.itemLayout = root.findViewById(R.id.itemLayout);
    }

    /** The screen declares no variables that DataBindingUtil sets by id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the id was not consumed, and this holds for every
        // id.
        return false;
    }

    public static ManufacturerItemDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // layout params when it is non-null.
        return DataBindingUtil.inflate(inflater, R.layout.manufacturer_item_details, parent, attachToParent);
    }

    public static ManufacturerItemDetailsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // hierarchy.
        return inflate(inflater, null, false);
    }
}
