package com.facebook;

/**
 * Stand-in for a Facebook access token, built from the login result Intent (see
 * login.LoginManager). The e-mail and name of that result travel with it, so GraphRequest's "me"
 * request can answer from them.
 */
public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    final String email;
    final String name;

    AccessToken(String token, String userId, String email, String name) {
        this.token = token;
        this.userId = userId;
        this.email = email;
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
