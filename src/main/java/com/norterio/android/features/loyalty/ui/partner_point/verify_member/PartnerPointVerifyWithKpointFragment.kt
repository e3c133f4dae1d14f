/*
 * Shows the partner-point verification screen and reacts to its view model's LiveData: it formats
 * the link text, opens the Kpoint dialog, opens partner URLs through a login deep link, and
 * confirms a partner-number removal with a message dialog. That dialog's result comes back through
 * an activity-scoped shared view model as request code 203. This fragment then either opens the
 * stored partner URL or pops the navigation back stack. The binding is assigned in onCreateView,
 * so every method that touches it has to run after that.
 */
package com.norterio.android.features.loyalty.ui.partner_point.verify_member

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.norterio.android.features.loyalty.ui.partner_point.PartnerPointFragment
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerResponse
import java.net.URLEncoder
import norterio.BaseFragment2
import norterio.KpointDialogFragment
import norterio.MessageDialogFragment
import norterio.PartnerPointCompleteDialogFragmentSharedViewModel
import norterio.PartnerPointCrossDialogFragmentSharedViewModel
import norterio.PartnerPointVerifyWithKpointArgs
import norterio.PartnerPointVerifyWithKpointBinding
import norterio.PartnerPointVerifyWithKpointViewModel
import norterio.R
import norterio.TextFormatter
import norterio.UrlUtils
import norterio.navigateDeepLink
import norterio.observe

class PartnerPointVerifyWithKpointFragment : BaseFragment2<PartnerPointVerifyWithKpointViewModel>() {

