/*
 * Adds an HTTP Basic Authorization header, built from a fixed user name and password, to every
 * request that passes through the OkHttp chain. A single shared instance is used because the
 * interceptor holds no state.
 */
package app.ui;
import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SearchAuthInterceptor implements Interceptor {

	public static final SearchAuthInterceptor	INSTANCE	= new SearchAuthInterceptor();

	@Override
	public final Response intercept(final Interceptor.Chain chain) throws IOException {
		// Request customization: add request headers
		final Request request = chain.request();
		final Request.Builder requestBuilder = request.newBuilder();
		final String username = "USERNAME_PLACEHOLDER";
		final String password = "PASSWORD_PLACEHOLDER";
		// header() replaces any Authorization value already on the request, so the request carries
		// exactly one.
		requestBuilder.header("Authorization", Credentials.basic(username, password));
		// Sets the original method and body again, so only the header differs from the incoming
		// request.
		requestBuilder.method(request.method(), request.body());
		return chain.proceed(requestBuilder.build());
	}
}
