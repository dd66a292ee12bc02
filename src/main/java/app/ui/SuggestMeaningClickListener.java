package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatEditText;

import com.sydetec.app.NameDetailsActivity;

public final class SuggestMeaningClickListener implements View.OnClickListener {
    public final NameDetailsActivity activity;

    public SuggestMeaningClickListener(NameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText editText = new AppCompatEditText(this.activity, null);
        // The current meaning is pre-filled so the user edits it instead of typing from scratch.
        editText.setText(this.activity.babyName.getMeaning());
        // -1 is MATCH_PARENT for both width and height.
        editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        editText.requestFocus();

        j.b.c.i_2.a builder = new j.b.c.i_2.a(this.activity);
        AlertController.b params = builder.a;
        params.d = "Suggest Meaning";
        // Not cancelable, so only the two buttons close the dialog.
        params.m = false;
        params.q = editText;
        DialogInterface.OnClickListener listener = new SuggestionDialogClickListener(this.activity, editText);
        params.g = "Suggest";
        params.h = listener;
        DialogInterface.OnClickListener listener2 = DismissDialogListener6.INSTANCE;
        params.i = "Cancel";
        params.j = listener2;
        builder.b();
    }
}
