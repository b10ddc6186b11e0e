// Stand-in for the Braze SDK: an in-app message with buttons (modal/full/HTML-full); none ever arrives.
package com.braze.models.inappmessage;

import java.util.List;

public interface IInAppMessageImmersive extends IInAppMessage {
    List<MessageButton> getMessageButtons();
}
