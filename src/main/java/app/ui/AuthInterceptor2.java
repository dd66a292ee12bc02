package app.ui;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds a Basic Authorization header to every outgoing request.
 */
public final class AuthInterceptor2 implements Interceptor {

	public static final AuthInterceptor2	INSTANCE	= new AuthInterceptor2();

	@Override
	public final q.i0 a(final Interceptor.a chain) {
		// Request customization: add request headers
		final q.n0.g.g realChain = (q.n0.g.g) chain;
		final Request request = realChain.f;
		final Request.a requestBuilder = new Request.a(request);
		final String abcd = "USERNAME_PLACEHOLDER";
		final String xyz = "PASSWORD_PLACEHOLDER";
		requestBuilder.c("Authorization", q.p_2.a(abcd, xyz));
		// The method and body are copied from the original request so only the headers change.
		requestBuilder.e(request.c_3, request.e_3);
		final q.i0 response = realChain.c(requestBuilder.a());
		return response;
	}
}
