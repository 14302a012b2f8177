// Stand-in for the Facebook SDK's access token.
package com.facebook;

public final class AccessToken {
    private final String token;

    /**
     * Takes only the token string; the SDK's constructor also needs the application and user IDs.
     */
    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public interface AccessTokenRefreshCallback {
        void OnTokenRefreshed(AccessToken accessToken);

        void OnTokenRefreshFailed(FacebookException exception);
    }
}
