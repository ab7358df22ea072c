package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * Stand-in for the Facebook SDK's activity-result dispatcher: hands the result of
 * LoginManager.REQUEST_CODE to the login callback (see login.LoginManager for the extras).
 */
public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private FacebookCallback<LoginResult> loginCallback;

    private CallbackManager() {
    }

    /** Called by LoginManager.registerCallback. */
    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    /** True when the result was the login's (and a callback is registered). */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || loginCallback == null)
            return false;
        String token = data == null ? null : data.getStringExtra(LoginManager.EXTRA_TOKEN);
        String userId = data == null ? null : data.getStringExtra(LoginManager.EXTRA_USER_ID);
        if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
        } else if (resultCode == Activity.RESULT_OK && token != null && userId != null) {
            AccessToken accessToken = new AccessToken(token, userId,
                    data.getStringExtra(LoginManager.EXTRA_EMAIL), data.getStringExtra(LoginManager.EXTRA_NAME));
            AccessToken.setCurrentAccessToken(accessToken);
            loginCallback.onSuccess(new LoginResult(accessToken));
        } else {
            loginCallback.onError(new FacebookException("Facebook login failed"));
        }
        return true;
    }
}
