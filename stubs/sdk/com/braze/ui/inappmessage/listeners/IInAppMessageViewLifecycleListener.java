// Stand-in for the Braze SDK UI: told about a shown in-app message's events.
package com.braze.ui.inappmessage.listeners;

import com.braze.models.inappmessage.IInAppMessageImmersive;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.inappmessage.InAppMessageCloser;

public interface IInAppMessageViewLifecycleListener {
    void onButtonClicked(InAppMessageCloser inAppMessageCloser, MessageButton messageButton, IInAppMessageImmersive inAppMessageImmersive);
}
