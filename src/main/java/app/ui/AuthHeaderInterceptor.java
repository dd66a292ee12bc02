package app.ui;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.controller.SydetecDatabase;

/**
 * Network interceptor shared as a single instance through INSTANCE.
 */
public final class AuthHeaderInterceptor implements q.y {

    public static final AuthHeaderInterceptor INSTANCE = new AuthHeaderInterceptor();

    // Adds the basic authorization header to every outgoing request
    @Override
    public final q.i0 a(q.y.a chain) {
        SydetecDatabase database = SydetecApp.database;

        q.n0.g.g realChain = (q.n0.g.g) chain;
        q.d0 originalRequest = realChain.f;
        q.d0.a requestBuilder = new q.d0.a(originalRequest);

        // The same credential pair is attached to every request. Any Authorization header already
        // on the request is overwritten.
        String authHeader = q.p_2.a("YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        requestBuilder.c("Authorization", authHeader);

        // The method and body are copied from the original so only the header changes.
        requestBuilder.e(originalRequest.c_3, originalRequest.e_3);
        q.d0 authenticatedRequest = requestBuilder.a();

        return realChain.c(authenticatedRequest);
    }
}
