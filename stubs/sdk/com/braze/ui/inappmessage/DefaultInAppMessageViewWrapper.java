// Stand-in for the Braze SDK UI: holds a shown in-app message with its button views and
// lifecycle listener. No in-app message ever arrives, so nothing builds one in the app.
package com.braze.ui.inappmessage;

import android.view.View;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener;

import java.util.List;

public class DefaultInAppMessageViewWrapper {
    private final IInAppMessage inAppMessage;
    private final IInAppMessageViewLifecycleListener inAppMessageViewLifecycleListener;
    private final List<View> buttonViews;
    private final InAppMessageCloser inAppMessageCloser;

    public DefaultInAppMessageViewWrapper(IInAppMessage inAppMessage,
            IInAppMessageViewLifecycleListener inAppMessageViewLifecycleListener, List<View> buttonViews) {
        this.inAppMessage = inAppMessage;
        this.inAppMessageViewLifecycleListener = inAppMessageViewLifecycleListener;
        this.buttonViews = buttonViews;
        this.inAppMessageCloser = new InAppMessageCloser(this);
    }

    public IInAppMessage getInAppMessage() {
        return inAppMessage;
    }

    public IInAppMessageViewLifecycleListener getInAppMessageViewLifecycleListener() {
        return inAppMessageViewLifecycleListener;
    }

    /** The views of the message's buttons, in the order of its buttons; null for a message without them. */
    public List<View> getButtonViews() {
        return buttonViews;
    }

    public InAppMessageCloser getInAppMessageCloser() {
        return inAppMessageCloser;
    }
}
