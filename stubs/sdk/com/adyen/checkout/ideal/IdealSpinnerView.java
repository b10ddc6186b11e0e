// Stand-in for the Adyen SDK: the iDEAL input view. It shows nothing and takes no shopper input, so the
// component it is attached to keeps reporting its own (invalid unless a test set StandIn.setPaid(true)) state.
package com.adyen.checkout.ideal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.lifecycle.LifecycleOwner;

public class IdealSpinnerView extends LinearLayout {
    private IdealComponent component;

    public IdealSpinnerView(Context context) { super(context); }

    public IdealSpinnerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void attach(IdealComponent component, LifecycleOwner owner) { this.component = component; }
}
