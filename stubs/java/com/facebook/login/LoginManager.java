package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for Facebook login, a service that can't be reached here. logInWithReadPermissions
 * starts ACTION_LOGIN for result REQUEST_CODE; the activity passes the result to
 * CallbackManager.onActivityResult, which calls onSuccess for RESULT_OK with EXTRA_TOKEN and
 * EXTRA_USER_ID (EXTRA_EMAIL and EXTRA_NAME go with the token to the Graph "me" request),
 * onCancel for RESULT_CANCELED and onError otherwise.
 */
public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 0xface;
    public static final String EXTRA_TOKEN = "facebook.token";
    public static final String EXTRA_USER_ID = "facebook.userId";
    public static final String EXTRA_EMAIL = "facebook.email";
    public static final String EXTRA_NAME = "facebook.name";

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
