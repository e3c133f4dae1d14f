/*
 * Runs the OTP confirmation screen for linking a partner member, driven by its navigation
 * arguments and `PartnerPointVerifyOtpViewModel`. `onCreateView` seeds the view model with the
 * arguments and binds it to the layout, and `onViewCreated` reports the screen as shown.
 * `setupAction` then reacts to view model events: a timer value starts the countdown, a
 * confirmation opens a success dialog with request code 202, and errors open an info dialog. When
 * the activity-scoped completion view model reports 202, the screen either opens a web view or
 * pops back to the list or QR screen. `onDestroyView` clears view model state for the same OTP
 * reference.
 */
package com.norterio.android.features.loyalty.ui.partner_point.verify_member

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.net.Uri
import androidx.core.os.ConfigurationCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.loyalty.ui.partner_point.PartnerPointFragment
import com.norterio.common.core.domain.home.model.HomeAunJaiMessage
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerResponse
import norterio.BaseFragment
import norterio.CompleteDialogFragment
import norterio.FragmentPartnerPointVerifyOtpBinding
import norterio.InfoDialogFragment
import norterio.OtpConfig
import norterio.PartnerPointCompleteDialogFragmentSharedViewModel
import norterio.PartnerPointCrossDialogFragmentSharedViewModel
import norterio.PartnerPointVerifyOtpFragmentArgs
import norterio.PartnerPointVerifyOtpViewModel
import norterio.R
import norterio.UrlUtils
import norterio.observe
import java.net.URLEncoder
import java.util.Locale

class PartnerPointVerifyOtpFragment : BaseFragment<PartnerPointVerifyOtpViewModel>() {

