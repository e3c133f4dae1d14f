/*
 * Runs one HTTPS request on an AsyncTask and reports only the HTTP status code to a
 * caller-supplied handler, together with a result string that is the same on every path. The three
 * public entry points pick the request method and which body inputs reach startCallService. That
 * method configures the connection, chooses a content type from which inputs are non-null, copies
 * header_list onto the request, writes a JSON or multipart body, and then reads the status code.
 * The code is kept on the task and passed to HttpResponseHandler.onReturn in onPostExecute.
 * Timeouts and header_list are mutable fields read when the background work begins, so setTimeout
 * and setHeader must be called before a request is started.
 */
package th.co.bribeza.kyc_lib.network

import android.annotation.SuppressLint
import android.os.AsyncTask
import app.strings.NativeStringDecoder
import java.io.DataOutputStream
import java.net.URL
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import org.json.JSONObject

class AsyncHttpClientGetOnlyCode {
    private  val Tag = NativeStringDecoder.decrypt("HQHS")
    /**
     * Milliseconds: 1000 gives a one-second limit for each read. setTimeout always changes this
     * field and CONNECTION_TIMEOUT together.
     */
    var READ_TIMEOUT= 1000  //default
    var CONNECTION_TIMEOUT= 1000  //default

    /**
     * setHeader stores the caller's map by reference, so entries the caller adds later are sent by
     * any task whose background work has not yet started.
     */
    var header_list=HashMap<String, String>()

