package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for a signed-in Google account, read from the sign-in result Intent (see GoogleSignIn).
 */
public class GoogleSignInAccount {
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String id;

    GoogleSignInAccount(String idToken, String email, String displayName, String id) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.id = id;
    }

    /**
     * Returned even without requestIdToken; Play services then gives null.
     */
    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }
}
