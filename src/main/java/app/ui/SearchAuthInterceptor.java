package app.ui;
import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a Basic Authorization header to every outgoing request.
 */
public final class SearchAuthInterceptor implements Interceptor {

	public static final SearchAuthInterceptor	INSTANCE	= new SearchAuthInterceptor();

	@Override
	public final Response intercept(final Interceptor.Chain chain) throws IOException {
		// Request customization: add request headers
		final Interceptor.Chain realChain = chain;
		final Request request = realChain.request();
		final Request.Builder requestBuilder = request.newBuilder();
		final String abcd = "USERNAME_PLACEHOLDER";
		final String xyz = "PASSWORD_PLACEHOLDER";
		requestBuilder.header("Authorization", Credentials.basic(abcd, xyz));
		// The method and body are copied from the original request so only the headers change.
		requestBuilder.method(request.method(), request.body());
		final Response response = realChain.proceed(requestBuilder.build());
		return response;
	}
}
