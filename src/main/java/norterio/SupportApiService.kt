package norterio

import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Part J's server calls (Retrofit, at the app's server setting). */
interface SupportApiService {

    /** The merchant that a scanned payment code names (refused when the code names none). */
    @POST("scanner/merchant-qr")
    suspend fun getMerchantQrKtb(@Body request: MerchantQrRequest): GetMerchantQrKtbResponse

    /** The IoT SIM of a serial and its registration code (refused when they don't match). */
    @POST("iot/verify")
    suspend fun verifyIot(@Body request: IotVerifyRequest): IotModel

    @GET("iot/provinces")
    suspend fun getIotProvinces(): List<IotProvince>

    /** A province's districts, each with its sub-districts and their zip codes. */
    @GET("iot/amphurs")
    suspend fun getIotAmphurs(@Query("provinceId") provinceId: Int): List<IotAmphur>

    /** Registers the SIM at the address chosen; answers the message to show. */
    @POST("iot/register")
    suspend fun registerIot(@Body request: IotRegisterRequest): IotRegisterResponse
}
