// Stand-in for the Facebook SDK: the share dialog; nothing opens, the share ends cancelled.
package com.facebook.share.widget;

import android.app.Activity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final int REQUEST_CODE = 64207;
    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) { this.activity = activity; }

    /**
     * Nothing is shown: a registered callback hears onCancel before show returns, not later
     * through onActivityResult.
     */
    public void show(ShareLinkContent content) {
        if (callback != null) callback.onCancel();
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        if (!(callbackManager instanceof CallbackManager.Impl))
            throw new IllegalArgumentException("Unexpected CallbackManager, please use the provided Factory.");
        this.callback = callback;
        ((CallbackManager.Impl) callbackManager).register(REQUEST_CODE, callback);
    }
}
