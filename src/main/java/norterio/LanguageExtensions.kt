package norterio

import android.content.Context
import com.norterio.common.core.domain.shared.model.Language

/** The language the app shows: that of the context's resources, English when it is none of the app's. */
fun Context.currentLanguage(): Language = Language.from(resources.configuration.locales[0].language)

fun Context.getCurrentLanguage(): Language = currentLanguage()

fun Context.getLanguage(): Language = currentLanguage()
