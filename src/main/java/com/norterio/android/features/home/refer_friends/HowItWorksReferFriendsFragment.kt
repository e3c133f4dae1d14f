/*
 * Shows the user's referral code, lets them copy and share it, and offers a bottom sheet whose QR
 * image can be saved. Most actions are one-shot events on the view model: a click or data change
 * fires an event, and an observer here calls the matching helper. Saving runs as a chain: the
 * generate button sets Loading and fires the storage-permission event. The permission check then
 * either fires the saved-popup event directly or requests access, and a result for that request
 * fires the same event. That event's observer captures the QR container as a bitmap for the view
 * model. Both lateinit fields are assigned in onCreateView, which must run before any helper that
 * uses them.
 */
package com.norterio.android.features.home.refer_friends

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norterio.android.R
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.Loading
import com.norterio.common.core.domain.home.model.ReferFriendsCodeRespond
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module
import norterio.BaseFragment2
import norterio.FragmentHowItWorksReferFriendsBinding
import norterio.HowItWorksReferFriendsViewModel
import norterio.PermissionUtils
import norterio.TrackingEvent
import norterio.TrackingKeys

class HowItWorksReferFriendsFragment : BaseFragment2<HowItWorksReferFriendsViewModel>() {
    /**
     * Assigned in onCreateView; any helper that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHowItWorksReferFriendsBinding
    /**
     * Set only by setupBottomSheet, so showBottomSheet and hideBottomSheet depend on that call
     * having run.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>



    fun checkOrRequestStoragePermission() {
        // Both READ and WRITE must report granted. With a null context each let yields null, the
        // comparison with true fails, and the request branch runs.
        if (
            context?.let { ctx ->
                PermissionUtils.isPermissionGranted(
                    ctx, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } == true &&
            context?.let { ctx ->
                PermissionUtils.isPermissionGranted(
                    ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } == true
        ) {
            viewModel.onShowSavedPopupEvent.call()
        } else {
            // Request code 952 must match the check in onRequestPermissionsResult, or the
            // saved-popup event is never fired after the dialog.
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 952
            )
        }
    }

    fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.generateQrBottomSheet.root)
        // Lets a user swipe that hides the sheet also clear the binding's sheet-visible flag
        // through hideBottomSheet.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideBottomSheet()
                }
            }
        })
    }

    fun showBottomSheet() {
        // The binding flag and the behavior state are changed together so the layout and the sheet
        // position stay in step.
        binding.setSheetVisible(true)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    fun hideBottomSheet() {
        binding.setSheetVisible(false)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }



    fun saveQrImage() {
        // post defers the capture to a later message, after layout; drawToBitmap throws if the
        // view is not laid out. The bitmap therefore reaches the view model after the two lines
        // below have run.
        binding.generateQrBottomSheet.qrReferContainer.post {
            val bitmap = binding.generateQrBottomSheet.qrReferContainer.drawToBitmap()
            viewModel.setDownloadedQrImage(bitmap)
        }
        // Replaces the Loading state set by the generate button.
        viewModel.uiState.value = HasData
        viewModel.showImageSaveProgressView(5000)
    }

    // Switches the header background and shadow depending on whether the content can still scroll
    fun updateShadow() {
        // canScrollVertically(1) false means the view is at the bottom, and (-1) false means it is
        // at the top. If the content is too short to scroll, both are false; the second block runs
        // last, so the header ends transparent with no shadow.
        if (!binding.scrollView.canScrollVertically(1)) {
            binding.headerLayout.setBackgroundColor(Color.WHITE)
            binding.headerShadow.visibility = View.VISIBLE
        }
        if (!binding.scrollView.canScrollVertically(-1)) {
            binding.headerLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.headerShadow.visibility = View.GONE
        }
    }

    fun updateReferralView(code: String, previewSubtitle: String) {
        binding.codeText.text = code
        // The code text is always updated, but the QR image is regenerated only for a non-empty
        // previewSubtitle, which is also the text encoded.
        if (previewSubtitle.isNotEmpty()) {
            binding.generateQrBottomSheet.qrReferImage.setImageBitmap(
                viewModel.getQrFromText(
                    previewSubtitle,
                    ContextCompat.getColor(requireContext(), R.color.qr_background)
                )
            )
        }
    }

    // === Override some fragment methods ===
    override fun initViewModel() {
        val owner = requireActivity()
        // Scoping to the activity returns the same view model instance to every fragment of that
        // activity that uses this class, so events and referral data are shared and outlive this
        // fragment's view.
        viewModel = ViewModelProvider(owner, viewModelFactory)[HowItWorksReferFriendsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHowItWorksReferFriendsBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Setup must come first because hideBottomSheet uses bottomSheetBehavior; the sheet starts
        // hidden on every view creation.
        setupBottomSheet()
        hideBottomSheet()
        return binding.getRoot()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result with this request code fires the saved-popup event, the same step that runs
        // when both permissions were already granted.
        if (requestCode == 952) {
            viewModel.onShowSavedPopupEvent.call()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onOpenGenerateQRPageEvent()
        // The click goes through onStoragePermissionEvent rather than calling
        // checkOrRequestStoragePermission directly; the observer below does that call.
        binding.generateQrBottomSheet.qrReferGenerateButton.setOnClickListener { v: View? ->
            viewModel.uiState.value = Loading
            viewModel.onStoragePermissionEvent.call()
        }
    }


    // === Observers ===
    override fun observeData() {
        super.observeData()
        viewModel.uiState.observe(viewLifecycleOwner, Observer { })
        // Copies whatever codeText currently shows, which the referCodeLiveData observer keeps up
        // to date.
        viewModel.onCopyCodeEvent.observe(viewLifecycleOwner, Observer { unused ->
            viewModel.copyToClipboard(
                requireContext(),
                binding.codeText.getText().toString())
        })
        viewModel.onShareTrackEvent.observe(viewLifecycleOwner, Observer { unused ->
            trackReferralShare()
        })
        viewModel.onShareCodeEvent.observe(viewLifecycleOwner, Observer { unused ->
            viewModel.referCodeLiveData.getValue()
                ?.let { data -> shareReferralCode(data) }
        })

        viewModel.referCodeLiveData.observe(viewLifecycleOwner, Observer { respond ->
            updateReferralView(
                respond.referralCode.toString(), respond.previewSubtitle.toString()
            )
        })
        viewModel.onStoragePermissionEvent.observe(viewLifecycleOwner, Observer { reasons ->
            checkOrRequestStoragePermission()
        })
        viewModel.onShowSavedPopupEvent.observe(viewLifecycleOwner, Observer { reasons ->
            saveQrImage()
        })
        viewModel.onShowImageSaveProgressViewEvent.observe(viewLifecycleOwner, Observer { reasons ->
            binding.generateQrBottomSheet.qrReferSavedImagePopup.visibility = View.VISIBLE
        })
        viewModel.onHideImageSaveProgressViewEvent.observe(viewLifecycleOwner, Observer { reasons ->
            binding.generateQrBottomSheet.qrReferSavedImagePopup.visibility = View.GONE
        })
        viewModel.onShowBottomSheetEvent.observe(viewLifecycleOwner, Observer { unused ->
            showBottomSheet()
        })
        viewModel.onHideBottomSheetEvent.observe(viewLifecycleOwner, Observer { unused ->
            hideBottomSheet()
        })

        // The header is re-evaluated on every scroll change of the view tree.
        binding.scrollView.getViewTreeObserver()
            .addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
                updateShadow()
            })
    }

    private fun shareReferralCode(respond: ReferFriendsCodeRespond) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, buildShareText(respond))
            // The title is the resource string followed directly by previewSubtitle, with no
            // separator added; the chooser uses previewSubtitle alone as its title.
            putExtra(Intent.EXTRA_TITLE, getString(R.string.refer_friends_share_title) + respond.previewSubtitle)
        }

        startActivity(
            Intent.createChooser(
                shareIntent,
                respond.previewSubtitle
            )
        )
    }

    private fun buildShareText(data: ReferFriendsCodeRespond): String {
        val template = getString(R.string.refer_friends_share_text)
        // Every "{code}" is replaced and the url is appended with no separator; for example,
        // template "Join with {code} at " with code ABC and url u gives "Join with ABC at u".
        return template.replace("{code}", data.referralCode.toString()) + data.url
    }

    private fun trackReferralShare(){
        // Logs the share under the referralShare key with module REFERRAL and message REMARK.
        getTracker().trackEvent(
            TrackingKeys.referralShare,
            TrackingEvent(Module.REFERRAL,Message.REMARK).toMap()
        )
    }

    companion object

}
