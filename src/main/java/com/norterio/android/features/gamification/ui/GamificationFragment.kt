/*
 * Hosts a JavaScript-enabled WebView game screen and connects it to view-model events, dialogs,
 * login and external links. The view model sends game URLs, errors and share requests through
 * observers wired in observeViewModel, and the fragment answers by loading pages or showing
 * dialogs. Activity-scoped dialog view models send confirm, dismiss and close events back through
 * attachObserver. Page links reach openDeepLink, which records reloadPending and lastUrl before
 * leaving the game. onResume then uses those two fields to rebuild the page if the WebView came
 * back empty.
 */
package com.norterio.android.features.gamification.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler

import androidx.appcompat.app.AlertDialog
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.norterio.common.core.domain.analytic.model.QualtricsPropertiesData
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import com.qualtrics.digital.Qualtrics

import java.net.URLEncoder
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import norterio.ActivityViewModel
import norterio.AppLogger
import norterio.ApplicationViewModel
import norterio.BaseFragment
import norterio.CommonDialogArgs
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.FragmentGamificationBinding
import norterio.GamificationFragmentArgs
import norterio.GamificationViewModel
import norterio.Navigation
import norterio.NavigationDestination
import norterio.R
import norterio.RegisterPointSuccessDialog
import norterio.RegisterPointSuccessDialogViewModel
import norterio.ShareCloseConfirmDialogViewModel
import norterio.ShareDialog
import norterio.WebUrlHelper
import norterio.WebViewListener
import norterio.getCurrentLanguage
import norterio.navigateTo
import norterio.observeEvent
import norterio.setupWebView

