/*
 * Runs HTTPS requests on a background AsyncTask and passes the response text and status code to an
 * HttpResponseHandler on the main thread. The GET, JSON POST and multipart POST entry points all
 * call startCallService. That method configures the connection, picks a Content-Type, and builds
 * the body with genJsonBytArrayOutPut or one of the two multipart builders. It then writes the
 * body and reads the reply. The instance holds state shared across calls: headers given to
 * setHeader go on every later request, the boundary must match between the header and the body,
 * and result_code carries the status from the worker thread to onPostExecute.
 */
package th.co.bribeza.kyc_lib.network

import android.annotation.SuppressLint
import android.os.AsyncTask
import app.assets.AssetStreamResolver
import app.strings.NativeStringDecoder.encrypt
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.URL
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import org.json.JSONObject
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp

class AsyncHttpClient {
    /**
     * Logcat tag used by both logging methods.
     */
    private val Tag = encrypt("HQHm")
    /**
     * Written on the worker thread and read in onPostExecute. Any exception after connection setup
     * resets it to 0.
     */
    var result_code = 0
    /**
     * Both timeouts are in milliseconds: 600000 ms is ten minutes.
     */
    internal val READ_TIMEOUT = 600000
    internal val CONNECTION_TIMEOUT = 600000
    /**
     * setHeader swaps in the caller's map itself rather than a copy, so later edits the caller
     * makes to that map show up in later requests.
     */
    internal var header_list: MutableMap<String, String> = HashMap<String, String>()
    private val twoHyphens = encrypt("HQHA")
    /**
     * Fixed when the instance is built, as a decoded prefix followed by the millisecond clock. The
     * same value goes into the Content-Type header and every part separator, so both always agree
     * for this instance.
     */
    internal val boundary = encrypt("HQHo") + System.currentTimeMillis().toString()
    private val lineEnd = encrypt("HQH0")

