/*
 * Shows the screen for verifying an ID card to add a partner, and turns view model events into a
 * terms dialog, a success dialog or an error dialog. Dialog results come back through view models
 * scoped to the activity, so the dialog and this fragment share one instance. When the complete
 * view model reports status 200 and a confirm result exists, the fragment opens a pending URL as a
 * deep link, or it pops the back stack along the member or non-member path. onCreateView passes
 * the navigation args to the view model before it asks the view model to load its initial state.
 */
package com.norterio.android.features.loyalty.ui.partner_point.verify_member

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.loyalty.ui.partner_point.PartnerPointFragment
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerResponse
import java.net.URLEncoder
import norterio.BaseFragment2
import norterio.PartnerPointCompleteDialogFragmentSharedViewModel
import norterio.PartnerPointCrossDialogFragmentSharedViewModel
import norterio.PartnerPointInfoDialogFragment
import norterio.PartnerPointInfoDialogFragmentSharedViewModel
import norterio.PartnerPointVerifyIdCardBinding
import norterio.PartnerPointVerifyIdCardViewModel
import norterio.ErrorDialogFragment
import norterio.MessageDialogFragment
import norterio.MemberViewModel
import norterio.R
import norterio.UrlUtils
import norterio.observe

class PartnerPointVerifyIdCardFragment :
    BaseFragment2<PartnerPointVerifyIdCardViewModel>() {

    /**
     * The same args object goes to the view model in onCreateView, and navigateAfterConfirm reads
     * it to pick the back-stack targets.
     */
    private val memberArgs: MemberViewModel by navArgs()

    /**
     * Lazy because requireActivity only works once the fragment is attached, and the activity
     * scope is what lets a dialog's status reach the observers here.
     */
    private val infoViewModel: PartnerPointInfoDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(PartnerPointInfoDialogFragmentSharedViewModel::class.java)
    }

    private val completeViewModel: PartnerPointCompleteDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(PartnerPointCompleteDialogFragmentSharedViewModel::class.java)
    }

    private val crossViewModel: PartnerPointCrossDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(PartnerPointCrossDialogFragmentSharedViewModel::class.java)
    }

    private lateinit var binding: PartnerPointVerifyIdCardBinding

    override fun observeData() {
        super.observeData()
        with(getViewModel()) {
            // Does nothing if terms holds no content when the event fires.
            observe(termsEvent) {
                terms.value?.let { content ->
                    val title = getString(R.string.partner_point_terms_amp_conditions)
                    showMessageDialog(title, content)
                }
            }

            observe(confirmSuccessEvent) {
                // The formatted message passes result.name for both of its format arguments.
                this@PartnerPointVerifyIdCardFragment.getViewModel().confirmResult.value?.let { result ->
                    val title = getString(R.string.partner_point_confirm_success)
                    val message = String.format(
                        resources.getString(R.string.partner_point_des_confirm_success),
                        result.name,
                        result.name
                    )
                    showSuccessDialog(title, message)
                }
            }

            observe(errorEvent) {
                // The event payload is cast to String, so it must carry the error text.
                showErrorDialog(it as String)
            }
        }

        // The info dialog's result is read but not acted on
        observe(infoViewModel.status) { status ->
            status?.toInt()
        }

        observe(completeViewModel.status) { status ->
            if (status == 200) {
                // A pending URL takes priority over normal navigation. clearUrlInfo runs before
                // navigating so the URL is used only once, and the partner screen is asked to
                // refresh. If urlInfo exists but its url is null, nothing happens.
                getViewModel().confirmResult.value?.let { result ->
                    if (getViewModel().urlInfo != null) {
                        getViewModel().urlInfo?.let {
                            it.url?.let { url ->
                                getViewModel().clearUrlInfo()
                                PartnerPointFragment.requestRefresh(true)
                                openUrl(url)
                            }
                        }
                    } else {
                        navigateAfterConfirm(result)
                    }
                }
            }
        }

        // The cross dialog's result is read but not acted on
        observe(crossViewModel.status) { status ->
            status?.toInt()
        }
    }

    private fun openUrl(url: String) {
        // The whole trimmed URL is encoded as UTF-8, so " " becomes "+" and "/" becomes "%2F",
        // which lets it sit inside the deep link that UrlUtils builds.
        val urlEncode = URLEncoder.encode(url.trim(), "UTF-8")
        navController().navigate(
            Uri.parse(UrlUtils.createDeepLink(urlEncode))
        )
    }

    private fun navigateAfterConfirm(response: ConfirmAddPartnerResponse) {
        if (memberArgs.isMemberFlow()) {
            // The response is stored under "dataPartner" on that entry's saved state, so the
            // destination can read it after the pop. getBackStackEntry throws
            // IllegalArgumentException if the destination is not on the back stack.
            navController().getBackStackEntry(R.id.partnerPointFragment).savedStateHandle.set(
                "dataPartner",
                response
            )
            // popBackStack returns true only if it popped. On true, a second pop to the same id is
            // issued; otherwise fallbackDestination is tried.
            if (navController().popBackStack(R.id.partnerPointFragment, false)) {
                navController().popBackStack(R.id.partnerPointFragment, false)
            } else {
                navController().popBackStack(R.id.fallbackDestination, false)
            }
        } else {
            // Non-member flow passes no data and tries nonMemberDestination first, then
            // defaultDestination.
            if (navController().popBackStack(R.id.nonMemberDestination, false)) {
                navController().popBackStack(R.id.nonMemberDestination, false)
            } else {
                navController().popBackStack(R.id.defaultDestination, false)
            }
        }
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment and built through the inherited
        // viewModelFactory.
        setViewModel(
            ViewModelProvider(this, viewModelFactory)
                .get(PartnerPointVerifyIdCardViewModel::class.java)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PartnerPointVerifyIdCardBinding.inflate(inflater)
        val verifyViewModel = getViewModel()
        getViewModel().setMemberViewModel(memberArgs)
        getViewModel().loadInitialState()
        binding.viewModel = verifyViewModel
        // Using viewLifecycleOwner stops the binding's observers when the view is destroyed, not
        // when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun showSuccessDialog(title: String, message: String) {
        // Each dialog is shown on the child fragment manager, tagged with its class's simple name.
        PartnerPointInfoDialogFragment.newInstance(200, title, message)
            .show(childFragmentManager, PartnerPointInfoDialogFragment::class.java.simpleName)
    }

    private fun showMessageDialog(title: String, message: String) {
        MessageDialogFragment.newInstance(102, title, message)
            .show(childFragmentManager, MessageDialogFragment::class.java.simpleName)
    }

    private fun showErrorDialog(message: String) {
        ErrorDialogFragment.newInstance(502, message)
            .show(childFragmentManager, ErrorDialogFragment::class.java.simpleName)
    }

    companion object
}
