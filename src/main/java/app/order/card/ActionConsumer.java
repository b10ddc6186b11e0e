/*
 * Consumer whose action depends on kind; the group and data fields are cast to different types for
 * each kind. Kind 0 puts a drawable on an order status icon and fades it in. Kind 1 receives an
 * Animator: it makes an email prompt's input focusable, schedules two delayed tasks on the prompt
 * and detaches the callbacks held in data from that animator. Any other kind forwards a non-null
 * store, together with its adapter, to a supermarket bucket view's item consumer.
 */
package app.order.card;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appcompat.widget.q1_2;

import com.app.tgtg.model.remote.item.StoreInformation;

import app.discover.SupermarketBucketView;
import app.discover2.DiscoverSupermarketAdapter;
import app.postpurchase.email.EmailPromptView;
import app.util.AnimatorCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements androidx.core.util.Consumer {
    public final int kind;
    public final ViewGroup group;
    public final Object data;

    public ActionConsumer(int i, ViewGroup viewGroup, Object obj) {
        this.kind = i;
        this.group = viewGroup;
        this.data = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OrderStatusView orderStatusView = (OrderStatusView) this.group;
                Intrinsics.checkNotNullParameter(orderStatusView, "this$0");
                // The drawable is set before the fade starts, so the new image is the one that
                // appears.
                orderStatusView.binding.statusIcon.setImageDrawable((Drawable) this.data);
                // The fade is visible only if the icon's alpha was lowered before this runs.
                orderStatusView.binding.statusIcon.animate().alpha(1.0f);
                return;
            case 1:
                EmailPromptView emailPromptView = (EmailPromptView) this.group;
                AnimatorCallbacks animatorCallbacks = (AnimatorCallbacks) this.data;
                Animator animator = (Animator) obj;
                emailPromptView.binding.emailInput.setFocusable(true);
                // Focusable in touch mode lets a tap give the input focus.
                emailPromptView.binding.emailInput.setFocusableInTouchMode(true);
                // new Handler() binds to the current thread's Looper, so this must run on a thread
                // that has one; the 200 ms task runs before the 500 ms one even though it is
                // posted second.
                Handler handler = new Handler();
                handler.postDelayed(new q1_2(13, emailPromptView), 500L);
                handler.postDelayed(new androidx.activity.g(6, emailPromptView), 200L);
                // Once detached, the callbacks object is not called again if the same animator
                // runs later.
                animator.removeListener(animatorCallbacks);
                return;
            default:
                SupermarketBucketView discoverFragment = (SupermarketBucketView) this.group;
                DiscoverSupermarketAdapter discoverSupermarketAdapter = (DiscoverSupermarketAdapter) this.data;
                StoreInformation storeInformation = (StoreInformation) obj;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                Intrinsics.checkNotNullParameter(discoverSupermarketAdapter, "$adapter");
                // A null store, or a view with no item consumer set, makes this a no-op.
                if (storeInformation != null) {
                    com.google.android.gms.common.util.BiConsumer<StoreInformation, DiscoverSupermarketAdapter> storeClickListener = discoverFragment.getItemConsumer();
                    if (storeClickListener != null) {
                        storeClickListener.accept(storeInformation, discoverSupermarketAdapter);
                    }
                }
                return;
        }
    }
}
