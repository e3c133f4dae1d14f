package norterio

import com.google.gson.Gson
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.payment.model.AisTopUpAmountRequest
import com.norterio.common.core.domain.payment.model.AisTopUpAmountResponse
import com.norterio.common.core.domain.payment.model.BankNameRequest
import com.norterio.common.core.domain.payment.model.BankNameResponse
import com.norterio.common.core.domain.payment.model.CashCardPaymentRequest
import com.norterio.common.core.domain.payment.model.CreditCardsResponse
import com.norterio.common.core.domain.payment.model.FaceValueRequest
import com.norterio.common.core.domain.payment.model.FaceValueResponse
import com.norterio.common.core.domain.payment.model.FavouriteNumber
import com.norterio.common.core.domain.payment.model.FavouriteNumberRequest
import com.norterio.common.core.domain.payment.model.InvoiceRequest
import com.norterio.common.core.domain.payment.model.InvoiceResponse
import com.norterio.common.core.domain.payment.model.NetworkTypeRequest
import com.norterio.common.core.domain.payment.model.NetworkTypeResponse
import com.norterio.common.core.domain.payment.model.PaymentMethodData
import com.norterio.common.core.domain.payment.model.PaymentMethodsRequest
import com.norterio.common.core.domain.payment.model.PaymentSdpgRequest
import com.norterio.common.core.domain.payment.model.PaymentSdpgResponse
import com.norterio.common.core.domain.payment.model.RemoveCardRequest
import com.norterio.common.core.domain.payment.model.UpdateFavouriteNumberRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The payment server's calls: bills, numbers and favourites, top-up amounts, payment methods and payments. */
interface PaymentApiService {

    /** The bills of [InvoiceRequest.mobileNumber] and of the numbers billed with it. */
    @POST("payment/my-bills")
    suspend fun getMyBills(@Body request: InvoiceRequest): List<InvoiceResponse>

    /** The bill of another number, paid for by the user. */
    @POST("payment/other-bill")
    suspend fun getOtherBill(@Body request: InvoiceRequest): InvoiceResponse

    /** The network type of a number: prepaid, postpaid, corporate (unknown numbers: an error). */
    @POST("payment/network-type")
    suspend fun getNetworkType(@Body request: NetworkTypeRequest): NetworkTypeResponse

    /** The numbers the user owns. */
    @POST("payment/my-numbers")
    suspend fun getMyNumbers(@Body request: NetworkTypeRequest): List<String>

    @POST("payment/favourites")
    suspend fun getFavouriteNumbers(@Body request: FavouriteNumberRequest): List<FavouriteNumber>

    /** Updates or deletes the favourites listed; answers the favourites now held. */
    @POST("payment/favourites/update")
    suspend fun updateFavouriteNumbers(@Body request: UpdateFavouriteNumberRequest): List<FavouriteNumber>

    /** The top-up amounts a number may choose. */
    @POST("payment/face-value")
    suspend fun getFaceValue(@Body request: FaceValueRequest): FaceValueResponse

    @POST("payment/methods")
    suspend fun getPaymentMethods(@Body request: PaymentMethodsRequest): PaymentMethodData

    @GET("payment/credit-cards")
    suspend fun getCreditCards(): CreditCardsResponse

    @POST("payment/credit-cards/remove")
    suspend fun removeCreditCard(@Body request: RemoveCardRequest): CreditCardsResponse

    @POST("payment/banks")
    suspend fun getBanks(@Body request: BankNameRequest): List<BankNameResponse>

    /** Sends a payment; an unpaid payment answers the page (or QR) to pay it at. */
    @POST("payment/sdpg")
    suspend fun pay(@Body request: PaymentSdpgRequest): PaymentSdpgResponse

    /** Pays with a cash card. */
    @POST("payment/cash-card")
    suspend fun payWithCashCard(@Body request: CashCardPaymentRequest): PaymentSdpgResponse

    @POST("payment/terms")
    suspend fun getTerms(@Body request: ConditionRequest): List<ConditionResponse>

    /** The amounts a postpaid number may move to prepaid with. */
    @POST("payment/post-to-pre/amounts")
    suspend fun getPostToPreAmounts(@Body request: AisTopUpAmountRequest): AisTopUpAmountResponse
}

/** The error a failed payment call answered ({code, description}), or one naming the failure. */
fun paymentError(error: Throwable): ErrorResponse {
    val body = (error as? HttpException)?.response()?.errorBody()?.string()
    val parsed = body?.let { runCatching { Gson().fromJson(it, ErrorResponse::class.java) }.getOrNull() }
    return parsed?.takeIf { it.description != null } ?: ErrorResponse("", error.message, error.toString())
}
