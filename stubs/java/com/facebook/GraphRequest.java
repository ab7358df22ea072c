package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook Graph "me" request: no Facebook service is reached. It answers the
 * requested fields (parameter "fields", default "id,name") out of id, email and name from the
 * access token's login result, leaving out those the result did not carry. The callback runs on
 * the main looper.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        String fields = parameters == null ? null : parameters.getString("fields");
        final JSONObject me = new JSONObject();
        try {
            for (String field : (fields == null ? "id,name" : fields).split(",")) {
                field = field.trim();
                String value = field.equals("id") ? accessToken.getUserId()
                        : field.equals("email") ? accessToken.email
                        : field.equals("name") ? accessToken.name : null;
                if (value != null)
                    me.put(field, value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }
}
