/*
 * Adds an Accept-Encoding gzip header to each outgoing request and, when the reply has
 * Content-Encoding gzip, replaces its body with the decompressed text. Any exception from the call
 * or the unzipping becomes a built 400 response whose message is a connection hint chosen by
 * exception type. Callers therefore receive a Response rather than an exception.
 */
package ralnodor.appsteam.stickersforwhatsapp.net

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class GzipInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()


        try {
            val t = chain.request()

            val h = t.newBuilder()
            h.addHeader("Accept-Encoding","gzip")

            val response = chain.proceed(h.build())
            if(isGzipped(response)){
                return unzip(response)
            }
            return response
        } catch (e:Exception) {

            // The subtype checks come before IOException because SocketTimeoutException,
            // UnknownHostException and ConnectionShutdownException all extend IOException. For
            // example, a timeout gets the timeout text rather than the generic server text.
            val messageString = if(e is SocketTimeoutException){
                "Timeout - Please check your internet connection"
            }else if (e is UnknownHostException) {
                "Unable to make a connection. Please check your internet"
            } else if (e is ConnectionShutdownException) {
                "Connection shutdown. Please check your internet"
            } else if (e is IOException) {
                "Server is unreachable, please try again later."
            } else {
                e.message.toString()
            }

            // Failures are turned into a synthetic 400 response instead of being thrown
            val builder = Response.Builder()
            // The original request is attached here, not the copy carrying the added header.
            builder.request(request)
            builder.protocol(Protocol.HTTP_1_1)
            builder.code(400)
            builder.message(messageString)
            builder.body("{$e}".toResponseBody(null))
            return builder.build()
        }

    }

    private fun isGzipped(response: Response): Boolean {
        return response.header("Content-Encoding") != null
                && response.header("Content-Encoding") == "gzip"
    }

    private fun unzip(response: Response): Response {
        if (response.body == null) {
            return response
        }
        // The whole body is inflated into memory and read as UTF-8 text, and the original content
        // type is kept.
        val gzipSource = GzipSource(response.body!!.source())
        val bodyBuffer:Buffer = Buffer()
        gzipSource.use { bodyBuffer.writeAll(it) }
        val text = bodyBuffer.readUtf8()

        val unzippedBody = text.toResponseBody(response.body!!.contentType())

        val hb = response.headers.newBuilder()
        // Both headers describe the compressed bytes, so they are dropped to match the new body.
        hb.removeAll("Content-Encoding")
        hb.removeAll("Content-Length")
        val rh = hb.build()

        val b = response.newBuilder()
        b.headers(rh)
        b.body(unzippedBody)
        b.message(response.message)
        return b.build()

    }

}
