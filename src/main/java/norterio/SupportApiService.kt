package norterio

import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseDetailRequest
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAutoRebootRouterResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseDetailResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseListResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseStatusTrackingResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportVerifyCaseDataResult
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportReportCaseRequest
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportReportCaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The help, IoT and scanner screens' server calls (Retrofit, at the app's server setting). */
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

    /** The cases reported for a number, newest first. */
    @GET("help/cases")
    suspend fun getHelpCases(@Query("number") number: String): List<HelpAndSupportCaseListResponse>

    /** A case's progress steps (status tracking). */
    @GET("help/case-status")
    suspend fun getHelpCaseStatus(@Query("caseId") caseId: String): HelpAndSupportCaseStatusTrackingResponse

    /** A case's detail, by its number. */
    @POST("help/case-detail")
    suspend fun getHelpCaseDetail(@Body request: HelpAndSupportCaseDetailRequest): HelpAndSupportCaseDetailResponse

    /** What applies to a case code for the number (incident, suspended, offline, ...). */
    @POST("help/verify-case")
    suspend fun verifyHelpCase(@Body request: HelpAndSupportVerifyRequest): List<HelpAndSupportVerifyCaseDataResult>

    /** The case form's lists for the number and case type. */
    @GET("help/case-form")
    suspend fun getHelpCaseForm(@Query("number") number: String, @Query("caseType") caseType: String): HelpAndSupportCaseFormData

    /** Reports a case for the number (refused when a required field is missing). */
    @POST("help/report-case")
    suspend fun reportHelpCase(@Query("number") number: String, @Body request: HelpAndSupportReportCaseRequest): HelpAndSupportReportCaseResponse

    /** The visit slots for a symptom: the day asked (or the first with a free slot) and the days bookable. */
    @POST("help/appointment")
    suspend fun getHelpAppointment(@Query("number") number: String, @Body request: com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentRequest): com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentResponse

    /** Restarts the number's router for the case (refused without an active fibre account). */
    @POST("help/auto-reboot")
    suspend fun autoReboot(@Query("number") number: String, @Query("caseCode") caseCode: String): HelpAndSupportAutoRebootRouterResponse

    /** Whether the restart fixed the case's problem, as the user answered. */
    @POST("help/auto-reboot/feedback")
    suspend fun autoRebootFeedback(@Query("number") number: String, @Query("caseCode") caseCode: String, @Query("fixed") fixed: Boolean): HelpAndSupportAutoRebootRouterResponse
}