    /**
     * Each call builds and executes a new single-use task. If both jsonParameter and postMultiPath
     * are non-null, the JSON branches win for both the content type and the body.
     */
    @SuppressLint("StaticFieldLeak")
    private fun startCallService(url:String,
                                 jsonParameter:JSONObject?,
                                 requestMethod:String,
                                 handler:HttpResponseHandler?,
                                 imageData:StringBuilder?,
                                 imageData2:StringBuilder?,
                                 postMultiPath:String?,
                                 isManual:String?) {

        object: AsyncTask<String, Void, String>(){
            /**
             * This is assigned only after the body is written. If opening, configuring or
             * connecting fails, the handler receives 0.
             */
            var resultCode = 0
            var twoHyphens = NativeStringDecoder.decrypt("HQu")
            /**
             * The current time in milliseconds gives each request its own separator. The same
             * boundary must appear in the Content-Type header and in every part delimiter written
             * below.
             */
            var boundary = NativeStringDecoder.decrypt("HQL")+System.currentTimeMillis().toString()
            var lineEnd = NativeStringDecoder.decrypt("HQE")

            /**
             * Every return yields defaultResult, so callers tell success from failure only through
             * resultCode.
             */
            override  fun doInBackground(vararg params: String): String {
                val bodylessMethod = NativeStringDecoder.decrypt("HQ6")
                val defaultResult = NativeStringDecoder.decrypt("HQ1")
                lateinit var urlConnection: HttpsURLConnection
                try {
                    val urlToRequest = url
                    val connection = URL(urlToRequest).openConnection() as HttpsURLConnection
                    urlConnection = connection
                    urlConnection.requestMethod = requestMethod
                    urlConnection.readTimeout = READ_TIMEOUT
                    urlConnection.connectTimeout = CONNECTION_TIMEOUT

                    // HttpsURLConnection only allows outputStream to be used when doOutput is set.
                    // Every method except the one in bodylessMethod therefore enables it.
                    if(requestMethod != bodylessMethod){
                        urlConnection.doInput = true
                        urlConnection.doOutput = true
                    }

                    urlConnection.allowUserInteraction = true
                    // Redirects are not followed, so a redirect status such as 302 is reported as
                    // resultCode.
                    urlConnection.instanceFollowRedirects = false
                    urlConnection.useCaches = false

                    // If the SSL factory cannot be set up, the error is only printed and the
                    // request goes on with the connection's existing factory.
                    try {
                        // This replaces the process-wide default for every later
                        // HttpsURLConnection, not just this one.
                        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getDefault().socketFactory)

                        val socketFactory = SSLContext.getDefault().socketFactory
                        urlConnection.sslSocketFactory = socketFactory
                    }catch (e : Exception){
                        e.printStackTrace()
                    }

                } catch (e: Exception) {
                    return defaultResult
                }
                val headerKey = NativeStringDecoder.decrypt("HQG")
                val defaultHeaderValue = NativeStringDecoder.decrypt("HQn")
                try {
                    // For POST, the content type follows the body branch chosen below. Methods
                    // other than POST and bodylessMethod get no content type here.
                    if(requestMethod == "POST"){
                        if(jsonParameter != null){
                            urlConnection.setRequestProperty(headerKey,"application/json")
                        }else if(postMultiPath != null){
                            urlConnection.sslSocketFactory = SSLContext.getDefault().socketFactory
                            urlConnection.setRequestProperty(headerKey,"multipart/form-data; boundary=$boundary")
                        }else{
                            urlConnection.setRequestProperty(headerKey,defaultHeaderValue)
                        }
                    }else if(requestMethod == bodylessMethod){
                        urlConnection.setRequestProperty(headerKey,defaultHeaderValue)
                    }

                    for (key in header_list.keys) {
                        // setRequestProperty replaces an earlier value under the same key, so a
                        // header_list entry can override the content type set above.
                        urlConnection.setRequestProperty(defaultResult.plus(key),defaultResult.plus(header_list[key]))
                    }
                    urlConnection.connect()
                } catch (e: Exception) {
                    return defaultResult
                }

                try {
                    if(jsonParameter != null){
                        var jsonParam_str = jsonParameter.toString()
                        // Escaped newlines are dropped first, then escaped slashes are restored.
                        // Other escapes are kept so the body stays valid JSON.
                        jsonParam_str = Regex("\\\\.").replace(jsonParam_str) { if (it.value == "\\n") defaultResult else it.value }
                        // JSONObject.toString writes a slash as a backslash plus slash, so this
                        // turns a\/b back into a/b.
                        jsonParam_str = jsonParam_str.replace("\\/", "/")

                        // UTF-8 is named explicitly, so the bytes do not depend on the platform
                        // default charset.
                        val outputBytes = jsonParam_str.toByteArray(charset = Charset.forName("UTF-8"))
                        //send data
                        val os = DataOutputStream(urlConnection.outputStream)
                        os.write(outputBytes)
                        os.flush()
                        os.close()
                    }else if(postMultiPath != null){
                        //send data
                        val dos = DataOutputStream(urlConnection.outputStream)
                        // Each part is twoHyphens, boundary and lineEnd, then a
                        // Content-Disposition line, a blank line and the value. The body ends with
                        // boundary followed by twoHyphens. writeBytes keeps only the low byte of
                        // each char.
                        dos.writeBytes(twoHyphens + boundary + lineEnd)
                        dos.writeBytes("Content-Disposition:form-data; name=\"idCardImage\""+lineEnd+lineEnd)
                        // String concatenation turns a null imageData, imageData2 or isManual into
                        // the text null rather than failing.
                        dos.writeBytes( defaultResult + imageData + lineEnd)
                        dos.writeBytes(twoHyphens + boundary + lineEnd)
                        dos.writeBytes("Content-Disposition:form-data; name=\"faceImage\""+lineEnd+lineEnd)
                        dos.writeBytes( defaultResult + imageData2 + lineEnd)
                        dos.writeBytes(twoHyphens + boundary + lineEnd)
                        dos.writeBytes("Content-Disposition:form-data; name=\"isManual\""+lineEnd+lineEnd)
                        dos.writeBytes( isManual + lineEnd)
                        dos.writeBytes(twoHyphens + boundary + lineEnd)
                        dos.writeBytes("Content-Disposition:form-data; name=\"remaining\""+lineEnd+lineEnd)
                        dos.writeBytes( postMultiPath + lineEnd)
                        dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                        dos.flush()
                        dos.close()
                    }

                    // Reading responseCode sends the request if needed and waits for the status.
                    // Error statuses such as 404 are returned here, not thrown.
                    resultCode = urlConnection.responseCode
                    val responseMessage = urlConnection.responseMessage

                    val headerFields = urlConnection.headerFields
                    for ((key, values) in headerFields) {
                        var valueTmp = defaultResult
                        for (value in values) {
                            valueTmp = valueTmp + value + defaultResult
                        }
                    }
                    
                    urlConnection.disconnect()

                } catch (e: Exception) {
                    // Disconnecting here releases the connection when writing the body or reading
                    // the response throws.
                    urlConnection.disconnect()
                    return defaultResult
                }
                return defaultResult
            }

            /**
             * This runs on the main thread after doInBackground. With a null handler, the status
             * code is dropped.
             */
            override fun onPostExecute(s: String) {
                super.onPostExecute(s)
                if(handler != null){
                    handler.onReturn(s,resultCode)
                }
            }
        }.execute()
    }

    fun httpResponseGet(url:String,handler:HttpResponseHandler?) {
        startCallService(url,null,NativeStringDecoder.decrypt("HQHg"),handler,null,null,null,null)
    }

    /**
     * With a null jsonParameter, neither body branch runs and the request carries no body.
     */
    fun httpResponsePost(url:String,jsonParameter:JSONObject?,handler:HttpResponseHandler?) {
        startCallService(url,jsonParameter,NativeStringDecoder.decrypt("HQH3"),handler,null,null,null,null)
    }

    /**
     * postMultiPath is the switch for the multipart body. If it is null, the images and isManual
     * are not sent, and the multipart content type is set only when the method equals POST.
     */
    fun httpResponsePost_multiPath(url:String,
                                   imageData:StringBuilder?,
                                   imageData2:StringBuilder?,
                                   postMultiPath:String?,
                                   isManual:String?,
                                   handler:HttpResponseHandler?) {
        startCallService(url,null,NativeStringDecoder.decrypt("HQHF"),handler,imageData,imageData2,postMultiPath,isManual)
    }

    fun setHeader(header_list:HashMap<String,String>){
        this.header_list = header_list
    }

    fun setTimeout(timeout:Int){
        this.READ_TIMEOUT = timeout
        this.CONNECTION_TIMEOUT = timeout
    }

}
