package app.ui;

import android.util.Log;

import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.R;
import com.sydetec.app.response.SuggestNameResponse;
import app.ui.util.UIUtility;

import t.d;
import t.e0;
import t.f;

/**
 * Handles the result of a suggest-name call and always closes the progress dialog first.
 */
public class SuggestNameCallback2 implements f<SuggestNameResponse>
{
    public final NameDetailsActivity activity;

    public SuggestNameCallback2(NameDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(d<SuggestNameResponse> call, e0<SuggestNameResponse> response)
    {
        UIUtility.dismissDialogSafely(activity.progressDialog);
        // Only a successful response shows the submit message. Any other outcome puts the name's
        // meaning back into the description field.
        if(response.b())
        {
            SuggestNameResponse suggestedName = response.b;
            // A success with no body returns quietly, with no snackbar.
            if(suggestedName == null)
            {
                return;
            }
            suggestedName.getsuggestName();
            UIUtility.showSnackBar(activity, activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.submit_meaning));
        }
        else
        {
            activity.descriptionEditText.setText(activity.babyName.getMeaning());
            UIUtility.showSnackBar(activity, activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.try_again));
        }
    }

    @Override
    public void b(d<SuggestNameResponse> call, Throwable t)
    {
        Log.d("FAil:", ":"+t.toString());
        UIUtility.dismissDialogSafely(activity.progressDialog);
        activity.descriptionEditText.setText(activity.babyName.getMeaning());
        UIUtility.showSnackBar(activity, activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.try_again));
    }
}
