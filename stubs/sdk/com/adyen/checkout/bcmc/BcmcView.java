// Stand-in for the Adyen SDK: the Bcmc input view. It shows nothing and takes no shopper input, so the
// component it is attached to keeps reporting its own (invalid unless a test set StandIn.setPaid(true)) state.
package com.adyen.checkout.bcmc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.lifecycle.LifecycleOwner;

public class BcmcView extends LinearLayout {
    private BcmcComponent component;

    public BcmcView(Context context) { super(context); }

    public BcmcView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void attach(BcmcComponent component, LifecycleOwner owner) { this.component = component; }
}
