/*
 * Holds the views of the discover rating card as typed public fields, so callers never have to
 * look them up. The protected constructor takes every view and stores each one once in a final
 * field. The exposed views include the five star images, the submit and negative buttons, and the
 * would-buy-again row. The card has no bound variables and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the discover rating card binding (layout/discover_rating.xml): its views, by id. The
 * implementation made by the mapper is RatingCardBindingImpl.
 */
public abstract class RatingCardBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and read by whatever code drives the card; each field holds only
     * the view reference.
     */
    public final Button btnNegative;
    public final Button btnSubmit;
    public final TextView bucketTitle;
    public final CardView cardView;
    public final ImageView closeBtn;
    public final TextView collectedInfo;
    public final ConstraintLayout contentLayout;
    public final TextView ratingHelperText;
    /**
     * The star images are declared in alphabetical order, not rank order, so code that walks them
     * by rating must put them in order itself (one, two, three, four, five).
     */
    public final ImageView starFive;
    public final ImageView starFour;
    public final ImageView starOne;
    public final ImageView starThree;
    public final ImageView starTwo;
    public final TextView storeName;
    public final TextView title;
    public final TextView titlePost;
    public final ImageView wouldBuyAgainIcon;
    public final RelativeLayout wouldBuyAgainLayout;
    public final TextView wouldBuyAgainNegativeBtn;
    public final TextView wouldBuyAgainPositiveBtn;
    public final TextView wouldBuyAgainTitle;
    public final TextView wouldBuyAgainTitlePost;

    /**
     * Every argument is positional, and many share a type: seven ImageViews, ten TextViews and two
     * Buttons. Swapping two arguments of the same type still compiles but wires the wrong view to
     * the field.
     */
    protected RatingCardBinding(Object bindingComponent, View root, Button btnNegative, Button btnSubmit, TextView bucketTitle, CardView cardView, ImageView closeBtn, TextView collectedInfo, ConstraintLayout contentLayout, TextView ratingHelperText, ImageView starFive, ImageView starFour, ImageView starOne, ImageView starThree, ImageView starTwo, TextView storeName, TextView title, TextView titlePost, ImageView wouldBuyAgainIcon, RelativeLayout wouldBuyAgainLayout, TextView wouldBuyAgainNegativeBtn, TextView wouldBuyAgainPositiveBtn, TextView wouldBuyAgainTitle, TextView wouldBuyAgainTitlePost) {
        // The 0 tells ViewDataBinding there are no local observable fields to track, so no
        // field-change handling is needed here.
        super(bindingComponent, root, 0);
        this.btnNegative = btnNegative;
        this.btnSubmit = btnSubmit;
        this.bucketTitle = bucketTitle;
        this.cardView = cardView;
        this.closeBtn = closeBtn;
        this.collectedInfo = collectedInfo;
        this.contentLayout = contentLayout;
        this.ratingHelperText = ratingHelperText;
        this.starFive = starFive;
        this.starFour = starFour;
        this.starOne = starOne;
        this.starThree = starThree;
        this.starTwo = starTwo;
        this.storeName = storeName;
        this.title = title;
        this.titlePost = titlePost;
        this.wouldBuyAgainIcon = wouldBuyAgainIcon;
        this.wouldBuyAgainLayout = wouldBuyAgainLayout;
        this.wouldBuyAgainNegativeBtn = wouldBuyAgainNegativeBtn;
        this.wouldBuyAgainPositiveBtn = wouldBuyAgainPositiveBtn;
        this.wouldBuyAgainTitle = wouldBuyAgainTitle;
        this.wouldBuyAgainTitlePost = wouldBuyAgainTitlePost;
    }

    /** The card declares no variables that DataBindingUtil sets by id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports any variable id as not handled, so a generic setVariable call
        // leaves the card untouched.
        return false;
    }
}
