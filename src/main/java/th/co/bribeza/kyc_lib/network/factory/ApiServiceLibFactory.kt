/*
 * Builds Retrofit services for NetworkApiServiceLib on top of OkHttp, in two variants that differ
 * only in the fixed headers added to every request. Each getter makes an OkHttp client from a
 * header map, with Gson as the converter and LiveDataCallAdapterFactory for call adaptation.
 * Values from ValueTemp are copied into the map when the client is built, so later changes to
 * ValueTemp reach only services built afterwards.
 */
package th.co.bribeza.kyc_lib.network.factory

import app.strings.NativeStringDecoder
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.bribeza.kyc_lib.network.NetworkApiServiceLib
import th.co.bribeza.kyc_lib.network.interceptor.DefaultHttpLoggerInterceptor
import th.co.bribeza.kyc_lib.network.remote.LiveDataCallAdapterFactory
import th.co.bribeza.kyc_lib.utils.ValueTemp

class ApiServiceLibFactory {

    companion object {
        private var Auth_INSTANCE:NetworkApiServiceLib? = null
        private var CHECK_KYC_INSTANCE: NetworkApiServiceLib? = null

        @Volatile var INSTANCE: ApiServiceLibFactory? = null

        /**
         * A LinkedHashMap keeps insertion order, so the interceptor adds the token first and the
         * ValueTemp entries after it.
         */
        private fun getCheckKycProvide(clientId : String,token: String): OkHttpClient {
            val header = LinkedHashMap<String,String>()
            header.put(NativeStringDecoder.decrypt("HVH"),token)
            header.put(NativeStringDecoder.decrypt("HVa"),ValueTemp.channel)
            header.put(NativeStringDecoder.decrypt("HVk"),ValueTemp.language)
            header.put(NativeStringDecoder.decrypt("HVf"),NativeStringDecoder.decrypt("HVu"))
            header.put(NativeStringDecoder.decrypt("HVL"),ValueTemp.lib_version)
            header.put(NativeStringDecoder.decrypt("HVE"),ValueTemp.usecase)
            header.put(NativeStringDecoder.decrypt("HV6"),ValueTemp.usecasestep)

            return provideOkHttpClient(header)
        }

        private fun getServiceProvide(): OkHttpClient {
            val header = LinkedHashMap<String,String>()
            header.put(NativeStringDecoder.decrypt("HV1"),NativeStringDecoder.decrypt("HVy"))
            header.put(NativeStringDecoder.decrypt("HVn"),NativeStringDecoder.decrypt("HVG"))
            header.put(NativeStringDecoder.decrypt("HV7"),ValueTemp.lib_version)

            return provideOkHttpClient(header)
        }

        /**
         * An application interceptor adds every entry of header to each request. Timeouts and
         * retry behaviour are fixed here for both variants.
         */
        private fun provideOkHttpClient(header: Map<String,String> = LinkedHashMap()): OkHttpClient {

            val okHttpClient = OkHttpClient.Builder()
            HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY

            val requestInterceptor = Interceptor { chain ->
                val original: Request = chain.request()
                val requestBuilder: Request.Builder = original.newBuilder()

                val metaDataKeys = header.keys

                val it = metaDataKeys.iterator()
                while (it.hasNext()) {
                    val key = it.next()
                    val metaData = header[key]

                    // header() replaces any header with the same name already on the request, so
                    // these fixed values override ones set per call. The non-null assertion holds
                    // because every key comes from the same map.
                    requestBuilder.header(key,metaData!!)
                }

                // Method and body are carried over unchanged, so only the headers differ from the
                // original request.
                requestBuilder.method(original.method, original.body)
                return@Interceptor chain.proceed(requestBuilder.build())
            }

            // 300 seconds each for writing, reading and connecting.
            okHttpClient.writeTimeout(300, TimeUnit.SECONDS)
            okHttpClient.readTimeout(300, TimeUnit.SECONDS)
            okHttpClient.connectTimeout(300,TimeUnit.SECONDS)
            okHttpClient.addInterceptor(requestInterceptor)
            // Application interceptors run in the order they are added, so the logger sees the
            // request after the headers are added.
            okHttpClient.addInterceptor(DefaultHttpLoggerInterceptor.INSTANCE.getInterceptor(true))
            // A failed connection is reported to the caller instead of being retried silently.
            okHttpClient.retryOnConnectionFailure(false)

            return okHttpClient.build()
        }

        fun cleanup(){
            Auth_INSTANCE = null
            CHECK_KYC_INSTANCE = null
        }

        fun getAuthCheckKycService(clientId : String,token: String): NetworkApiServiceLib {
            // Because cleanup clears both stored services first, the null check below always
            // builds a new service with the given token and the current ValueTemp values.
            cleanup()
            var service = CHECK_KYC_INSTANCE
            if ( service == null) {
                // Locking on the companion object serialises building with getAuthService, which
                // uses the same lock.
                synchronized(this) {
                    val moshi = GsonBuilder().disableHtmlEscaping().create()
                    service = Retrofit.Builder()
                        .baseUrl(ValueTemp.rootUrlApi)
                        .client(getCheckKycProvide(clientId,token))
                        .addConverterFactory(GsonConverterFactory.create(moshi))
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .build()
                        .create(NetworkApiServiceLib::class.java)

                    CHECK_KYC_INSTANCE = service
                }
            }

            // service was assigned inside the synchronized block, so the assertion cannot fail
            // unless building throws.
            return service!!
        }

        fun getAuthService(): NetworkApiServiceLib {
            // As in getAuthCheckKycService, cleanup runs first, so each call builds a new service
            // and client.
            cleanup()
            var service = Auth_INSTANCE
            if ( service== null) {
                synchronized(this) {
                    val moshi = GsonBuilder().disableHtmlEscaping().create()
                    service = Retrofit.Builder()
                        .baseUrl(ValueTemp.rootUrlApi)
                        .client(getServiceProvide())
                        .addConverterFactory(GsonConverterFactory.create(moshi))
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .build()
                        .create(NetworkApiServiceLib::class.java)

                    Auth_INSTANCE = service
                }
            }
            return service!!
        }
    }
}
