// Stand-in for the Adyen SDK: the card entry view (an empty layout; the stand-in takes no card input).
package com.adyen.checkout.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.lifecycle.LifecycleOwner;

public class CardView extends LinearLayout {
    private CardComponent component;

    public CardView(Context context) { super(context); }

    public CardView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void attach(CardComponent component, LifecycleOwner owner) { this.component = component; }
}
