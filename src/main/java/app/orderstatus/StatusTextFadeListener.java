/*
 * Consumer called with an Animator that writes the stored text into the card's tvStatus view and
 * animates that view's alpha to 1, making it fully visible.
 */
package app.orderstatus;

import android.animation.Animator;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.app.tgtg.R;
import kotlin.jvm.internal.Intrinsics;

public final class StatusTextFadeListener implements Consumer {

    public final OrderStatusCardView activity;
    public final String text;

    public StatusTextFadeListener(OrderStatusCardView activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void accept(Object value) {
        OrderStatusCardView cardView = activity;
        String statusText = text;
        Animator animator = (Animator) value;
        Intrinsics.checkNotNullParameter(cardView, "this$0");
        // Both captured values are null-checked first, so a null text stops before the view is
        // updated.
        Intrinsics.checkNotNullParameter(statusText, "$text");
        ((TextView) cardView.findCachedView(R.id.tvStatus)).setText(statusText);
        ((TextView) cardView.findCachedView(R.id.tvStatus)).animate().alpha(1.0F);
    }
}
