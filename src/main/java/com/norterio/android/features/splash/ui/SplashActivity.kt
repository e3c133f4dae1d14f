/*
 * Runs the app's entry screen. It builds the activity-scoped splash view model and maps each of
 * its events to an action: go home, show an update, force-update or retry dialog, or reload data
 * in the current language. onCreate registers those observers before calling checkAppConfig. It
 * also subscribes to messaging topics when PermissionUtils.hasPermission passes, turns a
 * notification payload in the launch extras into a home navigation, and relaunches VIEW intents
 * that carry a URI query parameter. Later intents delivered through onNewIntent take only the
 * deep-link path.
 */
package com.norterio.android.features.splash.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.norterio.common.core.domain.app_config.model.ConfigForceUpdateResponse
import com.norterio.common.core.domain.notification.model.NotificationContent
import javax.inject.Inject
import norterio.ActivityDestination
import norterio.BaseActivity
import norterio.DialogBuilder
import norterio.ForceUpdateDialog
import norterio.LinkResolver
import norterio.LeveledLog
import norterio.Navigation
import norterio.NormalUpdateDialog
import norterio.PermissionUtils
import norterio.SplashViewModel
import norterio.UrlUtils
import norterio.currentLanguage

class SplashActivity : BaseActivity<SplashViewModel>() {
    @Inject
    lateinit var navigation: Navigation

