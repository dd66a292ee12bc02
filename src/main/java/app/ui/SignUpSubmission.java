package app.ui;

import com.sydetec.app.SignUpActivity$SignUpHandler;
import com.sydetec.app.model.SignUpUser;

/**
 * Holds the handler, the sign-up data and the callback together so they are passed on as one
 * object.
 */
public final class SignUpSubmission implements k.c.s_2.d {

    public final SignUpActivity$SignUpHandler activity;
    public final SignUpUser user;
    public final k.c.k0.v callback;

    public SignUpSubmission(SignUpActivity$SignUpHandler handler, SignUpUser signUpUser, k.c.k0.v callback) {
        this.activity = handler;
        this.user = signUpUser;
        this.callback = callback;
    }
}
