/*
 * Shows the IoT summary and turns IotSummaryViewModel events into navigation, an external PDF view
 * or dialogs. Dialog results come back through ViewModels scoped to the activity, which this
 * fragment shares with the dialogs. An error code of 500, a positive button on the common error
 * dialog, or a yes/no result of 502 sends the back stack to the IoT screen.
 */
package com.norterio.android.features.iot

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import norterio.BaseFragment2
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.EkycErrorDialogFragment
import norterio.EkycErrorDialogFragmentSharedViewModel
import norterio.IotSummaryBinding
import norterio.IotSummaryDirections
import norterio.IotSummaryViewModel
import norterio.R
import norterio.YesNoDialogArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.observe
import norterio.observeEvent
import norterio.wrap

class IotSummaryFragment : BaseFragment2<IotSummaryViewModel>() {


    /**
     * Scoped to the activity, so the dialogs get the same instance; lazy delays requireActivity()
     * until first use, after the fragment is attached.
     */
    private val ekycErrorViewModel: EkycErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity())[EkycErrorDialogFragmentSharedViewModel::class.java]
    }
    private val yesNoViewModel: YesNoDialogFragmentViewModel by lazy { obtainYesNoViewModel() }
    private fun obtainYesNoViewModel(): YesNoDialogFragmentViewModel {
        return ViewModelProvider(requireActivity())[YesNoDialogFragmentViewModel::class.java]
    }
    private val commonErrorViewModel: CommonErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity())[CommonErrorDialogFragmentSharedViewModel::class.java]
    }

    lateinit var binding: IotSummaryBinding
    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[IotSummaryViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            observe(navigateWithMessageEvent) { message -> dispatchMessage(message as String) }
            observe(openPdfEvent) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.operator.example/pdf/postpaid-terms.pdf")
                startActivity(intent)
            }
            // The dialog is opened with code 500, which the errorCodeEvent observer below checks
            // for.
            observe(requestAccessEvent) { message ->
                val buttonText = getString(R.string.iot_btn_request_acc)
                showErrorDialog(message as String, buttonText)
            }
            // Asks for confirmation with OK and Back labels; the dialog gets requestCode 502,
            // which lets the dismissEvent observer tell this confirmation apart.
            observe(cancelWarningEvent) {
                val desc = getString(R.string.iot_warning_cancel)
                val confirmText = getString(R.string.iot_btn_ok)
                val backText = getString(R.string.iot_btn_back)
                showYesNoDialog(desc, confirmText, backText)
            }
        }
        observeEvent(ekycErrorViewModel.errorCodeEvent) { code ->
            if (code == 500) {
                // Sets the IoT screen's refresh flag before popping, so it is already set when
                // that screen shows again; inclusive false keeps the target destination on the
                // stack.
                IotFragment.pendingRefresh = true
                findNavController().popBackStack(R.id.action_back_to_iot, false)

            }
        }
        observeEvent(commonErrorViewModel.resultOkEvent) { requestCode ->
            if (requestCode == DialogInterface.BUTTON_POSITIVE) {
                IotFragment.pendingRefresh = true
                findNavController().popBackStack(R.id.action_back_to_iot, false)
            }
        }
        yesNoViewModel.apply {
            // Pops the dialog destination first. When the value is 502, the requestCode from
            // showYesNoDialog, it pops again back to the IoT screen; any other value only closes
            // the dialog.
            observe(dismissEvent) {
                navController.popBackStack()
                if(it == 502){
                    findNavController().popBackStack(R.id.action_back_to_iot, false)
                }
            }
            observe(errorDialogDismissEvent) {
                navController.popBackStack()
            }
        }
    }

    private fun dispatchMessage(message: String) {
        val direction = IotSummaryDirections.actionMessage(message)
        navController.navigate(direction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IotSummaryBinding.inflate(inflater).also {
            // onCreateView runs each time the view is recreated, so the context is set and load()
            // runs again whenever the user returns to this screen.
            viewModel.context = requireContext().wrap()
            viewModel.load()
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
    }



    private fun setupScrollListener() {
        // setOnScrollChangeListener on View needs API 23; below that no listener is set and the
        // toolbar keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            binding.scrollViewSummary.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->

                // Show the toolbar only while scrolling down
                binding.toolbarSummary.visibility =
                    if (scrollY > oldScrollY) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    private fun showYesNoDialog(desc: String, confirmText: String?, cancelText: String?) {
        // Opened as a navigation destination, which is why the dismiss handlers pop navController
        // to close it.
        val args = YesNoDialogArgs(desc, null, confirmText = confirmText, cancel = cancelText, requestCode = 502).toBundle()
        navController.navigate(R.id.action_show_message, args)
    }

    private fun showErrorDialog(message: String, buttonText: String) {
        // Shown through childFragmentManager rather than navigation, so it adds no navigation back
        // stack entry.
        val dialog = EkycErrorDialogFragment.newInstance(500, null, message, buttonText)
        dialog.show(childFragmentManager, EkycErrorDialogFragment::class.java.simpleName)
    }


    companion object

}
