package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Google sign-in client (see GoogleSignIn): no Google service is reached.
 */
public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /** Nothing is stored, so signing out always succeeds. */
    public Task<Void> signOut() {
        return new Task<Void>(null, null);
    }

    /** The request a sign-in screen would answer; see GoogleSignIn for the reply's extras. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
