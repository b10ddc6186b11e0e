// Stand-in for the Braze (Appboy) SDK: the banner card view (never shown).
package com.appboy.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.appboy.models.cards.BannerImageCard;

public class BannerImageCardView extends FrameLayout {
    public BannerImageCardView(Context context) { super(context); }

    /** The SDK's shrunk click handler as the app's merged lambdas call it: does nothing. */
    public static void c(BannerImageCardView view, BannerImageCard card, View clicked) { }
}
