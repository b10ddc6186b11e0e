// Stand-in for the Adyen SDK: the QR code view (an empty layout).
package com.adyen.checkout.qrcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class QRCodeView extends LinearLayout {
    public QRCodeView(Context context) { super(context); }

    public QRCodeView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The SDK's shrunk copy-button handler, as the app's merged lambdas name it: does nothing. */
    public static void a(QRCodeView view, View clicked) { }

    /** The SDK's shrunk countdown observer, as the app's merged lambdas name it: does nothing. */
    public static void b(QRCodeView view, TimerData timer) { }
}
