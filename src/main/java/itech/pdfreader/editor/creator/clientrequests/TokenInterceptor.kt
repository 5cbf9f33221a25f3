/*
 * Rewrites each outgoing request with an Authorization header. header() replaces any existing
 * value, and the token is read again on every request.
 */
package itech.pdfreader.editor.creator.clientrequests

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends ApiConstants.token as a bearer token with every request.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer ${ApiConstants.token}")
            .build()
        return chain.proceed(request)
    }
}
