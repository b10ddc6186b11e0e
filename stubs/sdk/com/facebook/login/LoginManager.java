// Stand-in for the Facebook SDK: the login manager. The login screen answers cancelled unless a
// test's own call supplied an account (setTestAccessToken).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();
    private static String testToken;

    public static LoginManager getInstance() { return INSTANCE; }

    /** Test hook: the token the next Facebook login answers with (null: the login is cancelled). */
    public static void setTestAccessToken(String token) { testToken = token; }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManager.Impl))
            throw new IllegalArgumentException("Unexpected CallbackManager, please use the provided Factory.");
        ((CallbackManager.Impl) callbackManager).register(REQUEST_CODE, new FacebookCallback<LoginResult>() {
            @Override public void onSuccess(LoginResult result) { callback.onSuccess(result); }
            @Override public void onError(FacebookException error) { callback.onError(error); }
            @Override public void onCancel() {
                String token = testToken;
                if (token == null) callback.onCancel(); else callback.onSuccess(new LoginResult(new AccessToken(token)));
            }
        });
    }

    /** Opens Facebook's login screen; its answer comes back to the activity under REQUEST_CODE. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent().setClassName(activity, "com.facebook.FacebookActivity"), REQUEST_CODE);
    }
}
