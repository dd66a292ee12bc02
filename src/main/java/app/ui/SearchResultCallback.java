/*
 * Retrofit callback for a name search. On a successful response with a body, it shows the results
 * container and binds a new SearchNameAdapter to the activity's list, or hides the container when
 * no names came back. Failed calls are only logged.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.favourites.SearchNameAdapter;

import com.sydetec.app.R;
import com.sydetec.app.SearchResultsActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.SearchResult;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultCallback implements Callback<SearchResult> {

    public final SearchResultsActivity activity;

    @Override
    public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
        // Unsuccessful responses and null bodies change nothing, so the container keeps its
        // previous visibility.
        if (response.isSuccessful()) {
            SearchResult searchResult = response.body();
            if (searchResult != null) {
                List<BabyName> babyNames = searchResult.getlBabyNames();
                // getlBabyNames must return a non-null list here, since size() is called on it
                // directly.
                if (babyNames.size() > 0) {
                    activity.findViewById(R.id.searchNamesContainer).setVisibility(View.VISIBLE);
                    activity.nameAdapter = new SearchNameAdapter(babyNames, activity);
                    activity.nameAdapter.notifyDataSetChanged();
                    activity.nameResultsList.setAdapter(activity.nameAdapter);
                } else {
                    activity.findViewById(R.id.searchNamesContainer).setVisibility(View.GONE);
                }
            }
        }
    }

    public SearchResultCallback(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SearchResult> call, Throwable t) {
        Log.d("searchActivityHistory", "failed:" + t.getLocalizedMessage());
    }
}
