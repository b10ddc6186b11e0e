// Stand-in for the Braze SDK: the modal in-app message view (never shown).
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class InAppMessageModalView extends RelativeLayout {
    public InAppMessageModalView(Context context) { super(context); }

    /** The SDK's shrunk button handler as the app's merged lambdas call it: does nothing. */
    public static void d(InAppMessageModalView view, View button) { }
}
