/*
 * Shows the SIM-registration step of the eKYC flow and fills its labels in Thai or English, chosen
 * by viewModel.language. onCreateView inflates the binding and resets the view model's state.
 * onViewCreated then adds the scroll listener and the fixed texts, so the binding must exist
 * before it runs. observeEvents sends each view-model event to one of four handlers: navigation, a
 * dialog, a browser intent, or rebinding of the check-result fields. Two activity-scoped view
 * models carry dialog results back: a close result starts a retry, and a navigate event pops back
 * to ekycEntryFragment.
 */
package com.norterio.android.features.ekyc.ui.registersim

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norterio.android.R
import com.norterio.android.features.ekyc.ui.select_language.SelectLanguageFragment
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import norterio.BaseFragment2
import norterio.ConfirmDialogArgs
import norterio.EkycErrorDialogFragment
import norterio.EkycErrorDialogFragmentSharedViewModel
import norterio.FragmentRegisterSimBinding
import norterio.RegisterSimDirections
import norterio.RegisterSimViewModel
import norterio.ShareCloseConfirmDialogViewModel
import norterio.observe

class RegisterSimFragment : BaseFragment2<RegisterSimViewModel>() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRegisterSimBinding

    /**
     * Fetched from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for this class gets the same instance. Being lazy, requireActivity runs only on first
     * use and throws if the fragment is not attached by then.
     */
    val errorViewModel: EkycErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EkycErrorDialogFragmentSharedViewModel::class.java)
    }

    /**
     * Activity-scoped in the same way as errorViewModel, so events posted by another fragment of
     * this activity reach this observer.
     */
    val shareCloseViewModel: ShareCloseConfirmDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShareCloseConfirmDialogViewModel::class.java)
    }

    override fun initViewModel() {
        // Unlike the two shared models, this one is scoped to the fragment and built through
        // viewModelFactory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RegisterSimViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegisterSimBinding.inflate(inflater)
        // Runs on every view inflation, including when the fragment returns from the back stack
        // and its view is rebuilt. Its state therefore starts fresh each time.
        viewModel.resetState()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls read binding and viewModel.language, so they must come after onCreateView.
        setupScrollListener()
        bindTexts()
    }

    override fun observeEvents() {
        super.observeEvents()
        viewModel.cardInfoChangedEvent.observe(viewLifecycleOwner) { onCardInfoChanged(it) }
        viewModel.nextStepEvent.observe(viewLifecycleOwner) { onNextStepEvent(it) }
        viewModel.postpaidPdfEvent.observe(viewLifecycleOwner) { openPostpaidPdf(it) }
        viewModel.closeDialogEvent.observe(viewLifecycleOwner) { onCloseDialogEvent(it) }
        viewModel.cancelDialogEvent.observe(viewLifecycleOwner) { onCancelDialogEvent(it) }

        // Only REQUEST_CODE_CLOSE (500) acts. A null result or another code, such as 505, is
        // ignored. The pendingResume flag is set before retryCallback runs.
        observe(errorViewModel.languageResult) { requestCode: Int? ->
            if (requestCode != null && requestCode == REQUEST_CODE_CLOSE) {
                SelectLanguageFragment.pendingResume = true
                errorViewModel.retryCallback()
            }
        }

        shareCloseViewModel.navigateEvent.observe(viewLifecycleOwner) { onNavigateEvent(it) }
        shareCloseViewModel.unusedEvent.observe(viewLifecycleOwner) { onUnusedEvent(it) }
    }

    private fun onCardInfoChanged(value: Any) {
        bindCheckResult()
    }

    private fun onNextStepEvent(value: Any) {
        navController.navigate(RegisterSimDirections.toNextStep())
    }

    private fun openPostpaidPdf(value: Any) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mobile-operator.example/pdf/postpaid.pdf"))
        startActivity(browserIntent)
    }

    private fun onCloseDialogEvent(code: String) {
        // Any language other than TH falls through to the English label.
        val confirmText = if (viewModel.language == LanguageEkyc.TH) getString(R.string.btn_close_th) else getString(R.string.btn_close_en)
        showCloseDialog(code, confirmText)
    }

    private fun onCancelDialogEvent(value: Any) {
        if (viewModel.language == LanguageEkyc.TH) {
            showConfirmDialog(
                getString(R.string.btn_cancel_th),
                getString(R.string.btn_cancel_yes_th),
                getString(R.string.btn_cancel_no_th),
                REQUEST_CODE_CANCEL
            )
        } else {
            showConfirmDialog(
                getString(R.string.btn_cancel_en),
                getString(R.string.btn_cancel_yes_en),
                getString(R.string.btn_cancel_no_en),
                REQUEST_CODE_CANCEL
            )
        }
    }

    /**
     * The request code is ignored, so every navigateEvent pops to ekycEntryFragment and keeps it
     * (inclusive is false). If that destination is not on the back stack, popBackStack returns
     * false and nothing is popped.
     */
    private fun onNavigateEvent(requestCode: Int?) {
        findNavController().popBackStack(R.id.ekycEntryFragment, false)
    }

    private fun onUnusedEvent(requestCode: Int?) {
    }

    fun setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23. On older devices the toolbar
        // text keeps its initial visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    binding.toolbarText.visibility = View.VISIBLE
                } else {
                    binding.toolbarText.visibility = View.GONE
                }
            }
        }
    }

    fun bindTexts() {
        // Same rule as the dialogs: TH picks Thai, and every other value picks English.
        if (viewModel.language == LanguageEkyc.TH) {
            bindThaiTexts()
        } else {
            bindEnglishTexts()
        }
    }

    fun bindEnglishTexts() {
        binding.toolbarText.text = getString(R.string.register_sim_toolbar_en)
        binding.titleText.text = getString(R.string.register_sim_title_en)
        binding.step1Text.text = getString(R.string.register_sim_step1_en)
        binding.step2Text.text = getString(R.string.register_sim_step2_en)
        binding.cardTypeText.text = getString(R.string.register_sim_card_type_en)
        binding.step3Text.text = getString(R.string.register_sim_step3_en)
        binding.confirmButton.text = getString(R.string.register_sim_confirm_en)
        binding.backButton.text = getString(R.string.register_sim_back_en)
        binding.cancelButton.text = getString(R.string.register_sim_cancel_en)
        binding.noteText.text = getString(R.string.register_sim_note_en)
        binding.hintText.text = getString(R.string.register_sim_hint_en)
        binding.extraText.text = getString(R.string.register_sim_extra_en)
    }

    fun bindThaiTexts() {
        binding.toolbarText.text = getString(R.string.register_sim_toolbar_th)
        binding.titleText.text = getString(R.string.register_sim_title_th)
        binding.step1Text.text = getString(R.string.register_sim_step1_th)
        binding.step2Text.text = getString(R.string.register_sim_step2_th)
        binding.cardTypeText.text = getString(R.string.register_sim_card_type_th)
        binding.step3Text.text = getString(R.string.register_sim_step3_th)
        binding.confirmButton.text = getString(R.string.register_sim_confirm_th)
        binding.backButton.text = getString(R.string.register_sim_back_th)
        binding.cancelButton.text = getString(R.string.register_sim_cancel_th)
        binding.noteText.text = getString(R.string.register_sim_note_th)
        binding.hintText.text = getString(R.string.register_sim_hint_th)
        binding.extraText.text = getString(R.string.register_sim_extra_th)
    }

    /**
     * Overwrites cardTypeText, which bindTexts first set to a label. A null checkResult or
     * cardType leaves that label in place.
     */
    fun bindCheckResult() {
        if (viewModel.checkResult?.cardType != null) {
            // The match ignores case, so "IDCARD" or "IdCard" selects the ID-card text, and any
            // other non-null value selects the other-card text.
            if (viewModel.checkResult?.cardType.equals("idcard", true)) {
                if (viewModel.language == LanguageEkyc.TH) {
                    binding.cardTypeText.text = getString(R.string.card_type_id_card_th)
                } else {
                    binding.cardTypeText.text = getString(R.string.card_type_id_card_en)
                }
            } else {
                if (viewModel.language == LanguageEkyc.TH) {
                    binding.cardTypeText.text = getString(R.string.card_type_other_th)
                } else {
                    binding.cardTypeText.text = getString(R.string.card_type_other_en)
                }
            }
        }

        // When checkResult is null, these fields receive null, which TextView shows as empty text.
        binding.mobileText.text = (viewModel.checkResult?.mobile)
        binding.nameText.text = (viewModel.firstName + " " + viewModel.lastName)
        binding.cardNoText.text = (viewModel.checkResult?.cardNo)
        binding.packageText.text = (viewModel.checkResult?.packageName)
        // If the fragment is detached, context is null and formatAddress is not called, so the
        // field becomes empty.
        binding.locationText.text = (context?.let { viewModel.formatAddress(it) })
    }

    fun showCloseDialog(code: String, okText: String) {
        // Tagged with REQUEST_CODE_CLOSE, the same code the languageResult observer in
        // observeEvents acts on. The null argument sits in the dialog's second parameter.
        EkycErrorDialogFragment.newInstance(
            REQUEST_CODE_CLOSE,
            null,
            code,
            okText
        ).show(childFragmentManager, EkycErrorDialogFragment::class.java.simpleName)
    }

    /**
     * Opened as a navigation destination rather than through childFragmentManager, with its
     * arguments packed into a bundle. isCancelable is true, so the dialog can be dismissed without
     * choosing either button.
     */
    fun showConfirmDialog(topic: String, okText: String, cancelText: String, requestCode: Int) {
        navController.navigate(
            R.id.confirmDialogFragment,
            ConfirmDialogArgs(
                topic,
                okText,
                0,
                0,
                cancelText,
                cancelTextColor = 0,
                requestCode = requestCode,
                isCancelable = true
            ).toBundle()
        )
    }

    /**
     * Request codes that tell this fragment's dialog results apart. Only 500 is checked in this
     * class.
     */
    companion object {
        const val REQUEST_CODE_CLOSE = 500
        const val REQUEST_CODE_CANCEL = 505
    }

}
