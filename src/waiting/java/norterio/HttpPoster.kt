/*
 * Sends a string body by HTTP POST and wraps the outcome in an HttpResult. A 2xx reply yields the
 * status, message, headers and body text. Any other status gives empty headers and a null body,
 * and any exception is logged and reported as status 503.
 */
package norterio

import app.assets.AssetStreamResolver
import app.strings.NativeStringDecoder
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

object HttpPoster {

    @JvmField
    val logger = lazy(LoggerInitializer.INSTANCE)

    @JvmStatic
    fun post(url : String, headers : Map<String, String>?, dataString: String): HttpResult {
        try {
            val aUrl  = URL(url)

            val con = aUrl.openConnection() as HttpURLConnection
            con.requestMethod = "POST"
            // Both timeouts are in milliseconds, so connecting and reading may each wait up to 60
            // seconds.
            con.connectTimeout = 60000
            con.readTimeout = 60000
            con.doInput = true
            con.doOutput = true
            con.useCaches = false

            // A null map adds no headers; each key sets one request property.
            headers?.let { headerMap ->
                headerMap.keys.forEach { headerName ->
                    con.setRequestProperty(headerName, headerMap[headerName])
                }
            }

            val outputStream = con.outputStream
            val osw = OutputStreamWriter(outputStream)
            osw.write(dataString)
            osw.flush()
            osw.close()

            // The body is written and closed first, because reading responseCode sends the request
            // and waits for the reply.
            val status = con.responseCode
            val responseHeaders = con.headerFields

            // Only statuses 200 through 299 count as success, so 204 is read but 301 is not.
            if (status in 200..299) {
                // ok, we read the content
                val inputStream = AssetStreamResolver.getInputStream(con)
                val isr = InputStreamReader(inputStream)
                try {
                    val responseString = isr.readText()
                    return HttpResult(status, con.responseMessage, responseHeaders, responseString)
                } finally {
                    // The reader and the connection are closed even if readText throws.
                    isr.close()
                    con.disconnect()
                }
            } else {
                // Non-2xx status: no body is read
                return HttpResult(status, con.responseMessage, emptyMap(), null)
            }
        } catch (e: Exception) {
            AppLogger.log(
                LogLevel.ERROR,
                NativeStringDecoder.decode("H2fxU") + url + NativeStringDecoder.decode("H2fxN") + e.message
            )
            // A bad URL, a timeout and an I/O error all end up here as the same 503 result.
            return HttpResult(503, e.message ?: NativeStringDecoder.decode("H2fhX"), emptyMap(), null)
        }
    }

}
