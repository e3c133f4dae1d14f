package norterio

import com.norterio.common.core.domain.app_config.model.ConfigForceUpdateRequest
import com.norterio.common.core.domain.app_config.model.ConfigForceUpdateResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The server calls of the app's start (Retrofit, at the app's server setting). */
interface StartApiService {

    /** The app's update settings: the newest version and whether it is required. */
    @POST("config/force-update")
    suspend fun getConfigForceUpdate(@Body request: ConfigForceUpdateRequest): ConfigForceUpdateResponse

    /** Registers this device's push-notification token. */
    @POST("notification/token")
    suspend fun updateToken(@Body request: Map<String, String>)
}
