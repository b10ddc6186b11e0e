// Stand-in for the Braze SDK: one button of an immersive in-app message.
package com.braze.models.inappmessage;

public class MessageButton {
}
