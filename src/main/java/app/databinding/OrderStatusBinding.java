/*
 * Holds the order status card's views without implementing ViewBinding and without inflating
 * anything. The caller resolves each view and passes it in, and the constructor then fills the
 * remaining fields itself. Some of those are second names for views already passed (the status
 * card, the help text, the status icon and the status text), so two fields can point at one
 * object; the rest are found by id under parentLayout. Changing a view through either of its names
 * affects the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/order_status_module_view.xml, looked up by OrderStatusView itself.
 */
public final class OrderStatusBinding {
    public final TextView bigOrderId;
    public final ImageView bottomMarginView;
    public final TextView btnCancel;
    public final TextView btnNeedHelp;
    public final TextView cancelOrderHelpText;
    public final TextView cancelledInfoText;
    public final ConstraintLayout collectionInfoLayout;
    public final ConstraintLayout extraInfoLayout;
    public final TextView foodSafetyBtn;
    public final ConstraintLayout foodSafetyLayout;
    public final ImageView imStatus;
    public final ConstraintLayout packagingLayout;
    /**
     * Also the view under which the constructor looks up collapsibleView, countdownTitle,
     * countdownTime, collectView and cancelHint.
     */
    public final LinearLayout parentLayout;
    public final LinearLayout priceContainer;
    /**
     * rootLayout and animatedView are both set to this card.
     */
    public final CardView statusCard;
    public final TextView storeAddress;
    public final ConstraintLayout storeInfoLayout;
    public final TextView tvCollectDate;
    public final TextView tvCollectTime;
    public final TextView tvExtraInfo;
    public final TextView tvFoodSafety;
    public final TextView tvItemName;
    public final TextView tvOrderID;
    public final TextView tvPackaging;
    public final TextView tvQuantityLabel;
    public final TextView tvStatus;
    public final TextView tvStoreName;
    public final ConstraintLayout uncollectedMessageLayout;
    /** The card itself (its layout params are the root LinearLayout's), the view whose height the collapse animates. */
    public final CardView rootLayout;
    public final CardView animatedView;
    /** The countdown part that collapses once collection opens, with its title and time. */
    public final LinearLayout collapsibleView;
    /**
     * This field and countdownTime are found under parentLayout and are null when that subtree has
     * no view with their id.
     */
    public final TextView countdownTitle;
    public final TextView countdownTime;
    /** Shown once the countdown has ended. */
    public final TextView collectView;
    /** Shown while the order cannot be cancelled. */
    public final TextView cancelHint;
    /** The help text under the cancel button. */
    public final TextView helpText;
    /** The status icon and text, under the names the status animations use. */
    public final ImageView statusIcon;
    public final TextView statusText;

    /**
     * parentLayout must be non-null, since it is the one argument dereferenced; the others are
     * stored as given.
     */
    public OrderStatusBinding(TextView bigOrderId, ImageView bottomMarginView, TextView btnCancel, TextView btnNeedHelp, TextView cancelOrderHelpText, TextView cancelledInfoText, ConstraintLayout collectionInfoLayout, ConstraintLayout extraInfoLayout, TextView foodSafetyBtn, ConstraintLayout foodSafetyLayout, ImageView imStatus, ConstraintLayout packagingLayout, LinearLayout parentLayout, LinearLayout priceContainer, CardView statusCard, TextView storeAddress, ConstraintLayout storeInfoLayout, TextView tvCollectDate, TextView tvCollectTime, TextView tvExtraInfo, TextView tvFoodSafety, TextView tvItemName, TextView tvOrderID, TextView tvPackaging, TextView tvQuantityLabel, TextView tvStatus, TextView tvStoreName, ConstraintLayout uncollectedMessageLayout) {
        this.bigOrderId = bigOrderId;
        this.bottomMarginView = bottomMarginView;
        this.btnCancel = btnCancel;
        this.btnNeedHelp = btnNeedHelp;
        this.cancelOrderHelpText = cancelOrderHelpText;
        this.cancelledInfoText = cancelledInfoText;
        this.collectionInfoLayout = collectionInfoLayout;
        this.extraInfoLayout = extraInfoLayout;
        this.foodSafetyBtn = foodSafetyBtn;
        this.foodSafetyLayout = foodSafetyLayout;
        this.imStatus = imStatus;
        this.packagingLayout = packagingLayout;
        this.parentLayout = parentLayout;
        this.priceContainer = priceContainer;
        this.statusCard = statusCard;
        this.storeAddress = storeAddress;
        this.storeInfoLayout = storeInfoLayout;
        this.tvCollectDate = tvCollectDate;
        this.tvCollectTime = tvCollectTime;
        this.tvExtraInfo = tvExtraInfo;
        this.tvFoodSafety = tvFoodSafety;
        this.tvItemName = tvItemName;
        this.tvOrderID = tvOrderID;
        this.tvPackaging = tvPackaging;
        this.tvQuantityLabel = tvQuantityLabel;
        this.tvStatus = tvStatus;
        this.tvStoreName = tvStoreName;
        this.uncollectedMessageLayout = uncollectedMessageLayout;
        // Both aliases take statusCard, so rootLayout, animatedView and statusCard are one object.
        this.rootLayout = statusCard;
        this.animatedView = statusCard;
        // findViewById on parentLayout searches it and its descendants; a missing id leaves the
        // final field null for good.
        this.collapsibleView = parentLayout.findViewById(com.app.tgtg.R.id.collapsibleView);
        this.countdownTitle = parentLayout.findViewById(com.app.tgtg.R.id.countdownTitle);
        this.countdownTime = parentLayout.findViewById(com.app.tgtg.R.id.countdownTime);
        // collectView and cancelHint come from the same subtree search and may be null in the same
        // way.
        this.collectView = parentLayout.findViewById(com.app.tgtg.R.id.collectView);
        this.cancelHint = parentLayout.findViewById(com.app.tgtg.R.id.cancelHint);
        // helpText, statusIcon and statusText repeat cancelOrderHelpText, imStatus and tvStatus,
        // so either name reaches the same view.
        this.helpText = cancelOrderHelpText;
        this.statusIcon = imStatus;
        this.statusText = tvStatus;
    }
}
