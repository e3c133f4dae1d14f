/*
 * Drives the ID card verification step of PIN reset. Once the view exists it asks its own view
 * model to load the verify status. Results come back through LiveData streams observed in
 * observeLiveData. A masked card number is written to a label, and a reset-PIN value is handed to
 * the activity-shared NdidViewModel before navigating on. Message or error values each open an
 * error dialog, and the binding gets the view's lifecycle owner so layout expressions follow the
 * view, not the fragment.
 */
package com.norterio.android.features.ndid.ui.reset_pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.android.R
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import javax.inject.Inject
import norterio.BaseFragment
import norterio.FragmentNdidVerifyIdCardBinding
import norterio.NdidNavigation
import norterio.NdidViewModel
import norterio.NdidVerifyIDCardViewModel
import norterio.ViewModelFactoryHolder
import norterio.ViewModelProvider
import norterio.observe

internal class NdidVerifyIDCardFragment : BaseFragment<NdidVerifyIDCardViewModel>() {

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>

    // Shared with the other NDID screens of the activity
    private val ndidViewModel by lazy {
        // Being activity-scoped, this instance outlives the navigation to the reset-PIN screen; it
        // is built on first use, which needs the fragment to be attached.
        ViewModelProvider(requireActivity(), ndidViewModelFactory).get(NdidViewModel::class.java)
    }

    private lateinit var binding: FragmentNdidVerifyIdCardBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadVerifyStatus()
    }

    private fun showResponseError(error: ErrorResponse) {
        CommonErrorDialogFragment.newInstance(
            7,
            error.description ?: resources.getString(R.string.error_message_generic)
        )
            .show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    private fun showMessageError(message: String) {
        CommonErrorDialogFragment.newInstance(3, message)
            .show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    // Shows the ID card number as X-XXXX-X followed by a masked tail
    private fun bindMaskedIdCard(idCard: String) {
        // Needs at least six characters or indexing throws; for example "1234567890123" becomes
        // "1-2345-6XXX", and everything after the sixth character is dropped.
        val idCardFormat = "${idCard[0]}-${idCard.substring(1..4)}-${idCard[5]}XXX"
        binding.ieTvReferenceID.text = idCardFormat
    }

    private fun navigateToResetPin() {
        val action = NdidNavigation.action("NDID_RESET_PIN")
        navController.navigate(action)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidVerifyIDCardViewModel::class.java)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        with(viewModel) {
            observe(maskedIdCard) { bindMaskedIdCard(it) }
            observe(goToResetPin) {
                // The form is stored before navigating so the next screen can read it from the
                // shared model.
                ndidViewModel.resetPinForm(it)
                navigateToResetPin()
            }
            observe(message) { showMessageError(it) }
            observe(error) { showResponseError(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNdidVerifyIdCardBinding.inflate(layoutInflater).apply {
            viewModel = this@NdidVerifyIDCardFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    companion object
}
