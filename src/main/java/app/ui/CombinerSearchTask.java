/*
 * Starts a name combination search. It checks connectivity on a background thread, then on the
 * main thread builds a Retrofit client, shows the form's progress dialog and enqueues the match
 * request with CombinerResultCallback. With no connection it only shows the network dialog and
 * sends nothing.
 */
package app.ui;

import android.os.AsyncTask;

import app.filter.BabyNameApi;
import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CombinerSearchTask extends AsyncTask<Void, Void, Object> {

    public final CombinerFragment fragment;

    public CombinerSearchTask(CombinerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object doInBackground(Void[] params) {
        // Boxed because the task's result type is Object; onPostExecute casts it back to Boolean.
        return Boolean.valueOf(UIUtility.isInternetAvailable());
    }

    @Override
    public void onPostExecute(Object result) {
        if (((Boolean) result).booleanValue()) {
            CombinerFragment combinerFragment = this.fragment;
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // The app's log level: full request and response bodies in a debuggable build only, and
            // the Authorization header is redacted from the log output.
            loggingInterceptor.setLevel(SydetecApp.logLevel);
            loggingInterceptor.redactHeader("Authorization");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.MINUTES;
            // callTimeout bounds the whole call at ten minutes, including connecting, redirects
            // and reading the body.
            clientBuilder.callTimeout(10L, timeUnit);
            CombinerAuthInterceptor authInterceptor = CombinerAuthInterceptor.INSTANCE;
            // Application interceptors run in the order they are added, so the logger sees the
            // request after CombinerAuthInterceptor has handled it.
            clientBuilder.addInterceptor(authInterceptor);
            clientBuilder.addInterceptor(loggingInterceptor);
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(UIUtility.serverUrl("https://api.babynames.example/"));
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.client(client);
            BabyNameApi babyNameApi = retrofitBuilder.build().create(BabyNameApi.class);
            // Shown before the request is queued; both outcomes pass through
            // CombinerResultCallback, which dismisses it.
            combinerFragment.progressDialog.show();
            babyNameApi.matchNames(combinerFragment.firstName.trim(), combinerFragment.lastName.trim(), combinerFragment.gender, combinerFragment.categoryCode).enqueue(new CombinerResultCallback(combinerFragment));
            return;
        }
        UIUtility.showNetworkDialog(this.fragment.getActivity());
    }
}
