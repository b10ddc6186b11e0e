// Stand-in for the Adyen SDK: a "show this QR code" action.
package com.adyen.checkout.components.model.payments.response;

import org.json.JSONObject;

public class QrCodeAction extends Action {
    public static final Serializer<QrCodeAction> SERIALIZER = new Serializer<QrCodeAction>() {
        public JSONObject serialize(QrCodeAction a) { return a.json; }
        public QrCodeAction deserialize(JSONObject json) { return new QrCodeAction(json); }
    };

    QrCodeAction(JSONObject json) { super(json); }

    public String getQrCodeData() { return json.optString("qrCodeData", null); }
}
