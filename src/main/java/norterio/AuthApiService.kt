package norterio

import com.norterio.common.core.domain.login.model.GetOtpMethodResponse
import com.norterio.common.core.domain.login.model.LoginWithOtpRequest
import com.norterio.common.core.domain.login.model.LoginWithOtpResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The sign-in server's calls: a number's OTP methods, the method chosen, the OTP sent, and sign-in with it. */
interface AuthApiService {

    /** Opens a sign-in session for [OtpMethodsRequest.number] and names the OTP methods it has. */
    @POST("auth/otp-methods")
    suspend fun getOtpMethods(@Body request: OtpMethodsRequest): OtpMethodsAnswer

    /** Chooses how the session's OTP is sent. */
    @POST("auth/otp-method")
    suspend fun selectOtpMethod(@Body request: SelectOtpMethodRequest): SelectOtpMethodAnswer

    /** Sends an OTP to the session's number by the method chosen; answers its reference. */
    @POST("auth/otp/request")
    suspend fun requestOtp(@Body request: RequestOtpRequest): RequestOtpAnswer

    /** Signs in with the OTP sent (its reference); the server refuses any other OTP. */
    @POST("auth/login/otp")
    suspend fun loginWithOtp(@Body request: LoginWithOtpRequest): LoginWithOtpResponse
}

data class OtpMethodsRequest(val number: String, val countryCode: String)

data class OtpMethodsAnswer(val sessionId: String, val methods: GetOtpMethodResponse)

data class SelectOtpMethodRequest(val sessionId: String, val method: String)

data class SelectOtpMethodAnswer(val sessionId: String, val method: String)

data class RequestOtpRequest(val sessionId: String)

data class RequestOtpAnswer(val referenceId: String, val expiresInSeconds: Long)

/** The terms of service the app shows, in a language. */
interface TermsApiService {
    @retrofit2.http.GET("auth/terms")
    suspend fun getTerms(@retrofit2.http.Query("type") type: String, @retrofit2.http.Query("lang") language: String):
        com.norterio.common.core.domain.login.model.LoginTermResponse

    @retrofit2.http.POST("auth/terms/accept")
    suspend fun acceptTerms(@retrofit2.http.Body body: TermsAcceptRequest): TermsAcceptAnswer
}
