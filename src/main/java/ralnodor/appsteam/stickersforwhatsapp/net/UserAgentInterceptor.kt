/*
 * Sets a User-Agent header on every outgoing OkHttp request and passes the request down the chain.
 * The header is built from the app id, a fixed version string, the Android release, the language
 * tag, the SIM language and the device model. If building the header or proceeding throws, the
 * exception never leaves the interceptor. It becomes a synthetic HTTP 400 response whose message
 * depends on the exception type and whose body holds the exception text, so callers must check
 * response codes to see failures.
 */
package ralnodor.appsteam.stickersforwhatsapp.net

import android.os.Build

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okhttp3.internal.http2.ConnectionShutdownException

class UserAgentInterceptor(
    private val simLang: String,
    val lang: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            // Example: lang "en_US" with an empty simLang gives "...(Linux; U; Android <release>;
            // en-US; occ-NULL; <model>)".
            val userAgent = String.format(
                "%s/%s (Linux; U; Android %s; %s; occ-%s; %s)",
                "ralnodor.appsteam.stickersforwhatsapp",
                "2.0.12",
                Build.VERSION.RELEASE,
                lang.replace("_", "-"),
                simLang.ifEmpty { "NULL" },
                Build.MODEL
            )
            val newRequest = chain.request()
                .newBuilder()
                .header("User-Agent", userAgent)
                .build()
            return chain.proceed(newRequest)

        } catch (e: Exception) {
            // The three specific IOException subclasses must stay ahead of the IOException branch;
            // the last two branches pass the raw message, which reads "null" when the exception
            // has none.
            val errorMessage = when (e) {
                is SocketTimeoutException -> {
                    "Timeout - Please check your internet connection"
                }

                is UnknownHostException -> {
                    "Unable to make a connection. Please check your internet"
                }

                is ConnectionShutdownException -> {
                    "Connection shutdown. Please check your internet"
                }

                is IOException -> {
                    "Server is unreachable, please try again later."
                }

                is IllegalStateException -> {
                    "${e.message}"
                }

                else -> {
                    "${e.message}"
                }
            }

            // URL is unreachable or another exception occurred:
            // return a response carrying the error message
            val errorMessageBody = """{$e}""".toResponseBody(null)
            // Carries the original request, not the one with the User-Agent, and a body with no
            // media type.
            val customResponse = Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(400)
                .message(errorMessage)
                .body(errorMessageBody)
                .build()

            return customResponse
        }
    }
}
