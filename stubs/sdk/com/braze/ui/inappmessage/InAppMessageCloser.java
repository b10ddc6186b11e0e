// Stand-in for the Braze SDK UI: closes the in-app message shown by a view wrapper.
package com.braze.ui.inappmessage;

public class InAppMessageCloser {
    private final DefaultInAppMessageViewWrapper wrapper;

    public InAppMessageCloser(DefaultInAppMessageViewWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
