package norterio

import com.norterio.common.core.domain.app_config.model.ConfigForceUpdateRequest
import com.norterio.common.core.domain.app_config.model.ConfigForceUpdateResponse
import javax.inject.Inject
import javax.inject.Singleton

/** The app's settings on the server. */
@Singleton
class AppConfigRepository @Inject constructor(private val service: StartApiService) {

    suspend fun getConfigForceUpdate(language: String): ConfigForceUpdateResponse =
        service.getConfigForceUpdate(ConfigForceUpdateRequest(language))
}
