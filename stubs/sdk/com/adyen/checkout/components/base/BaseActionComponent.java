// Stand-in for the Adyen SDK: base of action components (redirect, QR code, 3-D Secure, await).
// An action ends as a cancelled one (error) unless a test set StandIn.setPaid(true).
package com.adyen.checkout.components.base;

import android.app.Activity;
import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.components.StandIn;
import com.adyen.checkout.components.model.payments.response.Action;
import com.adyen.checkout.core.exception.ComponentException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActionComponent extends ComponentObservers<ActionComponentData> {
    private Action lastAction;

    public void handleAction(Activity activity, Action action) {
        lastAction = action;
        finish();
    }

    protected void finish() {
        if (StandIn.isPaid()) {
            ActionComponentData data = new ActionComponentData();
            JSONObject details = new JSONObject();
            try { details.put("resultCode", "Authorised"); } catch (JSONException ignored) { }
            data.setDetails(details);
            data.setPaymentData(lastAction == null ? null : lastAction.getPaymentData());
            emit(data);
        } else {
            emitError(new ComponentError(new ComponentException("Payment canceled.")));
        }
    }
}
