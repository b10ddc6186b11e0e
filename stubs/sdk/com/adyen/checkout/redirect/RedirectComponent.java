// Stand-in for the Adyen SDK: redirects; the shopper never returns paid unless a test set StandIn.setPaid(true).
package com.adyen.checkout.redirect;

import android.content.Intent;
import com.adyen.checkout.components.base.BaseActionComponent;

public class RedirectComponent extends BaseActionComponent {
    /** The return from the redirect: it finishes the action (cancelled unless paid). */
    public void handleIntent(Intent intent) { finish(); }
}
