// Stand-in for the Adyen SDK: the BLIK input view. It shows nothing and takes no shopper input, so the
// component it is attached to keeps reporting its own (invalid unless a test set StandIn.setPaid(true)) state.
package com.adyen.checkout.blik;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.lifecycle.LifecycleOwner;

public class BlikView extends LinearLayout {
    private BlikComponent component;

    public BlikView(Context context) { super(context); }

    public BlikView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void attach(BlikComponent component, LifecycleOwner owner) { this.component = component; }
}
