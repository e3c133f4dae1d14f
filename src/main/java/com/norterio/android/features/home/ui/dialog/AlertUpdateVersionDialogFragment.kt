/*
 * Shows an update-version prompt as a dialog and reacts to the view model's dismiss and open-store
 * events. newInstance stores a tag in the arguments, and onCreateView binds the layout and passes
 * that tag to the view model. observeEvents listens to dismissEvent, which closes the dialog, and
 * to openStoreEvent. That second event sends the user to Google Play or AppGallery, depending on
 * which services the device reports.
 */
package com.norterio.android.features.home.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import norterio.AlertUpdateVersionDialogBinding
import norterio.AlertUpdateVersionDialogViewModel
import norterio.BaseDialogFragment
import norterio.PermissionUtils

class AlertUpdateVersionDialogFragment : BaseDialogFragment<AlertUpdateVersionDialogViewModel>() {

    companion object {
        fun newInstance(tagTabMenu: String) =
            AlertUpdateVersionDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreateView.
                    putString("update_version_tag_app", tagTabMenu)
                }
            }
    }

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AlertUpdateVersionDialogBinding

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    // Prefers Google Play; on Huawei devices without Google services opens AppGallery instead
    private fun openAppStore() {
        // The dialog is dismissed before any store check. If neither service check passes, the
        // dialog closes and no store opens.
        dialog?.dismiss()
        when {
            context?.let { PermissionUtils.isGooglePlayServicesAvailable(it) } == true -> {
                openPlayStore()
            }
            context?.let { PermissionUtils.isHuaweiServicesAvailable(it) } == true -> {
                // This branch is reached only when the Google Play check has already failed.
                // AppGallery then opens only if Build.BRAND is exactly "HUAWEI", and the
                // comparison is case-sensitive.
                when {
                    (context?.let { PermissionUtils.isGooglePlayServicesAvailable(it) } == true)
                            && (Build.BRAND == "HUAWEI") -> {
                        openPlayStore()
                    }
                    else -> {
                        when {
                            (context?.let { PermissionUtils.isHuaweiServicesAvailable(it) } == true)
                                    && (context?.let { PermissionUtils.isGooglePlayServicesAvailable(it) } == false)
                                    && (Build.BRAND == "HUAWEI") -> {
                                openAppGallery()
                            }
                        }
                    }
                }
            }
        }
    }

    fun openAppGallery() {
        try {
            //this will open app gallery url
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://appgallery.huawei.com/app/YOUR_APP_ID")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://appgallery.huawei.com/app/YOUR_APP_ID")
                )
            )
        }
    }

    /**
     * Nothing happens when the fragment has no activity. Otherwise the market: URI is tried first,
     * and it needs an installed app that handles that scheme. If none does, the web page for the
     * same package name is opened instead.
     */
    fun openPlayStore() {
        val appPackageName = activity?.packageName // getPackageName() from Context or Activity object
        appPackageName?.let {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$it")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$it")
                    )
                )
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets only the bound layout's own background show. The
        // width is stretched to the screen and the height follows the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The size is applied again once the dialog is shown, so the full-width layout also holds
        // after the window is attached.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlertUpdateVersionDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Passes null when the fragment was created without newInstance or without the tag
        // argument.
        viewModel.setVersionTag(arguments?.getString("update_version_tag_app"))
        return binding.root
    }

    override fun observeEvents() {
        super.observeEvents()
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            dismissDialog()
        }
        viewModel.openStoreEvent.observe(viewLifecycleOwner) {
            openAppStore()
        }
    }

    override fun initViewModel() {
        // The owner is the activity, so the same view model instance is shared with other users of
        // that activity and survives this dialog being dismissed.
        viewModel = ViewModelProvider(requireActivity()).get(AlertUpdateVersionDialogViewModel::class.java)
    }

}
