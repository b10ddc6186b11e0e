// Stand-in for the Adyen SDK: the issuer-list spinner view (the bank chooser of issuer-list payment
// methods). It keeps the issuers its component last published (CaseDispatchObserver case 0 hands
// them over) and shows nothing; no shopper choice is ever made, so no payment starts from it.
package com.adyen.checkout.issuerlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class IssuerListSpinnerView extends LinearLayout {
    private final List<Object> issuers = new ArrayList<>();

    public IssuerListSpinnerView(Context context) { super(context); }

    public IssuerListSpinnerView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The component's current issuers; replaces the ones kept before (null clears them). */
    public void onIssuersChanged(List<?> issuerList) {
        issuers.clear();
        if (issuerList != null) issuers.addAll(issuerList);
    }
}
