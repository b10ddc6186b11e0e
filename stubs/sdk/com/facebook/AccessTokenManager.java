// Stand-in for the Facebook SDK's AccessTokenManager: there is never a current token (sign-in ends
// cancelled), so a refresh always fails as the SDK's does without a token.
package com.facebook;

public final class AccessTokenManager {
    private static final AccessTokenManager INSTANCE = new AccessTokenManager();

    public static AccessTokenManager getInstance() { return INSTANCE; }

    public void refreshCurrentAccessToken(AccessToken.AccessTokenRefreshCallback callback) {
        if (callback != null) {
            callback.OnTokenRefreshFailed(new FacebookException("No current access token to refresh"));
        }
    }
}
