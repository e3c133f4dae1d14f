package norterio

import com.norterio.common.core.domain.packages.model.CancelCurrentPackageRequest
import com.norterio.common.core.domain.packages.model.CancelCurrentPackageResponse
import com.norterio.common.core.domain.packages.model.CategoryPackage
import com.norterio.common.core.domain.packages.model.CurrentPackageResponse
import com.norterio.common.core.domain.packages.model.LastUsedPackage
import com.norterio.common.core.domain.packages.model.OtherPackageApplyPackagesRequest
import com.norterio.common.core.domain.packages.model.OtherPackageApplyPackagesResponse
import com.norterio.common.core.domain.packages.model.OtherPackageDetailData
import com.norterio.common.core.domain.packages.model.PackageCPCData
import com.norterio.common.core.domain.packages.model.PackageForYouResponse
import com.norterio.common.core.domain.packages.model.RoamCountryIsoRequest
import com.norterio.common.core.domain.packages.model.RoamCountryIsoResponse
import com.norterio.common.core.domain.packages.model.RoamingPackagesResponse
import com.norterio.common.core.domain.packages.model.RoamingRecommendResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The packages part's server calls (Retrofit, at the app's server setting). */
interface PackagesApiService {
    /** The on-top packages of the sub-category [sanitizedName] by tab, with their price filters. */
    @GET("packages/ontop/other")
    suspend fun getOtherOnTopPackages(
        @Query("sanitizedName") sanitizedName: String,
        @Query("number") number: String?
    ): com.norterio.common.core.domain.base.model.wrapper.ResponseWrapper<com.norterio.common.core.domain.packages.model.OtherPackageOnTop?>

    /** The packages of [number]: main, on-top, next, VAS and the reward of its segment. */
    @GET("packages/current")
    suspend fun getCurrentPackage(@Query("number") number: String): CurrentPackageResponse

    /** The recommended and best-selling packages; for [number] when signed in. */
    @GET("packages/for-you")
    suspend fun getPackForYou(@Query("number") number: String?): PackageForYouResponse

    /** One page of the package categories, [size] at a time. */
    @GET("packages/categories")
    suspend fun getCategories(@Query("page") page: Int, @Query("size") size: Int): CategoryPage

    @GET("packages/last-used")
    suspend fun getLastUsed(@Query("number") number: String): List<LastUsedPackage>

    @GET("packages/unread-count")
    suspend fun getUnreadCount(@Query("number") number: String): Map<String, Int>

    /** Cancels on-top packages of [number]; each package's result says whether it was cancelled. */
    @POST("packages/cancel")
    suspend fun cancelPackage(@Query("number") number: String, @Body request: CancelCurrentPackageRequest): CancelCurrentPackageResponse

    /** The packages of a product or category, for [number] when signed in. */
    @GET("packages/other")
    suspend fun getOtherPackages(@Query("name") sanitizedName: String, @Query("product") isProduct: Boolean, @Query("number") number: String?): PackageCPCData

    @GET("packages/other/detail")
    suspend fun getOtherPackageDetail(@Query("offeringId") offeringId: String, @Query("pkgCode") pkgCode: String, @Query("number") number: String?): OtherPackageDetailData

    /** Changes the main package of [number]. */
    @POST("packages/change")
    suspend fun changePackage(@Query("number") number: String, @Body request: OtherPackageApplyPackagesRequest): OtherPackageApplyPackagesResponse

    @POST("packages/roaming/country")
    suspend fun getRoamingCountry(@Body request: RoamCountryIsoRequest): RoamCountryIsoResponse

    @GET("packages/roaming/recommend")
    suspend fun getRoamingRecommend(@Query("countryId") countryId: String): List<RoamingRecommendResponse>

    @GET("packages/roaming/packages")
    suspend fun getRoamingPackages(@Query("number") number: String?): RoamingPackagesResponse
}

/** One page of package categories and how many there are in all. */
data class CategoryPage(val items: List<CategoryPackage> = emptyList(), val total: Int = 0)