    /**
     * This uses the activity as the scope, so any fragment in the same activity that asks for this
     * class gets the same instance. That is how request codes reach this screen.
     */
    private val completeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PartnerPointCompleteDialogFragmentSharedViewModel::class.java)
    }

    private val crossViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PartnerPointCrossDialogFragmentSharedViewModel::class.java)
    }

    lateinit var binding: PartnerPointVerifyWithKpointBinding

    private val args: PartnerPointVerifyWithKpointArgs by navArgs()


    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(PartnerPointVerifyWithKpointViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PartnerPointVerifyWithKpointBinding.inflate(inflater)

        // The view model gets the whole args object, and fromPartnerTMN is also copied into its
        // own field. onResume may overwrite that field later.
        viewModel.args = args
        viewModel.fromPartnerTMN = args.fromPartnerTMN
        binding.viewModel = viewModel

        binding.logo = args.name

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // When the view model holds an authentication transaction, its logo and flag replace the
        // ones taken from args. A null isFromAddPartner defaults fromPartnerTMN to true.
        if (viewModel.getAuthenTransactionId() != null) {
            binding.logo = viewModel.getAuthenTransactionId()?.logo
            viewModel.fromPartnerTMN = viewModel.getAuthenTransactionId()?.isFromAddPartner ?: true
            viewModel.enableNavigateAppPartner()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
    }

    private fun setupScrollListener() {
        // The scroll-change listener on View needs API 23 (M). Below that level, the toolbar text
        // keeps its initial visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The toolbar text shows only while scrolling down. For example, scrollY 120 after 100
            // makes it visible, while 100 after 120 hides it. A horizontal-only scroll, where
            // scrollY equals oldScrollY, also hides it.
            binding.scrollView.setOnScrollChangeListener( { _, _scrollX, _scrollY, _oldScrollX, _oldScrollY ->
                binding.toolbartext.visibility = if (_scrollY > _oldScrollY) View.VISIBLE else View.GONE
            })
        }

    }

    override fun bindObservers() {
        super.bindObservers()

        with(viewModel) {
            observe(linkText) { text ->
                binding.linkText.text = TextFormatter().formatHyperlinks(text as String)
                binding.linkText.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                // LinkMovementMethod makes the formatted hyperlinks react to taps. Without it, the
                // link spans render but do nothing.
                binding.linkText.movementMethod = LinkMovementMethod.getInstance()
            }

            observe(goToKpointDialog()) { text ->
                showKpointDialog(text as String)
            }

            // A null member id is sent as an empty string.
            observe(goToPartnerPage) { url ->
                navigateToUrlWithOptions(url as String, viewModel.loyaltyIdSessionController.getMemberId().orEmpty())
            }

            // The dialog only appears when a confirm response is present. The partner name fills
            // both placeholders of the description string.
            observe(removePartnerNumberSuccess) {
                this.confirmAddPartnerResponse.value?.let {
                    val message = getString(R.string.partner_point_confirm_success)
                    val partnerName = it.name
                    showMessageDialog(message, String.format(resources.getString(R.string.partner_point_des_confirm_success), partnerName, partnerName))
                }
            }
        }

        // Request code 203 comes from the message dialog shown above. If partner URL info exists
        // but its url is null, nothing happens. Only a missing URL info object leads to
        // navigateAfterConfirm.
        observe(completeViewModel.requestCode) { request ->
            if (request == REMOVE_NUMBER_PARTNER_REQUEST) {
                viewModel.confirmAddPartnerResponse.value?.let {confirmAddPartnerResponse ->
                    if (viewModel.getPartnerPointUrlInfo() != null) {
                        viewModel.getPartnerPointUrlInfo()?.url?.let {
                            viewModel.clear()
                            PartnerPointFragment.enableNavigateAppPartner = true
                            navigateToUrl(it)
                        }
                    } else {
                        navigateAfterConfirm(confirmAddPartnerResponse)
                    }
                }

            }
        }
        observe(crossViewModel.requestCode) { request ->

        }
    }

    /**
     * The branches are checked in order, so an arrival from the check-number error path takes
     * precedence over the status check. A null response or null fields become empty strings in the
     * deep link.
     */
    private fun navigateAfterConfirm(response: ConfirmAddPartnerResponse?) {
        val isStatusLess80 = viewModel.isStatusLess80()
        when {
            args.fromCheckNumberPartnerError -> {
                viewModel.clearMainActivityBridgeViewModel()
                mainActivityNavController.navigateDeepLink(
                    Uri.parse(
                        UrlUtils.accessoryFullPartner(
                            response?.transactionId.orEmpty(),
                            response?.balancePoints.orEmpty()
                        )
                    )
                )
            }
            // Passing false as the inclusive flag keeps partnerPointFragment itself on screen
            // after popping.
            isStatusLess80 -> {
                // getBackStackEntry needs the partner page on the back stack. The response is
                // handed to it through its SavedStateHandle under "dataPartner".
                mainActivityNavController.getBackStackEntry(R.id.partnerPointFragment).savedStateHandle.set("dataPartner", response)
                if (mainActivityNavController.popBackStack(R.id.partnerPointFragment, false)) {
                    mainActivityNavController.popBackStack(R.id.partnerPointFragment, false)
                } else{
                    mainActivityNavController.popBackStack(R.id.partnerPointFragment, false)
                }
            }
            else -> {
                // popBackStack returns false when partnerListFragment is not on the back stack. In
                // that case the fragment falls back to popping to privilegeFragment.
                if (mainActivityNavController.popBackStack(R.id.partnerListFragment, false)) {
                    mainActivityNavController.popBackStack(R.id.partnerListFragment, false)
                } else{
                    mainActivityNavController.popBackStack(R.id.privilegeFragment, false)
                }
            }
        }
    }

    /**
     * The URL is trimmed and URL-encoded as UTF-8 so it can sit inside the login URI. For example,
     * a space becomes "+".
     */
    private fun navigateToUrl(url: String) {
        mainActivityNavController.navigate(
            Uri.parse(
                UrlUtils.login(
                    URLEncoder.encode(
                        url.trim(),
                        "UTF-8"
                    )
                )
            )
        )
    }

    private fun navigateToUrlWithOptions(url: String, memberId: String) {
        mainActivityNavController.navigate(
            Uri.parse(
                UrlUtils.login(
                    URLEncoder.encode(
                        url.trim(),
                        "UTF-8"
                    ), memberId
                )
            ), navOptions {
                // launchSingleTop prevents a second copy when the target destination is already on
                // top. The bridge view model is cleared while the options are built, which happens
                // before navigate runs.
                launchSingleTop = true
                viewModel.clearMainActivityBridgeViewModel()
            }
        )
    }

    private fun showMessageDialog(title: String, body: String) {
        MessageDialogFragment.newInstance(REMOVE_NUMBER_PARTNER_REQUEST, title, body).show(childFragmentManager, MessageDialogFragment::class.java.simpleName)
    }

    fun showKpointDialog(url: String){
        KpointDialogFragment.newInstance(506, url).show(childFragmentManager, KpointDialogFragment::class.java.simpleName)
    }

    companion object {
        /**
         * The same code tags the message dialog and is matched in the completeViewModel observer.
         * Both sides must stay equal for the removal flow to continue.
         */
        const val REMOVE_NUMBER_PARTNER_REQUEST = 203
    }
}
