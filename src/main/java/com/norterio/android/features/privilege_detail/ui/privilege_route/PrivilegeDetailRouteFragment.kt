/*
 * Loads a privilege chosen by navigation arguments and routes the user on from it. onViewCreated
 * picks one of three load calls on the fragment-scoped view model. onBindObservers forwards the
 * resulting privilege info, merchant response and shared text into an activity-scoped shared view
 * model, where other fragments of the same activity can read them. Other LiveData outputs trigger
 * navigation to a URL, the redeem screen or a merchant detail page. A positive click in the shared
 * error dialog is passed back to the view model.
 */
package com.norterio.android.features.privilege_detail.ui.privilege_route

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import norterio.BaseFragment2
import norterio.CommonErrorDialogSharedViewModel
import norterio.PrivilegeDetailNavArgs
import norterio.PrivilegeDetailRouteBinding
import norterio.PrivilegeDetailRouteViewModel
import norterio.PrivilegeDetailSharedViewModel
import norterio.R
import norterio.RedeemNavigator
import norterio.UrlUtils
import norterio.ViewModelProvider
import norterio.navArgs
import norterio.navOptions
import norterio.observe
import norterio.observeEvent

class PrivilegeDetailRouteFragment : BaseFragment2<PrivilegeDetailRouteViewModel>() {
    /**
     * The arguments carry the privilege code used for loading, the load source flags, and the
     * fields forwarded to the redeem screen.
     */
    private  val navArgs by navArgs<PrivilegeDetailNavArgs>()

    /**
     * The shared view model is fetched lazily from the activity, so it is created on first use and
     * shared with the activity's other fragments.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            PrivilegeDetailSharedViewModel::class.java
        )
    }

    /**
     * The activity-scoped error dialog view model. This fragment's own view model is baseViewModel.
     */
    private val errorDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            CommonErrorDialogSharedViewModel::class.java
        )
    }
    private lateinit var binding: PrivilegeDetailRouteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrivilegeDetailRouteBinding.inflate(inflater)
        val vm = baseViewModel
        // The arguments are handed to the view model on every view creation, before the binding
        // gets the view model.
        baseViewModel.setNavArgs(navArgs)
        binding.viewModel = vm
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initViewModel() {
        // This view model is scoped to the fragment, unlike the two activity-scoped ones, so its
        // state ends with this fragment.
        baseViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(PrivilegeDetailRouteViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The deep link flag wins first. Otherwise a fromScreen equal to "qrCode" takes the QR
        // path, and any other value, null included, uses the plain load.
        if(navArgs.isDeepLink) {
            baseViewModel.setDeepLink()
            baseViewModel.loadPrivilegeFromDeepLink(navArgs.privilegeCode)
        }
        else{
            if(navArgs.fromScreen ==  "qrCode") {
                baseViewModel.loadPrivilegeFromQrCode(navArgs.privilegeCode)
            }
            else{
                baseViewModel.loadPrivilege(navArgs.privilegeCode)
            }

        }


    }


    override fun onBindObservers() {
        super.onBindObservers()
        with(baseViewModel) {
            observe(getOpenUrl()) {  openUrl(it) }
            observe(getOpenRedeem()) { openRedeemScreen()  }
            observe(getPrivilegeInfo()) {
                sharedViewModel.getPrivilegeInfo().setValue(it)
            }
            observe(getMerchantResponse()){
                sharedViewModel.getMerchantResponse().value = it
            }
            observe(getSharedText()) {
                // Null shared text is skipped, so the shared view model keeps its earlier text
                // instead of being cleared.
                if(it != null)
                sharedViewModel.getSharedText().value = it
            }
            observe(getOpenMerchantDetail()) {
                navigateToMerchantDetail(it)
            }
        }
        observeEvent(errorDialogViewModel.buttonClickEvent) { button ->
            button?.let {
                // Only BUTTON_POSITIVE reaches the view model; negative, neutral and null clicks
                // are ignored.
                if (button == DialogInterface.BUTTON_POSITIVE) {
                    baseViewModel.onErrorDialogPositive()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    private fun navigateToMerchantDetail(merchantId: String){

        // For merchantId "42" this gives a URI ending in merchant_detail?id=42.
        val uri =  String.format("norterio://merchant_detail?id=%s", merchantId)
        // launchSingleTop avoids stacking a second copy of a destination already on top. popUpTo
        // nav_home with inclusive clears the back stack up to and including home before
        // navigating.
        navigator.navigate(Uri.parse((uri)), navOptions {
            launchSingleTop = true

            popUpTo(R.id.nav_home) {
                inclusive = true
            }
        })

    }

    private fun openUrl(link: String) {
        // The link passed through UrlUtils.addAccessToken is the one navigated to, not the raw
        // link.
        val linkWithAccessToken = UrlUtils.addAccessToken(link)
        navigator.navigate(Uri.parse(linkWithAccessToken), navOptions {
            launchSingleTop = true
            popUpTo(R.id.nav_home) {
                inclusive = true
            }
        })
    }

    private fun openRedeemScreen(){
        // Eight fields go unchanged from this fragment's arguments into the redeem action, so the
        // redeem screen gets the same privilege and merchant context.
        val action = RedeemNavigator.navigateToRedeem(
            navArgs.privilegeCode,
            navArgs.categoryCode,
            navArgs.privilegeType,
            navArgs.categoryName,
            navArgs.privilegeName,
            navArgs.merchantName,
            navArgs.merchantLogoPath,
            navArgs.memberNumber
        )
        navigator.navigate(action)
    }


}
