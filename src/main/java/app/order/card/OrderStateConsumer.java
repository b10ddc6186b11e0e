/*
 * Animator callback that updates an order status label: it picks a text style from the order
 * state, sets the given text and fades the label to full opacity. The red bold style is used only
 * for UNREDEEMED. Every other state, including a null state, gets the black bold style.
 */
package app.order.card;

import androidx.core.widget.TextViewCompat;
import android.animation.Animator;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.order.OrderState;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStateConsumer implements androidx.core.util.Consumer {
    public final OrderStatusView owner;
    public final OrderState state;
    public final String text;

    public OrderStateConsumer(OrderStatusView orderStatusView, OrderState orderState, String str) {
        this.owner = orderStatusView;
        this.state = orderState;
        this.text = str;
    }

    @Override
    public final void accept(Object obj) {
        OrderStatusView orderStatusView = this.owner;
        OrderState orderState = this.state;
        String str = this.text;
        Animator animator = (Animator) obj;
        Intrinsics.checkNotNullParameter(orderStatusView, "this$0");
        // Only the owner and text are null-checked; a null state is allowed and falls to the black
        // style.
        Intrinsics.checkNotNullParameter(str, "$text");
        TextViewCompat.setTextAppearance(orderStatusView.binding.statusText, orderState == OrderState.UNREDEEMED ? R.style.body_bold_red : R.style.body_bold_black);
        orderStatusView.binding.statusText.setText(str);
        // The fade is visible only if the label's alpha was lowered before this runs.
        orderStatusView.binding.statusText.animate().alpha(1.0f);
    }
}
