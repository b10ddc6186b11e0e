/*
 * Gives typed access to the views of a product list item under two sets of names, and inflates
 * list_item_view through DataBindingUtil. The constructor looks up the first set by id from the
 * root view. It takes the second set as arguments from a subclass, so whether the two sets point
 * at the same views depends on what that subclass passes. setVariable turns down every variable,
 * so the binding only exposes views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.app.tgtg.customview.FavoriteIconView;

public abstract class ProductCardBaseBinding extends ViewDataBinding {
    // The same views under the names the list adapters use (layout ids of list_item_view).
    public final TextView distance;
    public final View distanceSeparator;
    public final FavoriteIconView favIcon;
    public final LinearLayout itemContent;
    public final TextView itemName;
    public final TextView itemPrice;
    public final TextView itemRating;
    public final TextView itemStatus;
    public final LinearLayout itemStatusBackground;
    public final ImageView ivStoreCoverImage;
    public final ImageView ivStoreLogo;
    public final TextView lastChanceLabel;
    public final TextView newItemLabel;
    public final TextView originalPrice;
    public final TextView pickupTime;
    public final ImageView ratingIcon;
    public final View space;
    public final TextView storeName;
    public static final int defaultIndex = 0;
    public final ImageView arrowImage;
    public final ImageView badgeImage;
    public final LinearLayout bottomLayout;
    public final View divider;
    public final TextView distanceText;
    public final FavoriteIconView favoriteIcon;
    public final LinearLayout infoLayout;
    public final ImageView logoImage;
    public final TextView nameText;
    public final TextView oldPriceText;
    public final View overlay;
    public final TextView pickupText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView ratingText;
    public final TextView statusText;
    public final TextView timeText;
    public final ImageView thumbnailImage;

    public ProductCardBaseBinding(Object obj, View view, TextView textView, View view2, FavoriteIconView favoriteIconView, LinearLayout linearLayout, TextView textView2, TextView textView3, ImageView imageView, ImageView imageView2, ImageView imageView3, View view3, LinearLayout linearLayout2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ImageView imageView4, TextView textView9) {
        super(obj, view, 0);
        // findViewById searches the tree under view and returns the first match, or null when the
        // id is absent. So each of these fields is null for a layout that lacks its id.
        this.distance = view.findViewById(R.id.distance);
        this.distanceSeparator = view.findViewById(R.id.distanceSeparator);
        this.favIcon = view.findViewById(R.id.favIcon);
        // Several names differ from the id they read: itemContent reads infoLayout, itemPrice
        // tvPrice, itemStatus tvStockText, itemStatusBackground stockLayout, newItemLabel tvNew,
        // originalPrice tvOldPrice and pickupTime tvPickupTimes.
        this.itemContent = view.findViewById(R.id.infoLayout);
        this.itemName = view.findViewById(R.id.itemName);
        this.itemPrice = view.findViewById(R.id.tvPrice);
        this.itemRating = view.findViewById(R.id.itemRating);
        this.itemStatus = view.findViewById(R.id.tvStockText);
        this.itemStatusBackground = view.findViewById(R.id.stockLayout);
        this.ivStoreCoverImage = view.findViewById(R.id.ivStoreCoverImage);
        this.ivStoreLogo = view.findViewById(R.id.ivStoreLogo);
        this.lastChanceLabel = view.findViewById(R.id.lastChanceLabel);
        this.newItemLabel = view.findViewById(R.id.tvNew);
        this.originalPrice = view.findViewById(R.id.tvOldPrice);
        this.pickupTime = view.findViewById(R.id.tvPickupTimes);
        this.ratingIcon = view.findViewById(R.id.ratingIcon);
        this.space = view.findViewById(R.id.space);
        this.storeName = view.findViewById(R.id.storeName);
        // Arguments are taken by position. The order is: nameText, divider (view2), favoriteIcon,
        // infoLayout, priceText, oldPriceText, three images, overlay, bottomLayout, five texts
        // from timeText to distanceText, arrowImage, and statusText last.
        this.nameText = textView;
        this.divider = view2;
        this.favoriteIcon = favoriteIconView;
        this.infoLayout = linearLayout;
        this.priceText = textView2;
        this.oldPriceText = textView3;
        this.thumbnailImage = imageView;
        this.badgeImage = imageView2;
        this.logoImage = imageView3;
        this.overlay = view3;
        this.bottomLayout = linearLayout2;
        this.timeText = textView4;
        this.quantityText = textView5;
        this.pickupText = textView6;
        this.ratingText = textView7;
        this.distanceText = textView8;
        this.arrowImage = imageView4;
        this.statusText = textView9;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ProductCardBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Resolves the binding class registered for list_item_view. The result is cast to
        // ProductCardBaseBinding, which fails with ClassCastException if that layout binds to
        // another class.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_view, parent, attachToParent);
    }

    public static ProductCardBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return inflate(inflater, null, false);
    }
}