     /**
      * ViewModelProvider keys the instance to this activity, so the same view model is returned
      * across configuration changes.
      */
     override fun initViewModel() {
        with(ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)) { viewModel = this }
    }

    /**
     * Observers are bound to this activity's lifecycle, so events arrive only while it is at least
     * started.
     */
    fun observeViewModel(){
        with(viewModel) {
            navigateToHomeEvent.observe(this@SplashActivity, Observer {
                navigateToHome()
            })
            updateEvent.observe(this@SplashActivity, Observer {
                showUpdateDialog(it)
            })
            retryEvent.observe(this@SplashActivity, Observer {
                showRetryDialog()
            })

            loadDataEvent.observe(this@SplashActivity, Observer {
                loadData()
            })

            forceUpdateEvent.observe(this@SplashActivity, Observer {
                showForceUpdateDialog(it)
            })
        }
    }

    /**
     * Given to the force-update dialog as its close callback, so dismissing that dialog ends the
     * splash screen.
     */
    fun forCloseApp(){
        finish()
    }

    /**
     * Reached from both loadDataEvent and the retry dialog, each time with the language value read
     * fresh.
     */
    fun loadData(){
        viewModel.loadData(currentLanguage().value)
    }

    companion object {
        /**
         * Each entry is subscribed in subscribeToTopics, so adding a topic here subscribes every
         * permitted device to it.
         */
        private val topics = arrayOf("all")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel){
            initialize()
        }
        observeViewModel()
        viewModel.checkAppConfig()
        // Without the permission no topics are subscribed, but notification and deep-link handling
        // below still run.
        if (PermissionUtils.hasPermission(this)) {
            subscribeToTopics()
        }
        // The notification is handled before the deep link, so one launch can start two
        // navigations.
        handleNotification()
        handleDeepLink(intent)
    }

    fun navigateToHome() {
        navigation.navigate(this, ActivityDestination.Home())
    }

    /**
     * Close finishes the activity; retry calls loadData again and leaves further outcomes to the
     * view model's events.
     */
    private fun showRetryDialog() {
        DialogBuilder.Builder(supportFragmentManager)
            .onClose(
                {
                    finish()
                }
            )
            .onRetry(
                {
                    loadData()
                })
            .build()
            .show()
    }

    private fun showForceUpdateDialog(configForceUpdate : ConfigForceUpdateResponse) {
        ForceUpdateDialog.newInstance(::forCloseApp,configForceUpdate)
            .show(
                supportFragmentManager,
                ForceUpdateDialog::class.java.simpleName
            )
    }

    private fun showUpdateDialog(configForceUpdate : ConfigForceUpdateResponse) {
        // Unlike the force-update dialog, this one gets navigateToHome, so the user can still
        // continue into the app.
        NormalUpdateDialog.newInstance(::navigateToHome,configForceUpdate)
            .show(
                supportFragmentManager,
                NormalUpdateDialog::class.java.simpleName
            )
    }

    /* --- handle notifications --- */

    private fun subscribeToTopics() {
        // Auto-init is switched on before the token is requested; the token is only written to the
        // debug log.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true)

        //Get instance ID token
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LeveledLog.error(task.exception)
                return@addOnCompleteListener
            }

            if (task.result != null) {
                val token = task.result!!.token
                LeveledLog.debug("FIREBASE_MESSAGING TOKEN : %s", token)
            }
        }

        for (topic in topics) {
            // Each topic subscribes on its own; a failure is logged and not retried.
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    LeveledLog.error(task.exception)
                    return@addOnCompleteListener
                }

                LeveledLog.debug("FIREBASE_MESSAGING subscribeToTopic : SUCCESS")
            }
        }
    }

    private fun handleNotification() {
        val extras = intent.extras
        if (extras != null) {
            val notificationContent =
                extras.get("com.norterio.android.notification.key_notification_content")
            if (notificationContent != null) {
                val notificationContentObj = notificationContent as NotificationContent
                var deepLinkUrl = notificationContentObj.getAvailableLink()
                if (deepLinkUrl != null) {
                    // A link with openAppToApp is replaced by its URI query value, e.g. a query
                    // URI=page yields page; with no URI value the original link stays.
                    if (deepLinkUrl.contains("openAppToApp")) {
                        val deepLinkUri = Uri.parse(deepLinkUrl)
                        val deeplinkUrl = deepLinkUri.getQueryParameter("URI")
                        if (deeplinkUrl != null) {
                            deepLinkUrl = deeplinkUrl
                        }
                    }

                    // The view model hears of the opened notification before resolution, even if
                    // navigation later throws.
                    viewModel.onNotificationOpened(notificationContentObj)

                    try {
                        val linkResolver = LinkResolver()
                        val destinationString = linkResolver.resolve(deepLinkUrl)
                        // A null resolution falls back to an empty string, which buildUrl still
                        // combines with the message.
                        var outputUri = ""
                        if (destinationString != null) {
                            outputUri = destinationString
                        }

                        outputUri = UrlUtils.buildUrl(
                            outputUri,
                            notificationContentObj.message
                        )

                        navigation.navigate(
                            this@SplashActivity,
                            ActivityDestination.Home(outputUri)
                        )
                    } catch (e: Exception) {
                        // Any exception from resolving, building the URL or navigating is only
                        // printed, and the splash flow goes on.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun handleDeepLink(intent: Intent) {
        val action = intent.action
        val data = intent.data
        if (Intent.ACTION_VIEW == action) {
            //handle URI
            if (data != null) {
                // Query names are case-sensitive, so URI and uri are checked separately; if both
                // are present, two activities are started.
                var deepLinkUrl = data.getQueryParameter("URI")
                if (deepLinkUrl != null) {
                    if (!deepLinkUrl.startsWith("norterio://")) {
                        deepLinkUrl = "norterio://$deepLinkUrl"
                    }
                    val intentOpenApp = Intent(parseDeepLinkIntent(deepLinkUrl))
                    startActivity(intentOpenApp)
                }
            }
            //handle uri
            if (data != null) {
                var deepLinkUrl = data.getQueryParameter("uri")
                if (deepLinkUrl != null) {
                    if (!deepLinkUrl.startsWith("norterio://")) {
                        deepLinkUrl = "norterio://$deepLinkUrl"
                    }
                    val intentOpenApp = Intent(parseDeepLinkIntent(deepLinkUrl))
                    startActivity(intentOpenApp)
                }
            }
        }
    }

    private fun parseDeepLinkIntent(deepLinkUrl: String): Intent {
        // The parsed intent gets the BROWSABLE category and has its component and selector
        // cleared, so it resolves only by action, data and category. Masking with the inverse
        // removes the four URI-grant flags and keeps every other flag bit.
        val parsed = Intent.parseUri(deepLinkUrl, 0)
        parsed.addCategory(Intent.CATEGORY_BROWSABLE)
        parsed.component = null
        parsed.selector = null
        parsed.flags = parsed.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        return parsed
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only deep links are handled here, not notification extras.
        handleDeepLink(intent)
    }
}
