package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in options (see GoogleSignIn). The stand-in asks no Google service, so
 * the options change nothing: the account always carries what the result Intent carries.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
