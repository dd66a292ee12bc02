package com.sydetec.app;

import android.content.Context;

import com.sydetec.app.controller.SydetecDatabase;

import app.filter.BabyNameApi;
import app.ui.AuthHeaderInterceptor;
import app.ui.util.AppPrefs;
import app.ui.util.UIUtility;

import j.u.f;
import j.x.g;
import j.x.h;

import java.util.List;
import java.util.concurrent.TimeUnit;

import k.e.d.c;
import k.g.a.c0;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import q.b0;
import q.o0.a;

import t.f0;

public class SydetecApp extends f {

    public static BabyNameApi apiService;
    public static f0 retrofit = null;
    public static Context appContext;
    public static AppPrefs session;
    public static HomePageActivity homePage;
    public static SydetecDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        c.e(this);
        g.p(this);
        apiService = getRetrofit().a(BabyNameApi.class);
        appContext = this;
        List<c0> loadTasks = UIUtility.loadTasks;
        SupportFactory factory = new SupportFactory(SQLiteDatabase.getBytes("DB_PASSPHRASE_PLACEHOLDER".toCharArray()));
        h.a builder = g.n(getApplicationContext(), SydetecDatabase.class, "bac_app_v15");
        builder.c("database/bac_app_v15");
        builder.d(factory);
        database = (SydetecDatabase) builder.b();
        session = new AppPrefs(getApplicationContext());
    }

    public static synchronized f0 getRetrofit() {
        if (retrofit == null) {

            a interceptor = new a();
            // set your desired log level
            interceptor.d(a.a_2.BODY);

            b0.a httpClientBuilder = new b0.a();
            httpClientBuilder.c(1000L, TimeUnit.MINUTES);
            httpClientBuilder.a(AuthHeaderInterceptor.INSTANCE);
            httpClientBuilder.a(interceptor);

            b0 httpClient = httpClientBuilder.b();
            f0.b builder = new f0.b();
            builder.b("http://api.example:8080/bacapp/");
            builder.a(t.k0.a.a.c());
            builder.f(httpClient);

            retrofit = builder.d();
        }
        return retrofit;
    }
}
