/*
 * Hosts a more-menu screen: a collapsible motion header above a container that holds a
 * SectionMenuFragment child. LiveData observers on MoreMenuFragmentViewModel and on the slide bar,
 * application and menu-event view models turn their events into header updates, navigation and
 * swaps of the child fragment. onViewCreated starts the user info and menu loads, and the
 * observers render the results of those loads. The header view and the MotionLayout drive each
 * other, and the userProgressing flag stops a drag on the header from being echoed back to it. The
 * scanner and verify screens are opened for a result, and onActivityResult turns each result into
 * navigation or a user-changed notification.
 */
package com.norterio.android.features.home.ui.more_menu.container

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.net.toUri
import androidx.fragment.app.commit
import com.norterio.android.features.home.ui.more_menu.model.MoreMenu
import com.norterio.android.features.home.ui.more_menu.section_menu.SectionMenuFragment
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import norterio.ApplicationViewModel
import norterio.BaseFragment2
import norterio.LeveledLog
import norterio.MenuEventSharedViewModel
import norterio.MerchantPaymentArgs
import norterio.MoreMenuBinding
import norterio.MoreMenuFragmentViewModel
import norterio.NavArgsLazy
import norterio.Navigation
import norterio.PickerOptions
import norterio.R
import norterio.SectionArgsViewModel
import norterio.SectionMenuFragmentArgs
import norterio.SlideBarViewModel
import norterio.UrlUtils
import norterio.ViewModelProvider
import norterio.currentLanguage
import norterio.navigateDeepLink
import norterio.observeLiveData
import norterio.setPhoneNumberLogInOut
import java.net.URLEncoder
import javax.inject.Inject

