/*
 * Stand-in for the Facebook SDK's CallbackManager (com.facebook): the activity hands its
 * activity results to it, and it ends the login registered with LoginManager. What it reads from
 * the result Intent is described in com.facebook.internal.CallbackManagerImpl.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
