/*
 * Sets up the application process. It fixes the app locale as the base context attaches, builds
 * the dependency graph, and serves injected members such as the activity injector and image
 * loader. In onCreate it runs the initializers, the remote-config fetch and the notification
 * setup. All locale work goes through one LocaleManager: attachBaseContext sets and wraps the base
 * context, getApplicationContext wraps each returned context, and onConfigurationChanged refreshes
 * the locale. The @Inject fields are lateinit, so reading any of them before injection has filled
 * it throws.
 */
package com.norterio.android

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.adobe.mobile.Config
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.norterio.android.notification.NotificationHelper
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.util.WebKitCookieJar
import java.util.Locale
import javax.inject.Inject
import dagger.android.AndroidInjector as ComponentInjector
import dagger.android.DispatchingAndroidInjector as DispatchingComponentInjector
import dagger.android.HasAndroidInjector as AndroidInjectorHost
import norterio.ActivityLifecycleTracker
import norterio.AppImageLoader
import norterio.CoreInitializer
import norterio.DaggerAppComponent
import norterio.ImageLoaderHost
import norterio.InjectableApplication
import norterio.LocaleManager
import norterio.ServicesInitializer
import norterio.ToolingInitializer

open class NorteRioApplication :
    InjectableApplication(),
    AndroidInjectorHost,
    ImageLoaderHost
{

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var androidInjector: DispatchingComponentInjector<Any>

    override fun androidInjector(): ComponentInjector<Any> {
        return androidInjector
    }

    override fun applicationInjector(): ComponentInjector<NorteRioApplication> {
        // Builds the graph with this application and getApplicationContext(), which here returns
        // the locale-wrapped context.
        return DaggerAppComponent
            .builder()
            .application(this)
            .context(applicationContext)
            .build()
    }

    @Inject
    lateinit var webKitCookieJar: WebKitCookieJar

    @Inject
    lateinit var imageLoader: AppImageLoader

    override fun newImageLoader(): AppImageLoader {
        return imageLoader
    }

    private val localeManager = LocaleManager()

    override fun getApplicationContext(): Context {
        val context = super.getApplicationContext()
        return localeManager.wrapApplicationContext(context)
    }

    override fun attachBaseContext(base: Context) {
        val languageCode = Locale.getDefault().language
        // Only a device language equal to Language TH, MY or KM keeps its own locale. Every other
        // language code falls back to Language.EN before the wrapped base context is attached.
        when {
            languageCode == Language.TH.value -> {
                localeManager.setLocale(base, Locale(Language.TH.value))
            }
            languageCode == Language.MY.value -> {
                localeManager.setLocale(base, Locale(Language.MY.value))
            }
            languageCode == Language.KM.value -> {
                localeManager.setLocale(base, Locale(Language.KM.value))
            }
            else -> {
                localeManager.setLocale(base, Locale(Language.EN.value))
            }
        }
        super.attachBaseContext(localeManager.wrapBaseContext(base))
    }

    private fun fetchRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Fetches made within 3600 seconds of the last successful one return cached values
            // instead of contacting the server.
            minimumFetchIntervalInSeconds = 3600
        })
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // The fetch result is not used
        }
    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the locale through localeManager after every configuration change, such as a
        // system language switch.
        localeManager.refreshLocale(this)
    }

    override fun onCreate() {
        super.onCreate()
        CoreInitializer.init(this)
        // Registers this object with the process lifecycle so that its @OnLifecycleEvent method
        // gets dispatched.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Receives the locale-wrapped context, because getApplicationContext is overridden.
        Config.setContext(applicationContext)
        ServicesInitializer.init(this)
        fetchRemoteConfig()
        // Runs after super.onCreate(), because notificationHelper is a lateinit @Inject field and
        // must already be set when it is read.
        notificationHelper.setUp()
        Config.setDebugLogging(false)
        ToolingInitializer.init(this)
        registerActivityCallbacks()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onDestroy() {
        webKitCookieJar.sync(this)
    }
}
