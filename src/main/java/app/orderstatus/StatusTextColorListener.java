/*
 * Consumer called with an Animator that puts new status text on the card's tvStatus view, styles
 * it by order state and animates its alpha to full opacity.
 */
package app.orderstatus;

import android.animation.Animator;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.order.OrderState;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.widget.TextViewCompat;

public final class StatusTextColorListener implements Consumer {

    public final OrderStatusCardView activity;
    public final OrderState state;
    public final String text;

    public StatusTextColorListener(OrderStatusCardView activity, OrderState state, String text) {
        this.activity = activity;
        this.state = state;
        this.text = text;
    }

    @Override
    public final void accept(Object value) {

        OrderStatusCardView cardView = activity;
        OrderState orderState = state;
        String statusText = text;
        Animator animator = (Animator) value;
        Intrinsics.checkNotNullParameter(cardView, "this$0");
        // A null text fails here, before any view is changed.
        Intrinsics.checkNotNullParameter(statusText, "$text");
        // UNREDEEMED orders get the bold red style; every other state, including a null state,
        // gets bold black. The style is set before the text and the fade-in.
        TextViewCompat.setTextAppearance((TextView) cardView.findCachedView(R.id.tvStatus), orderState == OrderState.UNREDEEMED ? R.style.body_bold_red : R.style.body_bold_black);
        ((TextView) cardView.findCachedView(R.id.tvStatus)).setText(statusText);
        ((TextView) cardView.findCachedView(R.id.tvStatus)).animate().alpha(1.0F);
    }
}
