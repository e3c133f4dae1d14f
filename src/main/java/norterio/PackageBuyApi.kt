package norterio

import com.norterio.common.core.domain.home.model.PrePaidBalanceNoticeResponse
import com.norterio.common.core.domain.packages.model.ApplyPackageRequest
import com.norterio.common.core.domain.packages.model.ApplyPackageResponse
import com.norterio.common.core.domain.packages.model.CalendarPayRequest
import com.norterio.common.core.domain.packages.model.CalendarPayResponse
import com.norterio.common.core.domain.packages.model.InternetPackageDetail
import com.norterio.common.core.domain.packages.model.InternetPackageDetailRequest
import com.norterio.common.core.domain.packages.model.PackagePaymentMethodData
import com.norterio.common.core.domain.packages.model.PackagePaymentMethodsRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server calls of buying an on-top package (Retrofit, at the app's server setting). */
interface PackageBuyApiService {
    /** The detail of the package [request] names (its id or USSD code). */
    @POST("packages/internet/detail")
    suspend fun getPackageDetail(@Body request: InternetPackageDetailRequest): InternetPackageDetail

    /** How [number] may pay for the package, with its price, VAT and total. */
    @POST("packages/payment-methods")
    suspend fun getPaymentMethods(@Query("number") number: String?, @Body request: PackagePaymentMethodsRequest): PackagePaymentMethodData

    /** The balance [number] pays packages from. */
    @GET("packages/balance")
    suspend fun getBalance(@Query("number") number: String): PrePaidBalanceNoticeResponse

    /** Buys the package for [number] (or the number it is given to) with its balance. */
    @POST("packages/apply")
    suspend fun applyPackage(@Query("number") number: String, @Body request: ApplyPackageRequest): ApplyPackageResponse

    /** A payment of the package by wallet, QR or bank: the page where it is paid. */
    @POST("packages/calendar-pay")
    suspend fun calendarPay(@Query("number") number: String, @Body request: CalendarPayRequest): CalendarPayResponse

    /** The package conditions. */
    @POST("packages/conditions")
    suspend fun getConditions(@Body request: ConditionRequest): List<ConditionResponse>
}
