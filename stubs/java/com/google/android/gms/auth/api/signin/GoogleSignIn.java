package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google sign-in, a service that can't be reached here. getSignInIntent() asks for
 * ACTION_SIGN_IN; the account is read from the extras of the Intent the sign-in screen returns
 * (EXTRA_ID_TOKEN, EXTRA_EMAIL, EXTRA_DISPLAY_NAME, EXTRA_ID). A null Intent or a missing extra
 * gives a task failed with ApiException.
 */
public class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID_TOKEN = "googleSignIn.idToken";
    public static final String EXTRA_EMAIL = "googleSignIn.email";
    public static final String EXTRA_DISPLAY_NAME = "googleSignIn.displayName";
    public static final String EXTRA_ID = "googleSignIn.id";

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null)
            return new Task<>(null, new ApiException("sign-in returned no result"));
        String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
        String email = data.getStringExtra(EXTRA_EMAIL);
        String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
        String id = data.getStringExtra(EXTRA_ID);
        if (idToken == null || email == null || displayName == null || id == null)
            return new Task<>(null, new ApiException("sign-in result without an account"));
        return new Task<>(new GoogleSignInAccount(idToken, email, displayName, id), null);
    }
}