    /**
     * The annotation silences lint's StaticFieldLeak warning for the anonymous AsyncTask below,
     * which holds a reference to this instance and to handler.
     */
    @SuppressLint("StaticFieldLeak")
    private fun startCallService(
        url: String,
        jsonParameter: JSONObject?,
        requestMethod: String,
        handler: HttpResponseHandler?,
        imageData: StringBuilder?,
        imageData2: StringBuilder?,
        postMultiPath: String?,
        isManual: String?,
        nDIDTransaction: String?,
        isCheckBio: String?,
        identity: String?,
        mobileNo: String?,
        idCard: String?,
        transactionId: String?,
        remaining: String?,
        sdkToken: String?,
        isTencent:Boolean?
    ) {
        // doInBackground runs on a worker thread and onPostExecute on the main thread. The
        // execute() call at the end starts the task, so startCallService returns before the
        // request finishes.
        object : AsyncTask<String, Void, String>() {
            override fun doInBackground(vararg params: String): String {
                val method_contain_body = encrypt("HQD")

                // If connection setup fails, this initial value is what reaches the handler.
                var result = encrypt("HQb")

                try {
                    val urlC: URL
                    val urlConnection: HttpsURLConnection

                    try {
                        urlC = URL(url)

                        urlConnection = urlC.openConnection() as HttpsURLConnection
                        urlConnection.requestMethod = requestMethod
                        urlConnection.readTimeout = READ_TIMEOUT
                        urlConnection.connectTimeout = CONNECTION_TIMEOUT

                        // Input and output are enabled for every method except the one equal to
                        // method_contain_body.
                        if (requestMethod != method_contain_body) {
                            // Enable Input and Output streams
                            urlConnection.doInput = true
                            urlConnection.doOutput = true
                        }

                        urlConnection.allowUserInteraction = true
                        // Redirects are not followed, so a 3xx code and its body reach the handler
                        // unchanged.
                        urlConnection.instanceFollowRedirects = false
                        urlConnection.useCaches = false

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Returns before result_code is assigned, so the handler receives whatever
                        // code this instance held before.
                        return result
                    }

                    try {
                        // setDefaultSSLSocketFactory is static and affects connections made later.
                        // This connection also gets its own factory. Failures are only printed,
                        // and the request carries on.
                        HttpsURLConnection.setDefaultSSLSocketFactory(
                            SSLContext.getDefault().socketFactory
                        )

                        urlConnection.sslSocketFactory = SSLContext.getDefault().socketFactory
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only the exact string "POST" enters here. With JSON the type is
                    // application/json. Without JSON, it is multipart with this boundary when
                    // postMultiPath is given, and a decoded type otherwise.
                    if (requestMethod == "POST") {
                        if (jsonParameter == null) {
                            if (postMultiPath == null) {
                                urlConnection.setRequestProperty(
                                    encrypt("HQT"),
                                    encrypt("HQw")
                                )
                            } else {
                                urlConnection.sslSocketFactory =
                                    SSLContext.getDefault().socketFactory

                                urlConnection.setRequestProperty(
                                    encrypt("HQT"),
                                    "multipart/form-data; boundary=" + boundary
                                )
                            }
                        } else {
                            try {
                                // Gson serialization here only feeds the debug log. The bytes
                                // actually sent come from genJsonBytArrayOutPut.
                                val json = GsonBuilder().setPrettyPrinting().create().toJson(jsonParameter)

                                if (ValueTemp.debug){
                                    longLogParameter(json)
                                }
                            }catch (e: JsonSyntaxException){
                                e.printStackTrace()
                            }

                            urlConnection.setRequestProperty(encrypt("HQT"),
                                "application/json")
                        }
                    } else {
                        // The method equal to method_contain_body gets the same Content-Type as a
                        // body-less POST.
                        if (requestMethod == method_contain_body) {
                            urlConnection.setRequestProperty(
                                encrypt("HQT"),
                                encrypt("HQw")
                            )
                        }
                    }


                    //Set Headers
                    for (key in header_list.keys) {
                        // Each header name and value is sent with result, the initial decoded
                        // string, placed in front of it.
                        urlConnection.setRequestProperty(
                            "$result$key",
                            result + header_list[key]
                        )
                    }
                    // output is non-null only when jsonParameter is given. multiPath is non-null
                    // only when postMultiPath is given. Only isTencent == true picks the Tencent
                    // layout; null or false picks genMultiPathOutPut.
                    val output = genJsonBytArrayOutPut(jsonParameter)
                    val multiPath: String? = if (postMultiPath != null) {
                        if(isTencent == true){
                            genMultiTencentPathOutPut(
                                imageData = imageData,
                                imageData2 = imageData2,
                                postMultiPath = postMultiPath,
                                isManual = isManual,
                                nDIDTransaction = nDIDTransaction,
                                isCheckBio = isCheckBio,
                                identity = identity,
                                mobileNo = mobileNo,
                                idCard = idCard,
                                transactionId = transactionId,
                                remaining = remaining,
                                sdkToken = sdkToken
                            )
                        }else{
                            genMultiPathOutPut(
                                imageData = imageData,
                                imageData2 = imageData2,
                                postMultiPath = postMultiPath,
                                isManual = isManual,
                                nDIDTransaction = nDIDTransaction,
                                isCheckBio = isCheckBio,
                                identity = identity,
                                mobileNo = mobileNo,
                                idCard = idCard,
                                transactionId = transactionId
                            )
                        }
                    } else {
                        null
                    }

                    // Multipart requests skip the explicit connect(), because asking for
                    // outputStream opens the connection anyway.
                    if (postMultiPath == null){
                        urlConnection.connect()
                    }

                    // At most one body is written, and JSON bytes take priority over multipart
                    // text.
                    if (output != null) {
                        val wr = DataOutputStream(urlConnection.outputStream)
                        wr.write(output)

                        wr.flush()
                        wr.close()
                    } else if (multiPath != null) {
                        val outputStream = DataOutputStream(urlConnection.outputStream)
                        outputStream.write(multiPath.toByteArray(Charsets.UTF_8))
                        outputStream.flush()
                        outputStream.close()
                    }

                    //Send and read response
                    result_code = urlConnection.responseCode


                    // For codes of 400 and above, getInputStream would throw, so the body is read
                    // from errorStream instead.
                    val `in`: InputStreamReader =  if (result_code >= 400) {
                        InputStreamReader(urlConnection.errorStream)
                    } else {
                        InputStreamReader(AssetStreamResolver.getInputStream(urlConnection))
                    }


                    val sb = StringBuilder()
                    var buff: String?

                    val br = BufferedReader(`in`)

                    // readLine strips line terminators. A reply of "a\nb" therefore comes back as
                    // "ab".
                    while (true) {
                        buff = br.readLine()

                        if (buff == null) {
                            break
                        }
                        sb.append(buff)

                    }

                    br.close()
                    `in`.close()

                    result = sb.toString()
                    val response_msg = urlConnection.responseMessage

                    // Show all headers for DEBUG purpose
                    val headerField = urlConnection.headerFields
                    for ((key, values) in headerField) {
                        var temp = encrypt("HQb")

                        for (value in values) {
                            temp += value + encrypt("HQb")
                        }
                    }

                    urlConnection.disconnect()

                    return result
                } catch (ste: Exception) {
                    ste.printStackTrace()
                    result = encrypt("HQb")
                    result_code = 0
                    return result
                }


            }

            /**
             * The handler is called before the debug log, with the code stored on the instance
             * rather than one passed through the task.
             */
            override fun onPostExecute(s: String) {
                super.onPostExecute(s)
                if (handler != null) handler.onReturn(
                    s,
                    result_code
                )

                if (ValueTemp.debug){
                    // Gson turns a String into a quoted, escaped JSON literal, so the log shows
                    // the reply wrapped in quotes.
                    val json = GsonBuilder().setPrettyPrinting().create().toJson(s)
                    longLogResponse(json)
                }

            }
        }.execute()
    }

    /**
     * Takes the text from JSONObject.toString and runs two regex replacements, each replacing
     * matches with key. It then encodes the result in the decoded charset. A null object gives
     * null, which means no JSON body is written.
     */
    fun genJsonBytArrayOutPut(jsonObject: JSONObject?): ByteArray? {
        return if (jsonObject != null) {
            val key = encrypt("HQHt")
            var cipher_temp = Regex(encrypt("HQHP")).replace(jsonObject.toString(), key)
            Regex(encrypt("HQHK")).replace(cipher_temp, key).toByteArray(Charset.forName(encrypt("HQHI")))
        } else null
    }

    /**
     * Builds ten parts in a fixed order. Each part is twoHyphens+boundary+lineEnd, a decoded part
     * header, a blank line, the value and lineEnd. The body closes with the boundary followed by
     * twoHyphens. Kotlin string templating turns any null value into the text "null". It returns
     * null only when postMultiPath is null.
     */
    fun genMultiPathOutPut(imageData: StringBuilder?, imageData2: StringBuilder?, postMultiPath: String?,isManual: String?,nDIDTransaction: String?, isCheckBio: String?, identity: String?, mobileNo: String?, idCard: String?, transactionId: String?
    ): String? {
        return if (postMultiPath != null) {
            var outputString =
                    twoHyphens + boundary + lineEnd + encrypt("HQHC") + lineEnd + lineEnd + encrypt("HQHQ") + imageData + lineEnd + twoHyphens + boundary + lineEnd + encrypt("HQHV") + lineEnd + lineEnd + encrypt("HQHQ") + imageData2 + lineEnd + twoHyphens + boundary + lineEnd + encrypt("HQH8") + lineEnd + lineEnd + postMultiPath + lineEnd + twoHyphens + boundary + lineEnd + encrypt("HQHJ") + lineEnd + lineEnd + isManual + lineEnd + twoHyphens + boundary + lineEnd + encrypt("HQHz") + lineEnd + lineEnd + nDIDTransaction + lineEnd + twoHyphens + boundary + lineEnd + encrypt("HQHB") + lineEnd + lineEnd + isCheckBio + lineEnd + twoHyphens + boundary + lineEnd + encrypt("HQHW") + lineEnd + lineEnd + identity + lineEnd + twoHyphens + boundary + lineEnd + encrypt("HQH4") + lineEnd + lineEnd + mobileNo + lineEnd + twoHyphens + boundary + lineEnd + encrypt("HQHx") + lineEnd + lineEnd + idCard + lineEnd + twoHyphens + boundary + lineEnd + encrypt("HQHh") + lineEnd + lineEnd + transactionId + lineEnd + twoHyphens + boundary + twoHyphens + lineEnd

            outputString
        } else
            null
    }

    /**
     * Writes the first image part, then the second image only if present, then remaining,
     * transactionId, isManual, sdkToken, isCheckBio, idCard and mobileNo, then timestamp and
     * signature. StringBuilder.append writes a null String as "null".
     */
    fun genMultiTencentPathOutPut(imageData: StringBuilder?, imageData2: StringBuilder?, postMultiPath: String?,isManual: String?,nDIDTransaction: String?, isCheckBio: String?, identity: String?, mobileNo: String?, idCard: String?, transactionId: String?,remaining: String?,sdkToken: String?
    ): String {
        val body = StringBuilder()
        body.append(twoHyphens + boundary).append(lineEnd)
        body.append(encrypt("HQHU") + lineEnd + lineEnd)
        val empty = encrypt("HQHN")
        body.append(empty + imageData).append(lineEnd)
        body.append(twoHyphens + boundary + lineEnd)

        /*
        Image2
         */
        if(imageData2 != null){
            // A second image whose text equals the decoded empty value is left out entirely, along
            // with its separator.
            if (imageData2.toString() != empty){
                body.append(encrypt("HQaX") + lineEnd + lineEnd)
                body.append(empty + imageData2).append(lineEnd)
                body.append(twoHyphens + boundary + lineEnd)
            }
        }

        /*
        remaining
         */
        body.append(encrypt("HQaH") + lineEnd + lineEnd).append(remaining).append(lineEnd)
            .append(twoHyphens + boundary + lineEnd)

        /*
        transactionId
         */
        body.append(encrypt("HQaa") + lineEnd + lineEnd).append(transactionId).append(lineEnd)
            .append(twoHyphens + boundary + lineEnd)

        /*
        isManual
         */
        body.append(encrypt("HQak") + lineEnd + lineEnd).append(isManual).append(lineEnd)
            .append(twoHyphens + boundary + lineEnd)

        /*
        sdkToken
         */
        body.append(encrypt("HQaf") + lineEnd + lineEnd).append(sdkToken).append(lineEnd)
            .append(twoHyphens + boundary + lineEnd)

        /*
        isCheckBio
         */
        body.append(encrypt("HQau") + lineEnd + lineEnd).append(isCheckBio).append(lineEnd)
            .append(twoHyphens + boundary + lineEnd)

        /*
        idCard
         */
        body.append(encrypt("HQaL") + lineEnd + lineEnd).append(idCard).append(lineEnd)
            .append(twoHyphens + boundary + lineEnd)

        /*
        mobileNo
         */
        body.append(encrypt("HQaE") + lineEnd + lineEnd).append(mobileNo).append(lineEnd)
            .append(twoHyphens + boundary + lineEnd)

        /*
        timestamp, five minutes ahead, in seconds
         */
        val timestamp = System.currentTimeMillis()/1000+300
        /*
        signature over transactionId and timestamp
         */
        val s = SignUtil.INSTANCE.calculateSHA256(transactionId + timestamp.toString())
        // With a clock of 1000000500 ms, timestamp is 1000000 + 300 = 1000300. For transactionId
        // "T1" the signed text is "T11000300".
        body.append(encrypt("HQa6") + lineEnd + lineEnd).append(empty + timestamp).append(lineEnd)
            .append(twoHyphens + boundary + lineEnd)
        // Only this final part ends with the closing delimiter, boundary followed by twoHyphens.
        body.append(encrypt("HQa1") + lineEnd + lineEnd).append(empty + s).append(lineEnd)
            .append(twoHyphens + boundary + twoHyphens + lineEnd)

        return body.toString()
    }

    fun httpResponseGet(url: String, handler: HttpResponseHandler?) {
        // All the body arguments are null, so no JSON or multipart body is built.
        startCallService(url, null, encrypt("HQan"), handler,null,null,null,null,null,null,null,null,null,null,null,null,null
        )
    }

    fun httpResponsePost(url: String, jsonObject: JSONObject?, handler: HttpResponseHandler?) {
        // Passing a null jsonObject gives a POST without a body, sent with the decoded
        // Content-Type instead of JSON.
        startCallService(url, jsonObject, encrypt("HQa7"), handler,null,null,null,null,null,null,null,null,null,null,null,null,null
        )
    }

    /**
     * remaining, sdkToken and isTencent default to null. Callers of the non-Tencent layout can
     * therefore leave them out and still get genMultiPathOutPut.
     */
    fun httpResponsePost_multiPath(url: String, imageData: StringBuilder?, imageData2: StringBuilder?, postMultiPath: String?,isManual: String?,nDIDTransaction: String?, isCheckBio: String?, identity: String?, mobileNo: String?, idCard: String?, transactionId: String?,remaining: String? = null,sdkToken: String? = null, isTencent: Boolean? = null, handler: HttpResponseHandler
        ) {
        startCallService(url, null, encrypt("HQaR"), handler, imageData, imageData2, postMultiPath = postMultiPath, isManual = isManual, nDIDTransaction = nDIDTransaction, isCheckBio = isCheckBio, identity = identity, mobileNo = mobileNo,idCard = idCard,transactionId = transactionId,remaining = remaining,sdkToken = sdkToken, isTencent = isTencent
        )
    }

    /**
     * Messages longer than 4000 characters are split. The first chunk carries the parameter
     * prefix, and the rest goes to longLogResponse, so continuation chunks carry the response
     * prefix. For example, 9000 characters log as 4000, then 4000 and 1000 under the response
     * prefix.
     */
    fun longLogParameter(message: String){
        val longMessage = encrypt("HQaD")
        /*logcat*/
        if (message.length > 4000) {

            LogDebug().show(Tag, longMessage + message.substring(0, 4000))
            longLogResponse(message.substring(4000))
        } else {
            LogDebug().show(Tag, longMessage + message)
        }
    }

    /**
     * Recurses on the remainder: a 9000-character message makes three entries of 4000, 4000 and
     * 1000 characters.
     */
    fun longLogResponse(message: String){
        val longMessage = encrypt("HQaw")
        /*logcat*/
        if (message.length > 4000) {

            LogDebug().show(Tag, longMessage + message.substring(0, 4000))
            longLogResponse(message.substring(4000))
        } else {
            LogDebug().show(Tag, longMessage + message)
        }
    }

    fun setHeader(header_list: MutableMap<String, String>) {
        // Replaces the whole map rather than merging, so headers set earlier are dropped.
        this.header_list = header_list
    }
}
