/*
 * OkHttp interceptor that sends each request on with an HTTP Basic Authorization header, built by
 * Credentials.basic from a fixed user and password; INSTANCE is one shared instance.
 */
package app.ui;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CombinerAuthInterceptor implements Interceptor {
    public static final CombinerAuthInterceptor INSTANCE = new CombinerAuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header sets the header, replacing any Authorization already on the request.
        builder.header("Authorization", Credentials.basic("YOUR_API_USER", "YOUR_API_PASSWORD"));
        // Keeps the original method and body on the rebuilt request.
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
