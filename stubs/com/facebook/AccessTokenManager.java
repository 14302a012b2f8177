// Stand-in for the Facebook SDK's access token manager; a refresh answers at once with no token.
package com.facebook;

public class AccessTokenManager {
    public static void e(AccessTokenManager manager, AccessToken.AccessTokenRefreshCallback callback) {
        if (callback != null) {
            callback.OnTokenRefreshFailed(new FacebookException("No access token"));
        }
    }
}
