package norterio

import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Part J's server calls (Retrofit, at the app's server setting). */
interface SupportApiService {

    /** The merchant that a scanned payment code names (refused when the code names none). */
    @POST("scanner/merchant-qr")
    suspend fun getMerchantQrKtb(@Body request: MerchantQrRequest): GetMerchantQrKtbResponse
}
