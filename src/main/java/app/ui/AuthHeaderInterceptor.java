/*
 * OkHttp interceptor that copies each outgoing request, gives it an HTTP Basic Authorization
 * header built from a fixed username and password, and passes the copy on down the chain. It keeps
 * no per-request state, so one shared instance serves every call.
 */
package app.ui;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.controller.SydetecDatabase;
import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    public static final AuthHeaderInterceptor INSTANCE = new AuthHeaderInterceptor();

    // Adds the basic authorization header to every outgoing request
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        SydetecDatabase database = SydetecApp.database;

        Interceptor.Chain realChain = chain;
        Request originalRequest = realChain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // Credentials.basic produces "Basic " followed by the Base64 of user:password.
        String authHeader = Credentials.basic("YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        requestBuilder.header("Authorization", authHeader);

        requestBuilder.method(originalRequest.method(), originalRequest.body());
        Request authenticatedRequest = requestBuilder.build();

        return realChain.proceed(authenticatedRequest);
    }
}