class GamificationFragment : BaseFragment<GamificationViewModel>() {
    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of this
         * fragment. onResume sets it right before calling reloadPage.
         */
        var pageId: String = ""
    }

    /**
     * Set by every openDeepLink branch that leaves the page. onResume clears it the first time it
     * finds the WebView without a URL.
     */
    private var reloadPending = false
    /**
     * The WebView URL captured just before leaving the game. onResume reads the page id from its
     * path.
     */
    private var lastUrl: String = ""

    private lateinit var binding: FragmentGamificationBinding
    @javax.inject.Inject
    lateinit var navigation: Navigation

    private val args: GamificationFragmentArgs by navArgs()

    /**
     * Scoped to this fragment and built with applicationViewModelFactory, unlike the
     * activity-scoped view models below.
     */
    private val applicationViewModel: ApplicationViewModel by lazy {
        ViewModelProvider(
            this,
            applicationViewModelFactory
        ).get(ApplicationViewModel::class.java)
    }
    private val activityViewModel: ActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ActivityViewModel::class.java)
    }
    /**
     * Obtained from the activity, so a dialog that asks the same activity for this class gets the
     * same instance and can post events back here.
     */
    private val shareCloseViewModel: ShareCloseConfirmDialogViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(ShareCloseConfirmDialogViewModel::class.java)
    }
    private val commonErrorViewModel: CommonErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(CommonErrorDialogFragmentSharedViewModel::class.java)
    }
    private val registerPointViewModel: RegisterPointSuccessDialogViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(RegisterPointSuccessDialogViewModel::class.java)
    }

    override fun initViewModel() {
        val viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(GamificationViewModel::class.java)
        setViewModel(viewModel)
    }

    override fun attachObserver() {
        super.attachObserver()
        // Fires after onActivityResult reports a successful login (request 221), so the game data
        // is refreshed for the newly signed-in user.
        applicationViewModel.loginSuccessEvent.observe(viewLifecycleOwner, Observer<Unit> {
            getViewModel().refresh()
        })

        observeEvent(activityViewModel.url) {
            // An empty activity URL means no specific game page was requested, so the default game
            // is loaded instead.
            if (activityViewModel.url.value as String != "") {
                getViewModel().loadGameUrl(activityViewModel.url.value as String)
            } else {
                getViewModel().loadGame()
            }
        }

        shareCloseViewModel.confirmEvent.observe(viewLifecycleOwner, Observer<Int> {
            // Runs in lifecycleScope, so the delayed reload is dropped if the fragment is
            // destroyed within the 200 ms wait. The Qualtrics call below does not wait for it.
            lifecycleScope.launch {
                delay(200)
                getViewModel().loadGame()
            }
            sendQualtricsProperties()
        })
        shareCloseViewModel.cancelEvent.observe(viewLifecycleOwner, Observer<Int> {
            // Nothing to do when closing is cancelled
        })
        commonErrorViewModel.dismissEvent.observe(viewLifecycleOwner, Observer<Int?> {
            // Only id 500 reloads the game, and 500 is the id that showErrorDialog passes. A
            // dismiss with any other id, or with null, changes nothing.
            if (it == 500)
                getViewModel().loadGame()
        })
        registerPointViewModel.closeEvent.observe(viewLifecycleOwner, Observer<Int> {
            getNavController().popBackStack()
        })
    }

    override fun observeViewModel() {
        with(getViewModel()) {
            // Each view-model event gets its own observer property declared below. Property
            // initializers run at construction, so all of them already exist when this method
            // runs.
            loginRequiredEvent.observe(viewLifecycleOwner, navigationRequestedObserver)
            languageChangedEvent.observe(viewLifecycleOwner, languageObserver)
            gameUrlEvent.observe(viewLifecycleOwner, urlObserver)
            errorMessageEvent.observe(viewLifecycleOwner, titleObserver)
            commonErrorEvent.observe(viewLifecycleOwner, showErrorDialogObserver)
            registerPointEvent.observe(viewLifecycleOwner, urlRequestedObserver)
            failureEvent.observe(viewLifecycleOwner, failureMessageObserver)
            retryEvent.observe(viewLifecycleOwner, retryMessageObserver)
            shareEvent.observe(viewLifecycleOwner, showShareDialogObserver)

        }
    }

    private val navigationRequestedObserver = Observer<Any> {
        val intentPaths = NavigationDestination.Login()
        // Request code 221 is the one that onActivityResult checks to confirm login success.
        navigation.navigate(requireActivity(), this, 221, intentPaths)
    }

    private val languageObserver = Observer<Any> {
        getViewModel().language.value = context?.getCurrentLanguage()
    }

    private val urlObserver = Observer<String> {
        // Loads the current value of gameUrlEvent, not the value passed to the observer.
        binding.gamificationWebview.loadUrl(getViewModel().gameUrlEvent.value as String)
    }

    private val titleObserver = Observer<String> {
        val title = getViewModel().errorMessageEvent.value
        title?.let {
            showErrorDialog(title)
        }
    }

    private val showShareDialogObserver = Observer<Any> {
        ShareDialog.newInstance()
            .show(childFragmentManager, ShareDialog::class.java.simpleName)
    }

    private val showErrorDialogObserver = Observer<String> {
        showCommonDialog(
            context?.getString(R.string.server_error_title) ?: "",
            context?.getString(R.string.server_error_message) ?: "",
            context?.getString(R.string.server_error_button) ?: "",
            502
        )
    }

    private val urlRequestedObserver = Observer<Any> {
        // The value is cast to String, so registerPointEvent must hold a String whenever it fires.
        val shareUrl = getViewModel().registerPointEvent.value as String
        showShareCloseDialog(shareUrl)
    }

    private val failureMessageObserver = Observer<Any> {
        val message = context?.getString(R.string.failure_message)
        message?.let {
            showErrorDialog(message)
        }
    }

    private val retryMessageObserver = Observer<String> {
        val message = context?.getString(R.string.retry_message)
        message?.let {
            showErrorDialog(message)
        }
    }

    private val webViewCallback = object : WebViewListener {
        // A null request loads an empty string rather than being skipped.
        override fun loadUrl(request: String?) {
            binding.gamificationWebview.loadUrl(request ?: "")
        }

        override fun openDeepLink(request: String?) {
            val uri = Uri.parse(request)
            // The host is compared case-insensitively, so "openurl" and "OPENURL" take the same
            // branch.
            if (uri.host?.equals("OpenUrl", true) == true) {
                val url = uri.getQueryParameter("url")!!
                val browserOpen = uri.getQueryParameter("inapp")
                // inapp=0 opens the link outside the app
                if (!browserOpen.isNullOrBlank() && uri.getQueryParameter("inapp").equals("0")) {
                    setReloadPending(true)
                    setLastUrl(binding.gamificationWebview.url ?: "")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(intent)
                } else {
                    setReloadPending(true)
                    setLastUrl(binding.gamificationWebview.url ?: "")
                    openUrl(url, null)
                }
            } else if (uri.host?.equals("gamesterm", true) == true || uri.host?.equals("gamesterms", true) == true) {
                val url = uri.getQueryParameter("url")!!
                val lang = uri.getQueryParameter("lang")
                var title: String? = ""
                if (!lang.isNullOrBlank()) {
                    val urls = uri.getQueryParameter("url")
                    if (!urls.isNullOrBlank()) {
                        // Any lang other than TH, compared case-insensitively, gets the English
                        // title. For example, lang=th gives the Thai title and lang=EN gives the
                        // English one.
                        if (uri.getQueryParameter("lang").equals("TH", true)) {
                            title = context?.getString(R.string.terms_title_th) ?: ""
                        } else {
                            title = context?.getString(R.string.terms_title_en) ?: ""
                        }
                        setReloadPending(true)
                        setLastUrl(binding.gamificationWebview.url ?: "")
                        val urlSelect = URLEncoder.encode(title, "UTF8")
                        openUrl(URLEncoder.encode(url, "UTF-8"), urlSelect)
                    }
                }
            } else {
                // Any other host is handed to the system as an ACTION_VIEW intent for the whole
                // URI. If the fragment has no context, it returns after the reload state has
                // already been recorded.
                setReloadPending(true)
                setLastUrl(binding.gamificationWebview.url ?: "")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val context: Context = context ?: return
                context.startActivity(intent)
            }
        }
    }

    private fun openUrl(shareUrl: String?, titles: String?) {
        // Wraps the target URL and optional title into an in-app web view URL, then navigates to
        // it as a deep link.
        val consentUrl = WebUrlHelper.buildWebViewUrl(shareUrl, titles)
        getNavController().navigateTo(Uri.parse(consentUrl))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK leaves the game screen, whatever the request code was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 221) {
                applicationViewModel.notifyLoginSuccess()
            }
        } else {
            getNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGamificationBinding.inflate(inflater)
        getViewModel().apply {
            // The args are passed to the view model before it is bound, so binding expressions see
            // the initialised arguments.
            setArgs(args)
            binding.setViewModel(this)
        }
        binding.apply {
            // Needed so LiveData used in binding expressions updates only while the view is alive.
            lifecycleOwner = viewLifecycleOwner
        }
        // JavaScript is required for the gamePause() call in pauseGame and for the WebViewJS
        // bridge added in onViewCreated.
        binding.gamificationWebview.settings.javaScriptEnabled = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView(
            binding.gamificationWebview,
            requireContext().applicationContext.cacheDir.toString(),
            ::startLoading,
            ::stopLoading,
            ::sslError,
            webViewCallback
        )
        // Page JavaScript can reach this fragment under the name WebViewJS. On API 17 and above,
        // only methods marked @JavascriptInterface can be called from the page.
        binding.gamificationWebview.addJavascriptInterface(this, "WebViewJS")
        binding.gamificationWebview.setOnKeyListener(::onKeyBack)
    }


    private fun onKeyBack(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Back-key events on the WebView return true, so they are consumed and the WebView's own
        // history is not walked. Other keys return false and pass through.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                return true
            }
            else -> false
        }

    }

    fun setReloadPending(isReload: Boolean) {
        reloadPending = isReload
    }

    fun setLastUrl(url: String) {
        lastUrl = url
    }

    private fun pauseGame() {

        // evaluateJavascript exists from API 19 (KitKat) onward. Older devices run the same
        // function through a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.gamificationWebview.evaluateJavascript("gamePause()", null)
        } else {
            binding.gamificationWebview.loadUrl("javascript:gamePause()")
        }
    }

    override fun onPause() {
        super.onPause()
        // Tells the page to pause each time the fragment leaves the foreground.
        pauseGame()
    }

    override fun onResume() {
        super.onResume()
        // Reload the last game page when the WebView lost its state while another screen was open
        if (reloadPending && binding.gamificationWebview.url == null) {
            reloadPending = false
            if (lastUrl != "") {
                pageId = Uri.parse(lastUrl).path?.split("/")!![1]
                getViewModel().reloadPage()
            }
        }
    }

    private fun showCommonDialog(
        title: String,
        desc: String,
        btnText: String,
        id: Int
    ) {
        // The id travels with the dialog arguments. The server-error dialog uses 502, which is
        // different from the 500 used by showErrorDialog.
        val args = CommonDialogArgs(title, desc, 0, 0, btnText, imageRes = 0, id = id, cancelable = true).toBundle()
        getNavController().navigate(R.id.action_to_common_dialog, args)
    }

    private fun startLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun sendQualtricsProperties() {
        try {
            // Takes the first configured locale and upper-cases it, so "en_US" becomes "EN_US".
            val language =
                ConfigurationCompat.getLocales(requireContext().resources.configuration).get(0)
                    .toString().uppercase(Locale.getDefault())
            // All properties are set before evaluateIntercept runs, so the intercept is evaluated
            // with these values in place.
            Qualtrics.instance().properties.setString(QualtricsPropertiesData.LANGUAGE.value,
                language)
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.N_TYPE.value,
                getViewModel().userInfo?.networkType
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.EVENT.value,
                "quit"
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.SCREEN_NAME.value,
                "gamification"
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.PRIVATE_2.value,
                getViewModel().privateId.value?.privateid
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.SEGMENT.value,
                getViewModel().getSegment(requireContext())
            )


            AppLogger.d("privateId ${getViewModel()}.userInfo?.privateId")
            AppLogger.d("privateId ${getViewModel()}.userInfo?.privateId")
            AppLogger.d("privateId ${getViewModel()}.userInfo?.userProfile.numberData.privilegeType.toString()")


            AppLogger.d("OK :---------- Qualtrics ------------")
            AppLogger.d(
                "OK : Qualtrics setString ${QualtricsPropertiesData.LANGUAGE.value} : $language"
            )
            AppLogger.d(
                "OK : Qualtrics setString ${QualtricsPropertiesData.N_TYPE.value} : ${getViewModel().userInfo?.networkType}"
            )
            AppLogger.d(
                "OK : Qualtrics setString ${QualtricsPropertiesData.SCREEN_NAME.value} : gamification"
            )
            AppLogger.d(
                "OK : Qualtrics setString ${QualtricsPropertiesData.EVENT.value} : quit"
            )
            AppLogger.d(
                "OK : Qualtrics setString ${QualtricsPropertiesData.PRIVATE_2} : ${getViewModel().privateId.value?.privateid.toString()}"
            )
            AppLogger.d(
                "OK : Qualtrics setString ${QualtricsPropertiesData.SEGMENT.value} :  ${getViewModel().getSegment(requireContext())}"
            )
            AppLogger.d("OK :---------- Qualtrics ------------")

            // Taken now: the result may come once this fragment has no context.
            val hostActivity = requireActivity()
            // The callback may arrive later. The intercept is displayed only when the evaluation
            // passes.
            Qualtrics.instance().evaluateIntercept("SI_INTERCEPT_ID_PLACEHOLDER") { result ->
                AppLogger.d("OK : evaluateProject ${result.interceptID}: ${result.passed()}")
                if (result.passed()) {
                    Qualtrics.instance().displayIntercept(hostActivity, result.interceptID)
                    AppLogger.d("OK : evaluateProject ${result.interceptID}: ${result.interceptID}")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sslError(
        sslErrorHandler: SslErrorHandler,
        sslError: SslError?
    ) {
        // Cancelling aborts the load of the page that has the certificate problem. The dialog
        // below only explains why.
        sslErrorHandler.cancel()
        var message = "SSL Certificate error."
        // Maps the primary error to a message. Any code not listed keeps the generic "SSL
        // Certificate error." text.
        when (sslError!!.primaryError) {
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
            SslError.SSL_EXPIRED -> message = "The certificate has expired."
            SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
            SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
        }
        val alertDialog = AlertDialog.Builder(requireActivity())
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton(
            "ok"
        ) { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
        val dialog = alertDialog.create()
        dialog.show()
    }

    private fun showErrorDialog(errorMessage: String) {
        // Uses id 500, so dismissing this dialog triggers the game reload in attachObserver.
        CommonErrorDialogFragment.create(500, errorMessage)
            .show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    private fun showShareCloseDialog(pageId: String) {
        // Calls resetRegisterPoint on the view model before showing the success dialog. The pageId
        // parameter is not read.
        getViewModel().resetRegisterPoint()
        RegisterPointSuccessDialog.newInstance()
            .show(childFragmentManager, RegisterPointSuccessDialog::class.java.simpleName)
    }

}
