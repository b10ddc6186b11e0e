// Stand-in for the Braze SDK: the full-screen in-app message view (never shown).
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class InAppMessageFullView extends RelativeLayout {
    public InAppMessageFullView(Context context) { super(context); }

    /** The SDK's shrunk click handler as the app's merged lambdas call it: does nothing. */
    public static void c(InAppMessageFullView view, View target, View clicked) { }
}
