/*
 * Adds an optional Authorization header and an optional scheme and host override to each outgoing
 * OkHttp request, logs the result as a curl command through Timber at verbose level, then passes
 * it down the chain. Both properties are read on every intercept call, so setting them affects the
 * requests that follow.
 */
package io.syviro.sdk.internal.network

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer
import okio.BufferedSink

import timber.log.Timber

internal class HeaderInterceptor : Interceptor {
    
    var authToken: String? = null
    var rootUrlOverride: HttpUrl? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // addHeader appends, so an Authorization header already on the request stays next to this
        // one; the token is sent exactly as stored, with no prefix added.
        authToken?.run { requestBuilder.addHeader("Authorization", this) }
        // Only scheme and host are replaced; a request with path /v1/items and a query keeps both
        // under the override's host.
        rootUrlOverride?.let {
            chain.request().url().newBuilder().apply {
                scheme(it.scheme())
                host(it.host())
            }.build()
        }?.run { requestBuilder.url(this) }

        val request = requestBuilder.build()

        // Logged before proceed, so the curl shows this interceptor's changes but none made
        // further down the chain.
        printCurl(request)

        return chain.proceed(request)
    }

    private fun printCurl(request: Request) {
        val curlString = StringBuilder("curl")
        if (!request.method().isNullOrEmpty()) {
            curlString.append(" -X ").append(request.method())
        }
        request.headers().names().forEach {
            // Keep the auth token out of the logs
            val value = if (it.equals("Authorization", ignoreCase = true)) "<redacted>" else request.header(it)
            curlString.append(" -H \"").append(it).append(":").append(value).append("\"")
        }
        try {
            val requestBody = request.body()
            val contentType = requestBody?.contentType()
            val isText = contentType != null && (contentType.type() == "text" ||
                    contentType.subtype().contains("json") || contentType.subtype() == "x-www-form-urlencoded")
            // A length of -1 (unknown) or 0 skips the body, as does a body that is not text.
            if (requestBody != null && isText && requestBody.contentLength() > 0) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                curlString.append(" -d '").append(buffer.readString(Charset.forName("UTF-8"))).append("'")
            }
        } catch (e: IOException) {
            Timber.v(e, "Failed to create curl for ${request.method()}")
            return
        }
        curlString.append(" ").append(request.url())
        Timber.v(curlString.toString())
    }
}
