/*
 * Shows a redeem code screen whose starting state arrives in navigation arguments and is pushed
 * into a fragment-scoped view model when the view is built. Data binding then renders from the
 * view model. Events from the view model trigger the side effects: going back, copying a code to
 * the clipboard, opening a url in another app, and a delayed retry. The window is marked secure on
 * every resume and cleared when the fragment is destroyed.
 */
package com.norterio.android.features.redeem.redeemcode

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import norterio.BaseFragment2
import norterio.RedeemCodeBinding
import norterio.RedeemCodeFragmentViewModel
import norterio.RedeemCodeUiState
import norterio.observe
import norterio.runDelayed

class RedeemCodeFragment : BaseFragment2<RedeemCodeFragmentViewModel>() {
    private lateinit var binding: RedeemCodeBinding
    private val uiState by navArgs<RedeemCodeUiState>()

    /**
     * Each observer ties one view model event to a fragment action.
     */
    override fun observeEvents() {
        super.observeEvents()
        viewModel.apply {
            observe(backEvent()) { navController.C() }
            observe(copyEvent(), ::copyToClipboard)
            observe(openUrlEvent(), ::openUrl)
            observe(retryEvent()) { scheduleRetry() }
        }
    }

    override fun initViewModel() {
        // Scoped to this fragment and built by viewModelFactory, so the instance lasts as long as
        // this fragment does.
        viewModel = ViewModelProvider(this, viewModelFactory)[RedeemCodeFragmentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RedeemCodeBinding.inflate(inflater)
        viewModel.apply {
            // Runs on every view creation. Coming back from the back stack re-creates the view,
            // which resets the state to the navigation arguments and drops any later state.
            uiStateData().setValue(uiState)
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            // A software layer makes these views draw on the CPU into an off-screen bitmap instead
            // of using hardware acceleration.
            binding.layoutSuccess.fontAsset.setLayerType(
                /* layerType = */ View.LAYER_TYPE_SOFTWARE,
                /* paint = */ null,
            )
            binding.layoutGraceSuccess.fontAssetSuccess.setLayerType(
                /* layerType = */ View.LAYER_TYPE_SOFTWARE,
                /* paint = */ null,
            )
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE blocks screenshots and display on non-secure screens. It stays set through
        // onPause and is cleared only in onDestroy.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun scheduleRetry() {
        // Each retry event makes one runDelayed call with 1_000 before viewModel.retry runs.
        runDelayed(1_000) {
            viewModel.retry()
        }
    }

    private fun copyToClipboard(secretCode: String) {
        // If there is no context or no clipboard service, nothing is copied and no toast is shown.
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.let { manager ->
            val clip = ClipData.newPlainText("redeem_code", secretCode)
            manager.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                R.string.copied_to_clipboard,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun openUrl(url: String) {
        val uri = url.toUri()
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        // If no installed app handles the ACTION_VIEW intent, the exception is caught and nothing
        // happens.
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
