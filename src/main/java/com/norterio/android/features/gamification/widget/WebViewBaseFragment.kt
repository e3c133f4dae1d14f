/*
 * Shows a web page inside a full-screen dialog fragment, with a title and a progress bar. The
 * navigation arguments supply the title and URL. onViewCreated configures the WebView through
 * setupWebView and passes it callbacks that show and hide the progress bar and handle certificate
 * errors, then loads the URL. The view model's reloadEvent, observed for the view's lifetime,
 * triggers reload().
 */
package com.norterio.android.features.gamification.widget

import android.app.Dialog
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgsLazy
import norterio.AppNavigator
import norterio.BaseInjectableDialogFragment
import norterio.FragmentWebViewBaseBinding
import norterio.WebViewBaseFragmentArgs
import norterio.WebViewBaseViewModel
import norterio.setupWebView

class WebViewBaseFragment : BaseInjectableDialogFragment<WebViewBaseViewModel>() {

    lateinit var binding: FragmentWebViewBaseBinding

    lateinit var navigator: AppNavigator
    /**
     * Parsed lazily on the first read of args. If the fragment has no arguments Bundle at that
     * point, FragmentArgumentsProvider throws IllegalStateException.
     */
    private val argsDelegate =
        NavArgsLazy(
            WebViewBaseFragmentArgs::class,
            FragmentArgumentsProvider(
                this
            )
        )
    private val args: WebViewBaseFragmentArgs
        get() = argsDelegate.value

    override fun initViewModel() {
        val viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(WebViewBaseViewModel::class.java)
        this.viewModel = viewModel
    }

    private fun reload() = pageController.reload()

    /**
     * Maps the primary error code to a message for the user. It refuses the connection with
     * handler.cancel() so the page does not load, then shows an alert with only a cancel button. A
     * null error throws NullPointerException at the !!.
     */
    private fun sslError(handler: SslErrorHandler, exception: SslError?) {
        val message: String = when (exception!!.primaryError) {
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
            SslError.SSL_EXPIRED -> "The certificate has expired."
            SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
            else -> "SSL Certificate error."
        }
        handler.cancel()

        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(message)
        builder.setNegativeButton("cancel", null)
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    private fun startLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View? {
        binding = FragmentWebViewBaseBinding.inflate(inflater)
        binding.viewModel = viewModel
        // The view lifecycle owner lets LiveData-backed bindings update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then nothing is resized.
        // Otherwise the window is stretched to fill the screen in both directions.
        val dialog = this.dialog
        if (dialog != null) {
            val width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            val height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView: WebView = binding.webviewBase
        val path = requireContext().applicationContext.cacheDir.toString()

        setupWebView(
            webView,
            path,
            this::startLoading,
            this::stopLoading,
            this::sslError,
        )
        binding.titleText.text = args.title

        // PDF files are shown through the Google Docs viewer
        if (args.url.endsWith(".pdf")) {
            // The check is case-sensitive. A URL ending in .pdf is wrapped with the viewer, while
            // one ending in .PDF falls through to the direct load below.
            binding.webviewBase.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + args.url)
        } else {
            binding.webviewBase.loadUrl(args.url)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not add a second reload per event.
        viewModel.reloadEvent.observe(viewLifecycleOwner) { reload() }
    }

    private class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

        override fun invoke(): Bundle {

            val bundle = fragment.arguments

            return bundle ?: throw IllegalStateException(
                "Fragment $fragment has null arguments"
            )
        }
    }
}
