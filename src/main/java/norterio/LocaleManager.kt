package norterio

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app's language: [setLocale] chooses it, the wrap functions give a context whose
 * resources use it, [refreshLocale] applies it again after a configuration change.
 */
class LocaleManager {

    var locale: Locale = Locale.getDefault()
        private set

    fun setLocale(context: Context, locale: Locale) {
        this.locale = locale
        Locale.setDefault(locale)
    }

    fun wrapBaseContext(base: Context): Context = wrap(base)

    fun wrapApplicationContext(context: Context): Context = wrap(context)

    @Suppress("DEPRECATION")
    fun refreshLocale(context: Context) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private fun wrap(context: Context): Context {
        if (context.resources.configuration.locales[0] == locale) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
