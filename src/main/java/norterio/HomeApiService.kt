package norterio

import com.norterio.common.core.domain.home.model.AttentionCardRequest
import com.norterio.common.core.domain.home.model.AttentionCardResponse
import com.norterio.common.core.domain.home.model.HeroBannerResponse
import com.norterio.common.core.domain.packages.model.RoamCountryIsoResponse
import com.norterio.common.core.domain.usage.model.roaming.RoamingPackageResponse
import com.norterio.common.core.domain.usage.model.roaming.RoamingStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The home screen's server calls (Retrofit, at the app's server setting). */
interface HomeApiService {

    /** The attention cards and notices for the number ("" when nobody is signed in). */
    @POST("home/attention-card")
    suspend fun getAttentionCards(@Query("number") number: String, @Body request: AttentionCardRequest): AttentionCardResponse

    @GET("home/hero-banners")
    suspend fun getHeroBanners(@Query("lang") language: String): List<HeroBannerResponse>

    /** How many of the number's notifications are unread: {"count": n}. */
    @GET("notification/unread-count")
    suspend fun getUnreadCount(@Query("number") number: String): Map<String, Int>

    @GET("roaming/country")
    suspend fun getRoamCountryIso(@Query("iso") iso: String): RoamCountryIsoResponse

    @GET("roaming/status")
    suspend fun getRoamingStatus(@Query("number") number: String): RoamingStatusResponse

    @GET("roaming/packages")
    suspend fun getRoamingPackages(@Query("number") number: String, @Query("countryId") countryId: Int?): RoamingPackageResponse
}
