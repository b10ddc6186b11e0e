package app.order.card;

import android.animation.Animator;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.order.OrderState;

import pl.j_2;

/**
 * Runs when the status animation ends and fades the new status text in.
 */
public final class OrderStateConsumer implements r0.a_2 {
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
        j_2.f("this$0", orderStatusView);
        j_2.f("$text", str);
        // The style is set before the text; only UNREDEEMED uses the red style.
        w0.i_2.e(orderStatusView.binding.statusText, orderState == OrderState.UNREDEEMED ? R.style.body_bold_red : R.style.body_bold_black);
        orderStatusView.binding.statusText.setText(str);
        orderStatusView.binding.statusText.animate().alpha(1.0f);
    }
}
