package norterio

import com.cylatra.lib.allforone.config.Mobile
import javax.inject.Inject

/** The API key the sign-in stored for the signed-in number; empty before sign-in. */
class GetApiKeyUseCase @Inject constructor() {
    operator fun invoke(): String = Mobile.getApiKey().orEmpty()
}
