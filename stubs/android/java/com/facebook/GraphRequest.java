/*
 * Stand-in for the Facebook SDK's GraphRequest (com.facebook), for the /me request only.
 * executeAsync() answers on the main thread, without a network, from the fields the access
 * token carries: "id" (the token's user id), "email", "first_name", "last_name", "gender".
 * With a "fields" parameter (comma-separated) only those of them are given; a field the token
 * does not carry is left out.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static final String[] ME_FIELDS = {"id", "email", "first_name", "last_name", "gender"};

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /**
     * This returns void, while the SDK's executeAsync returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        final JSONObject me = new JSONObject();
        String fields = "," + parameters.getString("fields", String.join(",", ME_FIELDS)).replace(" ", "") + ",";
        try {
            for (String field : ME_FIELDS) {
                String value = "id".equals(field) ? accessToken.getUserId() : accessToken.getProfile().getString(field);
                if (value != null && fields.contains("," + field + ",")) {
                    me.put(field, value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(me, new GraphResponse(me));
                }
            }
        });
    }
}
