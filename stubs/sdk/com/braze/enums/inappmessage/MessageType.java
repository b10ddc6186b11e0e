// Stand-in for the Braze SDK: in-app message kinds.
package com.braze.enums.inappmessage;

public enum MessageType { SLIDEUP, MODAL, FULL, HTML_FULL, HTML }
