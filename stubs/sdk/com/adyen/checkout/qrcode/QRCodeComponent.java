// Stand-in for the Adyen SDK: the QR code action; it ends cancelled unless a test set StandIn.setPaid(true).
package com.adyen.checkout.qrcode;

import com.adyen.checkout.components.base.BaseActionComponent;
import com.adyen.checkout.core.exception.ComponentException;

public class QRCodeComponent extends BaseActionComponent {
    /** The SDK's shrunk error hand-off, as the app's merged lambdas name it: nothing more to do. */
    public static void b(QRCodeComponent component, ComponentException e) { }
}
