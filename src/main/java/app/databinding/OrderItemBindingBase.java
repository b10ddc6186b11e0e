/*
 * Base type for the order list row's binding. It keeps final references to the row's card, store
 * logo and name, status icon, several texts, a rating layout with five star icons, and the root
 * layout. It creates the binding by inflating order_list_item_new through DataBindingUtil. It
 * takes no variables and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class OrderItemBindingBase extends ViewDataBinding {

    /**
     * Matches the local field count of 0 given to ViewDataBinding.
     */
    public static final int fieldCount = 0;
    public final TextView collectionNotConfirmedView;
    public final TextView collectionTimeView;
    public final CardView orderCard;
    public final ImageView storeLogo;
    public final TextView notCollectedView;
    public final ImageView orderStatusIcon;
    public final LinearLayout ratingLayout;
    public final RelativeLayout rootLayout;
    public final TextView purchaseDateView;
    /**
     * The star icons are declared and passed in the order five, four, one, three, two. Refer to
     * them by name rather than by position in the field or parameter list.
     */
    public final ImageView starFiveIcon;
    public final ImageView starFourIcon;
    public final ImageView starOneIcon;
    public final ImageView starThreeIcon;
    public final ImageView starTwoIcon;
    public final TextView storeNameView;
    public final TextView pendingCollectionView;

    /**
     * Each parameter is stored unchanged into its field. Seven are ImageViews and six are
     * TextViews, so a caller that swaps two of the same type still compiles.
     */
    public OrderItemBindingBase(Object bindingComponent, View root, TextView collectionNotConfirmedView, TextView collectionTimeView, CardView orderCard, ImageView storeLogo, TextView notCollectedView, ImageView orderStatusIcon, LinearLayout ratingLayout, RelativeLayout rootLayout, TextView purchaseDateView, ImageView starFiveIcon, ImageView starFourIcon, ImageView starOneIcon, ImageView starThreeIcon, ImageView starTwoIcon, TextView storeNameView, TextView pendingCollectionView) {
        super(bindingComponent, root, 0);
        this.collectionNotConfirmedView = collectionNotConfirmedView;
        this.collectionTimeView = collectionTimeView;
        this.orderCard = orderCard;
        this.storeLogo = storeLogo;
        this.notCollectedView = notCollectedView;
        this.orderStatusIcon = orderStatusIcon;
        this.ratingLayout = ratingLayout;
        this.rootLayout = rootLayout;
        this.purchaseDateView = purchaseDateView;
        this.starFiveIcon = starFiveIcon;
        this.starFourIcon = starFourIcon;
        this.starOneIcon = starOneIcon;
        this.starThreeIcon = starThreeIcon;
        this.starTwoIcon = starTwoIcon;
        this.storeNameView = storeNameView;
        this.pendingCollectionView = pendingCollectionView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static OrderItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding registered for order_list_item_new, typed to
        // this base.
        return DataBindingUtil.inflate(inflater, R.layout.order_list_item_new, parent, attachToParent);
    }

    public static OrderItemBindingBase inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root's width and height attributes from the XML are not
        // applied.
        return inflate(inflater, null, false);
    }
}
