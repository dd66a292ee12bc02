/*
 * Stand-in for Firebase's FirebaseInstanceId (com.google.firebase.iid). The instance id is a
 * random id made on first use and kept in a SharedPreferences file of its own
 * ("firebase_instance_id_stub", key "id"), so it stays the same for the life of the install.
 * It needs FirebaseApp.initializeApp to have run, as the real one does.
 */
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFS_NAME = "firebase_instance_id_stub";
    private static final String KEY_ID = "id";

    private static FirebaseInstanceId instance;

    private final FirebaseApp app;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public synchronized String getId() {
        SharedPreferences prefs = app.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            // Firebase gives a short base64 id, not a UUID as here.
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
