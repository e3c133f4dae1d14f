package norterio

import com.norterio.common.core.domain.home.model.PostPaidBalanceNoticeResponse
import com.norterio.common.core.domain.home.model.PrePaidBalanceNoticeResponse
import com.norterio.common.core.domain.usage.model.CurrentUsageResponse
import com.norterio.common.core.domain.usage.model.currentpackage.CurrentPackageResponse
import com.norterio.common.core.domain.usage.model.roaming.RoamingPackageResponse
import com.norterio.common.core.domain.usage.model.roaming.RoamingStatusResponse
import com.norterio.common.core.domain.usage.model.UsageHistory
import com.norterio.common.core.domain.usage.model.chargesummary.UsageSummaryResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The usage screens' server calls (Retrofit, at the app's server setting). */
interface UsageApiService {

    @GET("usage/current-usage")
    suspend fun getCurrentUsage(@Query("number") number: String): CurrentUsageResponse

    @GET("usage/current-package")
    suspend fun getCurrentPackage(@Query("number") number: String): CurrentPackageResponse

    @GET("usage/prepaid-balance")
    suspend fun getPrePaidBalance(@Query("number") number: String): PrePaidBalanceNoticeResponse

    @GET("usage/postpaid-balance")
    suspend fun getPostPaidBalance(@Query("number") number: String): PostPaidBalanceNoticeResponse

    @GET("roaming/status")
    suspend fun getRoamingStatus(@Query("number") number: String): RoamingStatusResponse

    @GET("roaming/packages")
    suspend fun getRoamingPackages(@Query("number") number: String, @Query("countryId") countryId: Int?): RoamingPackageResponse

    /** How many of the number's notifications are unread: {"count": n}. */
    @GET("notification/unread-count")
    suspend fun getUnreadCount(@Query("number") number: String): Map<String, Int>

    /** The number's charges of its last bill cycle. */
    @GET("usage/summary")
    suspend fun getUsageSummary(@Query("number") number: String): UsageSummaryResponse

    /** The number's bills, newest first. */
    @GET("usage/history")
    suspend fun getUsageHistory(@Query("number") number: String): List<UsageHistory>

    /** One bill's e-bill (PDF). */
    @GET("usage/bill-pdf")
    suspend fun getBillPdf(@Query("number") number: String, @Query("invoice") invoice: String): okhttp3.ResponseBody
}
