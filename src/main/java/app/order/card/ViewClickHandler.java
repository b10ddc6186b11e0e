/*
 * Click listener that picks its action by kind and treats owner and data as a differently typed
 * pair for each kind. Kind 0 marks an OrderRatingCard's would-buy-again button as chosen, animates
 * it and sends a yes answer. Kinds 1 and 2 forward the click to static helpers on a banner card
 * view and a full in-app message view. Any other kind runs a Snackbar action listener and then
 * dismisses the Snackbar.
 */
package app.order.card;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.app.tgtg.R;
import com.appboy.models.cards.BannerImageCard;
import com.appboy.ui.widget.BannerImageCardView;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ViewClickHandler(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Here owner is the button itself and data is the card it belongs to.
                TextView view2 = (TextView) this.owner;
                OrderRatingCard orderRatingCard = (OrderRatingCard) this.data;
                Intrinsics.checkNotNullParameter(orderRatingCard, "this$0");
                view2.setBackground(view2.getContext().getDrawable(R.drawable.round_corners_button_green));
                view2.setTextColor(ContextCompat.getColor(view2.getContext(), R.color.neutral_10));
                // Making the button unclickable stops a second tap from repeating the animation
                // and sending the answer again.
                view2.setClickable(false);
                orderRatingCard.animateWouldBuyAgain();
                orderRatingCard.sendWouldBuyAgain(true);
                return;
            case 1:
                BannerImageCardView.c((BannerImageCardView) this.owner, (BannerImageCard) this.data, view);
                return;
            case 2:
                InAppMessageFullView.c((InAppMessageFullView) this.owner, (View) this.data, view);
                return;
            default:
                Snackbar snackbar = (Snackbar) this.owner;
                View.OnClickListener onClickListener = (View.OnClickListener) this.data;
                // The action runs before dismiss, so it executes even though the Snackbar closes
                // right after.
                onClickListener.onClick(view);
                snackbar.dismiss();
                return;
        }
    }
}
