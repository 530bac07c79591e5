/*
 * Rewrites each outgoing OkHttp request to carry the injected User-Agent and, when the cached
 * account has a token, an Authorization header. It then logs the built request as a curl command
 * and passes it on. printCurl sits in the companion object and works on any request. It hides the
 * Authorization value and skips the debug line, logging only at verbose level, if the body cannot
 * be read.
 */
package com.syviro.metaverse.sdk.repository.api

import com.syviro.metaverse.sdk.store.MetaCache
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

/**
 * A OkHttp [Interceptor] that applies suitable headers
 */
class HeaderInterceptor @Inject constructor(
    @Named("User-Agent") private val userAgent: String,
    private val metaCache: MetaCache
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()
            .newBuilder()
        // header() replaces any existing value, so a User-Agent set by the caller is overwritten.
        request.header("User-Agent", userAgent)
        // No Authorization header is added when there is no cached account or its token is null.
        metaCache.account.get()?.authToken?.let {
            request.header("Authorization", it)
        }
        val builtRequest = request.build().also { printCurl(it) }
        // Any failure while proceeding is reported to OkHttp as an IOException
        return try {
            chain.proceed(builtRequest)
        } catch (e: Throwable) {
            throw IOException(e)
        }
    }

    companion object {
        fun printCurl(request: Request, prefix: String? = null) {
            val command = StringBuilder()
            if (prefix != null) command.append(prefix)
            command.append("curl")
            if (request.method().isNotEmpty()) {
                command.append(" -X ${request.method()}")
            }
            request.headers().names().forEach { header ->
                // Keep the auth token out of the logs
                val value = if (header.equals("Authorization", ignoreCase = true)) "<redacted>" else request.header(header)
                command.append(""" -H "$header:$value"""")
            }
            try {
                request.body()?.let { requestBody ->
                    if (requestBody.contentLength() > 0) {
                        val buffer = Buffer()
                        requestBody.writeTo(buffer)
                        command
                            .append(""" -H "Content-Type:application/json" -d '""")
                            .append(buffer.readString(Charset.forName("UTF-8")))
                            .append("'")
                    }
                }
            } catch (e: IOException) {
                Timber.v(e, "Failed to create curl for ${request.method()}")
                // A failure to read the body abandons the whole command, so no debug line is
                // printed for this request.
                return
            }
            command
                .append(" ")
                .append(request.url())
            Timber.d(command.toString())
        }
    }
}
