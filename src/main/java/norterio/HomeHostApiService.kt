package norterio

import com.norterio.common.core.domain.home.model.AunJaiMessageResponse
import com.norterio.common.core.domain.home.model.ConfigLinkResponse
import com.norterio.common.core.domain.home.model.MenuResponse
import com.norterio.common.core.domain.home.model.SeasonalThemeResponse
import com.norterio.common.core.domain.login.model.VerifyNorteRioInfo
import com.norterio.common.core.domain.loyalty.model.DetailSerenadeParkingInfo
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.profile.model.UserProfileResponse
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The home host's server calls (Retrofit, at the app's server setting). */
interface HomeHostApiService {
    @GET("home/menus")
    suspend fun getMenus(@Query("lang") language: String): MenuResponse

    @GET("home/config-link")
    suspend fun getConfigLink(): ConfigLinkResponse

    @GET("home/seasonal-theme")
    suspend fun getSeasonalTheme(): SeasonalThemeResponse

    @GET("home/aunjai-message")
    suspend fun getAunJaiMessage(@Query("lang") language: String): AunJaiMessageResponse

    /** The survey page waiting for this number: {"url": ...}, empty when there is none. */
    @GET("home/survey")
    suspend fun getSurvey(@Query("number") number: String): Map<String, String>

    @GET("profile/user")
    suspend fun getUserProfile(@Query("number") number: String): UserProfileResponse

    @GET("profile/numbers")
    suspend fun getVerifyInfo(@Query("number") number: String): VerifyNorteRioInfo

    @POST("auth/logout")
    suspend fun logout(@Body request: Map<String, String>)

    @GET("loyalty/point-status")
    suspend fun getPointStatus(@Query("number") number: String): PointStatusResponse

    @GET("loyalty/privilege-categories")
    suspend fun getPrivilegeCategories(@Query("type") type: String): List<PrivilegeCategoryUi>

    @GET("loyalty/privileges")
    suspend fun getPrivileges(@Query("type") type: String, @Query("group") group: String): List<Privilege>

    @GET("loyalty/serenade-parking")
    suspend fun getSerenadeParking(@Query("number") number: String): DetailSerenadeParkingInfo

    @GET("loyalty/merchant-categories")
    suspend fun getCategoryMerchants(): List<GetCategoryMerchantResponse>
}