class SectionContainerMenuFragment :
    BaseFragment2<MoreMenuFragmentViewModel>() {
    @Inject
    lateinit var navigation: Navigation
    lateinit var binding: MoreMenuBinding
    private val applicationViewModel: ApplicationViewModel by lazy { provideApplicationViewModel() }
    /**
     * Set when the header view drives the transition and cleared when a transition completes;
     * motionListener reads it so that progress is not fed back to the header.
     */
    private var userProgressing: Boolean = false
    private val motionListener = object : TransitionAdapter() {
        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            // Follow the motion layout only while the user is not dragging the header
            if (!userProgressing) {
                binding.headerView.setMotionProgress(progress)
            }
        }

        // Completing a transition hands control back, so later MotionLayout progress is mirrored
        // to the header again.
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            userProgressing = false
        }

    }

    /**
     * The arguments come from FragmentArgumentsProvider, so reading sectionArgs throws if this
     * fragment has no arguments bundle.
     */
    private val sectionArgs: SectionArgsViewModel by NavArgsLazy(
        SectionArgsViewModel::class,
        FragmentArgumentsProvider(
            this
        )
    )
    /**
     * Created lazily, so requireActivity is only called on first use, after the fragment is
     * attached.
     */
    private val slideBarViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            SlideBarViewModel::class.java
        )
    }

    /**
     * Unlike slideBarViewModel, this one is requested without a factory.
     */
    private val menuEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            MenuEventSharedViewModel::class.java
        )
    }

    @JvmName("menuEventViewModel")
    private fun getMenuEventViewModel(): MenuEventSharedViewModel {
        return menuEventViewModel
    }

    @JvmName("slideBarViewModel")
    fun getSlideBarViewModel(): SlideBarViewModel {
        return slideBarViewModel
    }

    @JvmName("applicationViewModel")
    private fun getApplicationViewModel(): ApplicationViewModel {
        return applicationViewModel
    }

    /**
     * Both helpers register observers against viewLifecycleOwner and the binding, so they depend
     * on the view having been created first.
     */
    override fun onSetup() {
        super.onSetup()
        observeMenuEvents()
        observeViewModels()
    }

    private fun provideApplicationViewModel(): ApplicationViewModel {
        return ViewModelProvider(requireActivity(), applicationViewModelFactory).get(
            ApplicationViewModel::class.java
        )
    }

    /**
     * Pins the header fully collapsed by setting progress 1 on both the MotionLayout and the
     * header, then disables header dragging and headerTransition so neither can expand it. It runs
     * on view creation and on every sign-in state change.
     */
    fun collapseHeader() {
        binding.motionLayout.setProgress(1F)
        binding.headerView.setMotionProgress(1f)
        binding.headerView.setMotionEnable(false)
        binding.motionLayout.getTransition(R.id.headerTransition).setEnabled(false)
    }


    private fun handleDeepLink(deeplink: String) {
        if (deeplink.startsWith("norterio://", ignoreCase = true)) {
            getNavController().navigateDeepLink(deeplink.toUri())
        } else if (deeplink.startsWith("http", ignoreCase = true)) {
            getNavController().navigateDeepLink(
                UrlUtils.buildWebViewDeepLink(
                    URLEncoder.encode(deeplink, "UTF-8"),
                    context = requireContext()
                ).toUri()
            )
        }
    }

    private fun openMerchantQr(merchantSummary: GetMerchantQrKtbResponse) {
        // The numeric fields of the scan response are passed as strings through toString.
        val bundle = MerchantPaymentArgs(
            merchantSummary.transactionIdKtb,
            merchantSummary.merchantId,
            merchantSummary.merchantName,
            merchantSummary.latitude.toString(),
            merchantSummary.longitude.toString(),
            merchantSummary.amount.toString(),
            merchantSummary.qrExpire,
            merchantSummary.pointRate.toString(),
            merchantSummary.channelId
        ).toBundle()
        getNavController().navigate(R.id.ktbMerchantPayment, bundle)
    }


    private fun observeMenuEvents() {
        val mainViewModel: MoreMenuFragmentViewModel = getMainViewModel()
        mainViewModel.openVerifyEvent.observe(
            viewLifecycleOwner
        ) {
            // The literal 145 equals the verify request code constant, so a successful verify
            // result reaches the onActivityResult branch that notifies the user change.
            val verifyOptions = PickerOptions.Verify()
            this@SectionContainerMenuFragment.navigation
                .navigateForResult(
                    requireActivity(),
                    this@SectionContainerMenuFragment,
                    145,
                    verifyOptions
                )
        }
        mainViewModel.toastMessageEvent.observe(
            viewLifecycleOwner
        ) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        // Every emission navigates to menuDestination, and the emitted value is ignored.
        mainViewModel.navigateMenuEvent.observe(
            viewLifecycleOwner
        ) {
            this@SectionContainerMenuFragment.getNavController().navigate(R.id.menuDestination)
        }
        mainViewModel.advancePaymentEvent.observe(
            viewLifecycleOwner
        ) {
        }

        // Open and close requests are forwarded as calls on the slide bar view model's events.
        mainViewModel.openSlideBarEvent.observe(
            viewLifecycleOwner
        ) {
            getSlideBarViewModel().openEvent.call()
        }
        mainViewModel.closeSlideBarEvent.observe(
            viewLifecycleOwner
        ) {
            getSlideBarViewModel().closeEvent.call()
        }

        mainViewModel.unreadNotificationCount.observe(viewLifecycleOwner) {
            binding.headerView.unreadNotificationCount = it
        }

        mainViewModel.scanQrEvent
            .observe(viewLifecycleOwner) {
                // Gallery picking is turned off; the result comes back through onActivityResult
                // under REQUEST_CODE_SCAN_URL.
                val scannerOptions = PickerOptions.ScanQr(showGallery = false)
                navigation.navigateForResult(requireActivity(), this, REQUEST_CODE_SCAN_URL, scannerOptions)
            }
    }

    private fun observeViewModels() {
        val mainViewModel = getMainViewModel()
        // Each sign-in change refreshes the language, updates the header's phone number login
        // display and collapses the header again.
        mainViewModel.signInState.observe(viewLifecycleOwner) {
            mainViewModel.language.value = mainViewModel.context?.currentLanguage()
            binding.headerView.setPhoneNumberLogInOut(it)
            collapseHeader()

        }

        mainViewModel.headerDataEvent.observe(viewLifecycleOwner) {
            LeveledLog.d("USER_INFO: $it")
            binding.headerView.headerData = it
            // The user info part of the header data is also pushed to the slide bar view model.
            getSlideBarViewModel().userProfile.postValue(it.userInfo)
        }

        mainViewModel.pointStatusEvent.observe(
            viewLifecycleOwner
        ) {
            LeveledLog.d("POINT_STATUS: $it")
            binding.headerView.pointStatus = it
        }
        mainViewModel.pointStatusErrorEvent.observe(
            viewLifecycleOwner
        ) {
            LeveledLog.e("POINT_STATUS: $it")
        }
        // Each menu result replaces the child section fragment.
        mainViewModel.moreMenuEvent.observe(viewLifecycleOwner) {
            showSectionMenu(it)
        }

        // A user change reloads the menu, including the one raised after a successful verify
        // result.
        getApplicationViewModel().userChangedEvent.observe(viewLifecycleOwner) {
            mainViewModel.loadMenu()
        }
        getSlideBarViewModel().apply {
            this@SectionContainerMenuFragment.observeLiveData(changeMobileEvent) {
                val phoneNumber = it.mobileNumber
                val type = it.nType
                // Both the mobile number and the type are required; an event missing either one is
                // dropped.
                if (phoneNumber != null && type != null) {
                    getMainViewModel().changeMobile(phoneNumber, type)
                }
            }
            this@SectionContainerMenuFragment.observeLiveData(refreshEvent) {
                getMainViewModel().refresh()
            }


        }

        // Menu responses from the menu-event view model are forwarded into the main view model.
        observeLiveData(getMenuEventViewModel().menuResponseEvent) {
            getMainViewModel().updateMenu(it)
        }
    }


    /**
     * Uses add rather than replace because it is only called when the container is empty.
     */
    private fun showDefaultSection() {
        childFragmentManager.commit {
            add(
                R.id.sectionMenuContainer,
                SectionMenuFragment.newInstance(
                    SectionMenuFragmentArgs(0, getMainViewModel().defaultMoreMenu).toBundle()
                )
            )
        }
    }

    /**
     * replace removes the current section fragment, so repeated menu events leave a single child
     * in the container.
     */
    private fun showSectionMenu(moreMenu: MoreMenu) {
        childFragmentManager.commit {
            replace(
                R.id.sectionMenuContainer,
                SectionMenuFragment.newInstance(SectionMenuFragmentArgs(0, moreMenu).toBundle())
            )
        }
    }

    override fun createViewModel() {
        val factory = viewModelFactory
        setViewModel(
            ViewModelProvider(
                this,
                factory
            ).get(MoreMenuFragmentViewModel::class.java)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The main view model receives every result, including failed or cancelled ones; the
        // branches below run only for RESULT_OK.
        getMainViewModel().onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_VERIFY_LAZADA -> {
                    getApplicationViewModel().notifyUserChanged()
                }

                REQUEST_CODE_SCAN_URL -> {
                    // A merchant payload takes priority over a plain code string; if the intent
                    // carries neither, nothing happens.
                    val ktbMerchant: GetMerchantQrKtbResponse? =
                        data?.getParcelableExtra(KEY_EXTRA_KTB_MERCHANT)
                    val result = data?.getStringExtra(KEY_EXTRA_CODE)
                    if (ktbMerchant != null) {
                        openMerchantQr(ktbMerchant)
                    } else if (result != null) {
                        handleDeepLink(result)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MoreMenuBinding.inflate(inflater)
        binding.setViewModel(getMainViewModel())
        binding.setLifecycleOwner(viewLifecycleOwner)
        getMainViewModel().let {
            // The language is read through the view model's context; if that context is null,
            // language becomes null.
            it.language.value = it.context?.currentLanguage()
            binding.setViewModel(it)
        }
        binding.motionLayout.setTransitionListener(motionListener)
        // A header drag sets the MotionLayout progress through setMotionProgress, which raises
        // userProgressing first so motionListener does not echo the progress back.
        binding.headerView.setMotionListener { setMotionProgress(it) }
        return binding.root
    }

    private fun setMotionProgress(it: Float) {
        userProgressing = true
        binding.motionLayout.setProgress(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMainViewModel().loadUserInfo()
        getMainViewModel().loadMenu()
        collapseHeader()
        // Checking the container first stops a recreated view, whose child fragment manager may
        // already hold a restored section, from getting a second default section on top of it.
        if (childFragmentManager.findFragmentById(R.id.sectionMenuContainer) == null) {
            showDefaultSection()
        }
    }

    companion object {
        /**
         * The request codes link the navigateForResult calls to the onActivityResult branches, and
         * the keys name the intent extras read from the scan result.
         */
        private const val REQUEST_CODE_VERIFY_LAZADA = 145
        private const val REQUEST_CODE_SCAN_URL = 345
        private const val KEY_EXTRA_KTB_MERCHANT = "ktb_merchant"
        private const val KEY_EXTRA_CODE = "code"
    }
}
