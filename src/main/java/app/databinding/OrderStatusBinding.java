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
    public final LinearLayout parentLayout;
    public final LinearLayout priceContainer;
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
    }
}
