package norterio

import com.norterio.common.core.domain.home.model.Banner
import com.norterio.common.core.domain.loyalty.model.AisPointRegisterRequest
import com.norterio.common.core.domain.loyalty.model.AisPointRegisterResponse
import com.norterio.common.core.domain.loyalty.model.ComMuAisPointResponse
import com.norterio.common.core.domain.loyalty.model.GetMerchantListRequest
import com.norterio.common.core.domain.loyalty.model.GetMerchantListResponse
import com.norterio.common.core.domain.loyalty.model.GetPrivilegeListRequest
import com.norterio.common.core.domain.loyalty.model.Merchant
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilegeListResponse
import com.norterio.common.core.domain.loyalty.model.PrivilegeInfoRequest
import com.norterio.common.core.domain.loyalty.model.PrivilegeInfoResponse
import com.norterio.common.core.domain.loyalty.model.PrivilegeListResponse
import com.norterio.common.core.domain.loyalty.model.RequestPrivilegeBarcodeRequest
import com.norterio.common.core.domain.loyalty.model.RequestPrivilegeBarcodeResponse
import com.norterio.common.core.domain.loyalty.model.TodayPrivilegeListResponse
import com.norterio.common.core.domain.loyalty.model.TodayVoucherListResponse
import com.norterio.common.core.domain.loyalty.model.VoucherListResponse
import com.norterio.common.core.domain.loyalty.model.PointHistoryResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The loyalty screens' server calls (Retrofit, at the app's server setting). */
interface LoyaltyApiService {

    @GET("loyalty/today-privileges")
    suspend fun getTodayPrivileges(@Query("type") type: String): TodayPrivilegeListResponse

    /** Today's coupons; [number] is "" when nobody is signed in. */
    @GET("loyalty/today-vouchers")
    suspend fun getTodayVouchers(@Query("type") type: String, @Query("number") number: String): TodayVoucherListResponse

    /** The points card of the number's community ("" when nobody is signed in). */
    @GET("loyalty/community-point")
    suspend fun getCommunityPoint(@Query("number") number: String): ComMuAisPointResponse

    /** The banners of one group: campaign, exclusive or promotion. */
    @GET("loyalty/banners")
    suspend fun getBanners(@Query("group") group: String, @Query("lang") language: String): List<Banner>

    @GET("loyalty/small-merchants")
    suspend fun getSmallMerchants(@Query("lat") latitude: Double, @Query("lng") longitude: Double): List<Merchant>

    @GET("loyalty/nearby")
    suspend fun getNearbyPrivileges(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("type") type: String,
        @Query("page") page: Int
    ): NearbyPrivilegeListResponse

    /** A privilege's details, by its id or its code. */
    @POST("loyalty/privilege-info")
    suspend fun getPrivilegeInfo(@Body request: PrivilegeInfoRequest): PrivilegeInfoResponse

    /** Collects a privilege's coupon for [number] (its points are taken). */
    @POST("loyalty/privilege-barcode")
    suspend fun requestPrivilegeBarcode(@Query("number") number: String, @Body request: RequestPrivilegeBarcodeRequest): RequestPrivilegeBarcodeResponse

    /** The number's coupons of one state (VALID, USED, EXPIRED). */
    @GET("loyalty/vouchers")
    suspend fun getVouchers(@Query("number") number: String, @Query("state") state: String): VoucherListResponse

    /** The number's points, in all and by expiry date. */
    @GET("loyalty/point-history")
    suspend fun getPointHistory(@Query("number") number: String): PointHistoryResponse

    /** Registers [number] for points. */
    @POST("loyalty/register-point")
    suspend fun registerPoints(@Query("number") number: String, @Body request: AisPointRegisterRequest): AisPointRegisterResponse

    /** One page of a category's merchants. */
    @POST("loyalty/merchant-list")
    suspend fun getMerchantList(@Body request: GetMerchantListRequest): GetMerchantListResponse

    /** One page of the privilege list (the latest, a category's, a search). */
    @POST("loyalty/privilege-list")
    suspend fun getPrivilegeList(@Body request: GetPrivilegeListRequest): PrivilegeListResponse

    /** Pays a KTB merchant's amount with [number]'s points (transactionId, merchantId, amount, points). */
    @POST("loyalty/ktb/redeem")
    suspend fun redeemKtbMerchant(@Query("number") number: String, @Body request: Map<String, String>): KtbRedeemResponse

    /** The stores of the catalogue and those that take points at the counter. */
    @GET("loyalty/store-count")
    suspend fun getStoreCount(): StoreCountResponse

    /** The member's tier, every tier's benefits and the ways up (the loyalty profile). */
    @GET("loyalty/profile")
    suspend fun getLoyaltyProfile(@Query("number") number: String): LoyaltyProfileResponse

    /** The consent [number] is asked for before using privilege [topic]; none when it agreed already. */
    @GET("loyalty/consent/profile")
    suspend fun getConsentProfile(@Query("number") number: String, @Query("topic") topic: String): com.norterio.common.core.domain.loyalty.model.ConsentProfileResponse

    /** Records [number]'s answer to each specification; tells whether a consent is still missing. */
    @POST("loyalty/consent/agreement")
    suspend fun recordConsent(
        @Query("number") number: String,
        @Body request: com.norterio.common.core.domain.loyalty.model.ConsentAgreementRequest
    ): com.norterio.common.core.domain.loyalty.model.CustomerConsentResponse

    /** What merchant [merchantId] takes in points from [number]: steps, cap, rate, fee and the balance. */
    @GET("loyalty/merchant/redeem-info")
    suspend fun getMerchantRedeemInfo(@Query("merchantId") merchantId: String, @Query("number") number: String): MerchantRedeemInfo

    /** Pays at a merchant with [number]'s points (merchantId, points, referenceCode); answers the code issued. */
    @POST("loyalty/merchant/redeem")
    suspend fun redeemAtMerchant(@Query("number") number: String, @Body request: Map<String, String>): MerchantRedeemResponse

    /** The restaurant-review service's business [id]: its rating, numbers and place. */
    @GET("loyalty/restaurant/rating")
    suspend fun getRestaurantRating(@Query("id") id: String): com.norterio.common.core.domain.wongnai.model.rating.WongnaiRatingResponse

    /** The photos of the restaurant-review service's business [id]. */
    @GET("loyalty/restaurant/photos")
    suspend fun getRestaurantPhotos(@Query("id") id: String): com.norterio.common.core.domain.wongnai.model.photos.WongnaiPhotoResponse
}
