// Stand-in for the Braze SDK: an in-app message (none ever arrives).
package com.braze.models.inappmessage;

import com.braze.enums.inappmessage.MessageType;

public interface IInAppMessage {
    MessageType getMessageType();
}
