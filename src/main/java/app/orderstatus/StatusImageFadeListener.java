/*
 * Consumer called with an Animator that puts the stored drawable on the card's imStatus view and
 * then animates that view's alpha back to fully opaque.
 */
package app.orderstatus;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.util.Consumer;

import com.app.tgtg.R;
import kotlin.jvm.internal.Intrinsics;

public final class StatusImageFadeListener implements Consumer {

    public final OrderStatusCardView activity;
    public final Drawable image;

    public StatusImageFadeListener(OrderStatusCardView activity, Drawable image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public final void accept(Object value) {
        OrderStatusCardView cardView = activity;
        Drawable drawable = image;
        Animator animator = (Animator) value;
        // Fails if the card reference is null, before the image is touched.
        Intrinsics.checkNotNullParameter(cardView, "this$0");
        ((ImageView) cardView.findCachedView(R.id.imStatus)).setImageDrawable(drawable);
        ((ImageView) cardView.findCachedView(R.id.imStatus)).animate().alpha(1.0F);
    }
}
