// Stand-in for the Adyen SDK: the MB WAY input view. It shows nothing and takes no shopper input, so the
// component it is attached to keeps reporting its own (invalid unless a test set StandIn.setPaid(true)) state.
package com.adyen.checkout.mbway;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.lifecycle.LifecycleOwner;

public class MbWayView extends LinearLayout {
    private MBWayComponent component;

    public MbWayView(Context context) { super(context); }

    public MbWayView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void attach(MBWayComponent component, LifecycleOwner owner) { this.component = component; }
}
