/*
 * Retrofit callback for a submitted meaning suggestion on the name details screen. Every outcome
 * first dismisses the progress dialog. A successful response with a body shows the submit_meaning
 * snackbar. An HTTP error or a network failure puts the name's stored meaning back in the
 * description field and shows the try_again snackbar.
 */
package app.ui;

import android.util.Log;

import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.R;
import com.sydetec.app.response.SuggestNameResponse;
import app.ui.util.UIUtility;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeaningSuggestionCallback implements Callback<SuggestNameResponse>
{
    public final NameDetailsActivity activity;

    public MeaningSuggestionCallback(NameDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SuggestNameResponse> call, Response<SuggestNameResponse> response)
    {
        UIUtility.dismissDialogSafely(activity.progressDialog);
        if(response.isSuccessful())
        {
            SuggestNameResponse suggestNameResponse = response.body();
            // A successful response without a body returns silently, with no snackbar, and the
            // edited text stays in the field.
            if(suggestNameResponse == null)
            {
                return;
            }
            UIUtility.showSnackBar(activity, activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.submit_meaning));
        }
        else
        {
            // Putting the stored meaning back drops the unsent edit, so the field again matches
            // the saved data.
            activity.descriptionEditText.setText(activity.babyName.getMeaning());
            UIUtility.showSnackBar(activity, activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.try_again));
        }
    }

    @Override
    public void onFailure(Call<SuggestNameResponse> call, Throwable t)
    {
        Log.d("FAil:", ":"+t.toString());
        UIUtility.dismissDialogSafely(activity.progressDialog);
        activity.descriptionEditText.setText(activity.babyName.getMeaning());
        UIUtility.showSnackBar(activity, activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.try_again));
    }
}
