/*
 * Application subclass that builds shared singletons once at process start and exposes them as
 * static fields: the Retrofit API service, an encrypted Room database, the preferences session and
 * the app context. The HTTP log level is chosen before the Retrofit client is built, because
 * getRetrofit reads it only once, when the client is first created.
 */
package com.sydetec.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.sydetec.app.controller.SydetecDatabase;

import app.filter.BabyNameApi;
import app.ui.AuthHeaderInterceptor;
import app.ui.util.AppPrefs;
import app.ui.util.UIUtility;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.firebase.FirebaseApp;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import com.squareup.picasso.Target;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SydetecApp extends MultiDexApplication {

    public static BabyNameApi apiService;
    public static Retrofit retrofit = null;
    public static Context appContext;
    public static AppPrefs session;
    public static HomePageActivity homePage;
    public static SydetecDatabase database;
    /** The HTTP log's level: bodies and headers in a debuggable build only, nothing otherwise. */
    public static HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Full body and header logging is enabled only when the installed build has the debuggable
        // flag; this must run before getRetrofit, since the interceptor captures the level once.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            logLevel = HttpLoggingInterceptor.Level.BODY;
        }
        // getRetrofit builds the client on its first call, so this line fixes the client's
        // configuration for the rest of the process.
        apiService = getRetrofit().create(BabyNameApi.class);
        appContext = this;
        List<Target> loadTasks = UIUtility.pendingImageTasks;
        // The database is encrypted with SQLCipher; the passphrase bytes go to the open helper
        // factory below.
        SupportFactory factory = new SupportFactory(SQLiteDatabase.getBytes("DB_PASSPHRASE_PLACEHOLDER".toCharArray()));
        RoomDatabase.Builder<SydetecDatabase> builder = Room.databaseBuilder(getApplicationContext(), SydetecDatabase.class, "bac_app_v15");
        // On first creation Room copies the prepackaged database from the app's assets, so the
        // schema and data come from that file.
        builder.createFromAsset("database/bac_app_v15");
        builder.openHelperFactory(factory);
        database = builder.build();
        session = new AppPrefs(getApplicationContext());
    }

    /**
     * A synchronized lazy singleton, so concurrent first calls still build one client.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // set your desired log level
            interceptor.setLevel(logLevel);

            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.readTimeout(1000L, TimeUnit.MINUTES);
            // Application interceptors run in the order they are added, so the logging interceptor
            // sees requests after the auth header has been applied.
            httpClientBuilder.addInterceptor(AuthHeaderInterceptor.INSTANCE);
            httpClientBuilder.addInterceptor(interceptor);

            OkHttpClient httpClient = httpClientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(UIUtility.serverUrl("http://api.example:8080/bacapp/"));
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(httpClient);

            retrofit = builder.build();
        }
        return retrofit;
    }
}
