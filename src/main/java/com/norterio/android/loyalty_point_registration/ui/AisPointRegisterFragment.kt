/*
 * Shows the point registration screen as a full-screen dialog bound to AisPointRegisterViewModel.
 * When that view model's registerSuccessEvent fires, it notifies the activity-scoped
 * SharedStateViewModel, hides the loading indicator and opens
 * AisPointRegisterSuccessDialogFragment. A positive-button click published through the
 * activity-scoped CommonErrorDialogSharedViewModel makes it call retryRegister. Both shared view
 * models live as long as the activity, so other fragments in that activity see the same instances.
 */
package com.norterio.android.loyalty_point_registration.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import norterio.AisPointRegisterBinding
import norterio.AisPointRegisterViewModel
import norterio.BaseDialogFragment
import norterio.CommonErrorDialogSharedViewModel
import norterio.DialogTheme
import norterio.SharedStateViewModel
import norterio.observe

class AisPointRegisterFragment : BaseDialogFragment<AisPointRegisterViewModel>() {

    lateinit var binding: AisPointRegisterBinding

    /**
     * Scoped to the activity, so clicks from an error dialog shown anywhere in that activity reach
     * this fragment.
     */
    private val pointViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonErrorDialogSharedViewModel::class.java)
    }

    /**
     * Also activity-scoped, so listeners outside this fragment can react to onRegisterSuccess.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedStateViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the full-screen theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, DialogTheme.FULL_SCREEN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Giving the binding the view's lifecycle owner lets LiveData bound in the layout update
        // the views, and stop doing so once the view is destroyed.
        binding = AisPointRegisterBinding.inflate(inflater).apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * The event's value is ignored. The shared success callback runs before the success dialog is
     * shown.
     */
    private val handleEvent = { _: Any? ->
        sharedViewModel.onRegisterSuccess.invoke()
        showSuccessDialog()
    }

    private fun showSuccessDialog() {
        loadingHandler().hideLoading()
        // Uses the parent's manager, so the success dialog is a sibling of this fragment rather
        // than its child.
        AisPointRegisterSuccessDialogFragment.newInstance()
            .show(
                parentFragmentManager,
                AisPointRegisterSuccessDialogFragment::class.java.simpleName
            )
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so the full-screen size is applied
        // again each time the fragment starts.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }


    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.registerSuccessEvent
            .observe(viewLifecycleOwner, handleEvent)

        // Retry when the positive button of the shared error dialog is pressed
        observe(pointViewModel.buttonClickEvent) {
            // Any other button, such as negative, is ignored.
            when (it) {
                DialogInterface.BUTTON_POSITIVE -> {
                    viewModel.retryRegister()
                }
            }
        }

    }

    override fun setupViewModel() {
        // Scoped to this fragment rather than to the activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AisPointRegisterViewModel::class.java)
    }
}