    /**
     * Assigned in `onCreateView`, so any code that reads it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: FragmentPartnerPointVerifyOtpBinding

    private val args: PartnerPointVerifyOtpFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so every fragment of that activity that asks for this class gets the
     * same instance; its events reach this screen through that sharing.
     */
    private val completeSharedViewModel: PartnerPointCompleteDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PartnerPointCompleteDialogFragmentSharedViewModel::class.java)
    }
    private val crossSharedViewModel: PartnerPointCrossDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PartnerPointCrossDialogFragmentSharedViewModel::class.java)
    }

    override fun registerViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PartnerPointVerifyOtpViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPartnerPointVerifyOtpBinding.inflate(inflater)
        // Must run after the inflate above, because `setupAnnouncement` writes into the binding's
        // views.
        args.customer?.let { setupAnnouncement(it) }
        // `apply` returns the view model itself, so the same seeded instance is handed to the
        // binding.
        viewModel.apply {
            initAction(args)
            setOtpPhone(args.customerPhone)
            setOtpRef(args.otpRef)
            setMerchant(args.linkMerchantGroup)
        }.also { binding.setViewModel(it) }
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear(args.otpRef)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDescription()
    }

    // Counts down the time left on the OTP, measured from the given start time.
    private fun startCountDown(startTime: Long) {
        // The view model records the current time, but the duration comes from the passed value.
        // For example, a countdown of 60000 ms with a startTime of 15000 runs for 45000 ms and
        // ticks every second.
        viewModel.setOtpStartTime(System.currentTimeMillis())
        viewModel.isCountingDown.value = true
        val remaining = OtpConfig.countdownMillis() - startTime
        viewModel.setCountDownTimer(object : CountDownTimer(remaining, 1000L) {
            override fun onFinish() {
                viewModel.isCountingDown.value = false
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 44500 ms left shows as "44".
                viewModel.countdownText.value = (millisUntilFinished / 1000).toString()
            }
        }.start())
    }

    /**
     * The QR flow puts the response in the QR entry's saved state under "dataPartner" before
     * popping back to it. `getBackStackEntry` throws `IllegalArgumentException` if that entry is
     * not on the back stack.
     */
    private fun navigateWithPartnerPoint(response: ConfirmAddPartnerResponse) {
        if (args.fromQr) {
            val itemId = R.id.nav_partner_point_qr
            findNavController().run {
                getBackStackEntry(itemId).savedStateHandle.set(
                    "dataPartner",
                    response
                )
                // If the entry cannot be reached, the code falls back to the flow's root
                // destination.
                if (popBackStack(itemId, false))
                    popBackStack(itemId, false)
                else
                    popBackStack(R.id.nav_partner_point_qr_root, false)
            }
        } else {
            val itemId = R.id.nav_partner_point_list
            // The partner page reloads the number's partners (the Add list leaves out those added).
            PartnerPointFragment.requestRefresh(true)
            findNavController().run {
                if (popBackStack(itemId, false))
                    popBackStack(itemId, false)
                else
                    popBackStack(R.id.nav_partner_point_root, false)
            }
        }
    }

    /**
     * The trimmed URL is form-encoded as UTF-8 (spaces become '+') before `UrlUtils.build` wraps
     * it in the deep link.
     */
    private fun navigateWebView(url: String) {
        val encodedUrl = URLEncoder.encode(
            url.trim(),
            "UTF-8"
        )
        findNavController().navigate(
            Uri.parse(
                UrlUtils.build(encodedUrl)
            )
        )
    }

    override fun setupAction() {
        super.setupAction()
        observe(viewModel.otpConfirm) {
            val value = it as String
            showSuccessDialog(
                getString(R.string.partner_point_confirm_success),
                String.format(
                    resources.getString(R.string.partner_point_des_confirm_success),
                    value,
                    value
                )
            )
        }
        // A null timer counts as 0, which gives the full countdown length.
        observe(viewModel.partnerPointTimer) {
            startCountDown(it ?: 0L)
        }
        observe(viewModel.connectPartnerDialogMessage) {
            showInfoDialog(it as String)
        }
        // The event's payload is ignored, and the same generic message is always shown.
        observe(viewModel.errorEvent) {
            showInfoDialog(getString(R.string.error_message_generic))
        }
        observe(completeSharedViewModel.partnerPointEventCompleteAction) {
            // 202 matches the request code that `showSuccessDialog` gives the complete dialog;
            // other codes are ignored. Nothing happens if no confirm response is held.
            if (it == 202) {
                viewModel.confirmAddPartnerResponse.value?.let { data ->
                    if (viewModel.getUrlPartnerPointAction() != null) {
                        // The OTP is saved and the replace flag is set before leaving for the web
                        // view. If an action exists but its url is null, nothing happens at all.
                        viewModel.getUrlPartnerPointAction()?.url?.let { url ->
                            viewModel.saveConfirmedOtp()
                            PartnerPointFragment.partnerPointReplaceFragment = true
                            navigateWebView(url)
                        }
                    } else {
                        navigateWithPartnerPoint(data)
                    }
                }
            }
        }
        observe(crossSharedViewModel.partnerPointEventCrossAction) { }
    }

    private fun setupAnnouncement(customer: HomeAunJaiMessage) {
        val config = ConfigurationCompat.getLocales(
            context?.resources!!.configuration
        )
        // Only the language part is compared. For example, "en_US" becomes "EN".
        val text = when (config.get(0)?.language.toString().uppercase(Locale.getDefault())) {
            "EN" -> customer.messageEN?.takeIf { it.isNotEmpty() }
            "KM" -> customer.messageKM?.takeIf { it.isNotEmpty() }
            "MY" -> customer.messageMM?.takeIf { it.isNotEmpty() }
            "TH" -> customer.messageTH?.takeIf { it.isNotEmpty() }
            else -> null
        }
        // A locale outside the four listed, or an empty message, hides the announcement. For
        // example, "fr" maps to null.
        binding.layoutAnnouncement.isVisible = text != null
        if (text != null) {
            binding.announcementText.text = text
        }
    }

    /**
     * The observer in `setupAction` only acts on code 202, so this dialog's 505 triggers nothing
     * here.
     */
    private fun showInfoDialog(message: String) {
        InfoDialogFragment.newInstance(
            505,
            message
        ).show(childFragmentManager, InfoDialogFragment::class.java.simpleName)
    }

    private fun showSuccessDialog(title: String, body: String) {
        CompleteDialogFragment.newInstance(
            202,
            title,
            body
        ).show(childFragmentManager, CompleteDialogFragment::class.java.simpleName)
    }

    private fun showDescription() {
        // The screen is reported by OTP reference, the same key that `onDestroyView` clears.
        viewModel.onOtpScreenShown(args.otpRef)
        val otp = args.displayPhone
        // The display phone fills both placeholders of the description string.
        binding.otpDescription.text = String.format(
            resources.getString(R.string.partner_point_des_otp_confirm),
            otp,
            otp
        )
    }

    companion object
}
