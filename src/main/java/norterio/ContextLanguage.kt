package norterio

import android.content.Context
import com.norterio.common.core.domain.shared.model.Language

/** The language the context's resources are shown in (the app's chosen locale). */
fun Context.getLanguage(): Language = Language.from(resources.configuration.locales[0].language)
