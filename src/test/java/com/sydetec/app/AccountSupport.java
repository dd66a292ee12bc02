package com.sydetec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sydetec.app.model.SignUpUser;
import com.sydetec.app.model.User;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.util.UIUtility;

/** What the account tests share: typing, clicking, dialogs, and reading both stores. */
public abstract class AccountSupport extends AppTest {

    /** A user name no other test has used on the (shared) server. */
    public static String newEmail(String who) {
        return who + System.nanoTime() + "@example.com";
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view that shows this text, as the user taps it. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a dialog (not a progress dialog) whose message holds this text. */
    public static Dialog dialog(String containing) {
        Dialog[] shown = new Dialog[1];
        await(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing()
                && !(shown[0] instanceof ProgressDialog) && message(shown[0]).contains(containing));
        return shown[0];
    }

    public static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : String.valueOf(message.getText());
    }

    /** Presses a dialog's button (DialogInterface.BUTTON_*). */
    public static void press(Dialog dialog, int which) {
        Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
    }

    /** Runs database work off the main thread, as Room requires. */
    public static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    public static User localUser() throws Exception {
        return background(() -> SydetecApp.database.getUserDao().getUser(SydetecApp.session.getUserId()));
    }

    /** The server's row for this user name in its store, or null. */
    public static Map<String, Object> serverUser(String userName) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:target/stub-server/server.db");
             PreparedStatement query = db.prepareStatement("SELECT * FROM AppUser WHERE UserName = ?")) {
            query.setString(1, userName);
            ResultSet row = query.executeQuery();
            if (!row.next()) {
                return null;
            }
            Map<String, Object> user = new HashMap<>();
            for (int i = 1; i <= row.getMetaData().getColumnCount(); i++) {
                user.put(row.getMetaData().getColumnName(i), row.getObject(i));
            }
            return user;
        }
    }

    /** An account made on the server through the app's own call, as sign-up sends it. */
    public static User serverAccount(String email, String password) throws Exception {
        SignUpUser account = new SignUpUser();
        account.setUserName(email);
        account.setEmail(email);
        account.setPassword(UIUtility.md5(password));
        account.setRegisteredFrom("App-Custom");
        return SydetecApp.apiService.signUp(account).execute().body().getUser();
    }

    /** Signed in as this server account, as SignInActivity leaves the app. */
    public static User signedIn(String email, String password) throws Exception {
        User user = serverAccount(email, password);
        background(() -> SydetecApp.database.getUserDao().insertUser(user));
        SydetecApp.session.setLoggedIn(true);
        SydetecApp.session.setUserId(user.getUserId());
        return user;
    }
}
