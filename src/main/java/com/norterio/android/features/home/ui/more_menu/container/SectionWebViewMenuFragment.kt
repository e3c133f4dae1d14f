/*
 * Shows a menu section as a web page inside a collapsible header. The page URL, with its
 * {language} placeholder filled in, is loaded into a PwaWebViewFragment placed in R.id.container.
 * The header view and the MotionLayout pass motion progress to each other, and the
 * transitionRunning flag keeps one from echoing the other's changes back. View-model LiveData
 * drives the header content, the shared slide-bar events and navigation. Permission and scanner
 * screens are opened for a result, which onActivityResult routes by request code 221 or 223 to a
 * permission grant, a merchant QR screen or a deep link.
 */
package com.norterio.android.features.home.ui.more_menu.container

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.norterio.android.pwa_webview.PwaWebViewFragment
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.shared.model.Language

import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject

import norterio.ApplicationViewModel
import norterio.BaseFragment
import norterio.HomeProfileFlowGraphDirections
import norterio.LeveledLog
import norterio.LogoutEventViewModel
import norterio.MerchantCodeFragmentArgs
import norterio.MoreMenuFragmentViewModel
import norterio.Navigation
import norterio.PickerOptions
import norterio.PwaWebViewFragmentArgs
import norterio.R
import norterio.SectionWebViewMenuBinding
import norterio.SectionWebViewMenuFragmentArgs
import norterio.SlideBarViewModel
import norterio.UrlUtils
import norterio.getLanguage
import norterio.navigateDeepLink
import norterio.observeEvent
import norterio.setHeaderLanguage

class SectionWebViewMenuFragment : BaseFragment<MoreMenuFragmentViewModel>() {

    lateinit var binding: SectionWebViewMenuBinding

    @Inject
    lateinit var navigation: Navigation

    /**
     * Set by setMotionProgress and cleared in onTransitionCompleted. While it is true, onTransitionChange does not copy progress back
     * to the header, so progress coming from the header is not echoed back to it.
     */
    private var transitionRunning = false
    /**
     * moreMenu.menu?.url is the page opened on first creation; a null menu or URL gives an empty
     * URL.
     */
    private val args: SectionWebViewMenuFragmentArgs by navArgs()
    /**
     * Lazy because requireActivity only works once the fragment is attached; the activity scope
     * shares this instance with other fragments of the same activity.
     */
    private val applicationViewModel by lazy {
        createApplicationViewModel()
    }

    /**
     * Activity-scoped, so keyCardEvent, profileEvent and userInfo reach whatever else observes the
     * same instance in this activity.
     */
    private val slideBarViewModel: SlideBarViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            SlideBarViewModel::class.java
        )
    }

    /**
     * Obtained with the default factory, unlike the other activity-scoped models, which use
     * injected factories.
     */
    private val logoutEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LogoutEventViewModel::class.java)
    }

    override fun initViewModel() {
        bindViewModel(ViewModelProvider(this, viewModelFactory).get(MoreMenuFragmentViewModel::class.java))
    }

    private fun createApplicationViewModel(): ApplicationViewModel {
        return ViewModelProvider(
            requireActivity(),
            applicationViewModelFactory
        ).get(ApplicationViewModel::class.java)
    }

    /**
     * transitionRunning goes back to false only when a transition completes, so header-driven
     * progress stays one-way until the MotionLayout settles.
     */
    private val transitionListener = object : TransitionAdapter() {

        override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
            transitionRunning = false
        }

        // Progress from the MotionLayout's own transition is copied to the header, but only while
        // no header-driven change is under way.
        override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            if (!transitionRunning)
                binding.headerView.setMotionProgress(progress)
        }

    }

    override fun setupObservers() {
        super.setupObservers()
        observeMenuViewModel()
        observeMenuEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // currentLanguage is filled from the context before the layout's first binding pass, so
        // language-dependent bindings start with the app's language.
        binding = SectionWebViewMenuBinding.inflate(inflater).apply {
            setViewModel(menuViewModel)
            lifecycleOwner = viewLifecycleOwner
            menuViewModel.currentLanguage.value = menuViewModel.appContext?.getLanguage()
            setViewModel(menuViewModel)
        }
        binding.motionLayout.setTransitionListener(transitionListener)
        // Header drags are routed through setMotionProgress, which raises transitionRunning before
        // moving the MotionLayout.
        binding.headerView.setMotionListener { progress ->
            setMotionProgress(progress)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuViewModel.setup()
        menuViewModel.loadHeaderData()
        // Runs after setup and the header load request so the layout always starts fully expanded
        // with motion switched off.
        resetMotionState()

        // After recreation, the fragment manager restores the web page already in the container,
        // so it is replaced only on first creation.
        if (savedInstanceState == null) {
            openDefaultMenuWebView()
        }
    }

    /**
     * Pins the MotionLayout and header at progress 1.0, then disables both the header's motion and
     * the R.id.transition transition, so neither can move the other afterwards.
     */
    private fun resetMotionState() {
        binding.motionLayout.progress = 1.0f
        binding.headerView.setMotionProgress(1.0f)
        binding.headerView.setMotionEnable(false)
        binding.motionLayout.getTransition(R.id.transition).setEnabled(false)
    }

    private fun openDefaultMenuWebView() {
        // Uses the parent's fragment manager, so replace swaps whatever fragment currently fills
        // the parent's R.id.container; only one page is shown at a time.
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.container, PwaWebViewFragment.newInstance(
                PwaWebViewFragmentArgs(
                    false,
                    url = buildLocalizedUrl(args.moreMenu.menu?.url ?: ""),
                ).toBundle()
            ))
            commit()
        }
    }

    /**
     * Called for each openPwaWebView event; a null URL loads an empty address after placeholder
     * replacement.
     */
    private fun openPwaWebView(url: String?) {
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.container, PwaWebViewFragment.newInstance(
                PwaWebViewFragmentArgs(
                    false,
                    url = buildLocalizedUrl(url ?: ""),
                ).toBundle()
            ))
            commit()
        }
    }

    private fun buildLocalizedUrl(baseUrl: String): String {
        val language = context?.getLanguage() ?: Language.EN
        val currentLang = if (language.name == Language.TH.name) {
            Language.TH
        } else {
            Language.EN
        }
        return baseUrl.replace("{language}", currentLang.value.uppercase(Locale.getDefault()))
    }

    /**
     * The flag is set before moving the layout, so the resulting onTransitionChange callbacks do
     * not push the same progress back into the header.
     */
    private fun setMotionProgress(progress: Float) {
        transitionRunning = true
        binding.motionLayout.progress = progress
    }

    private fun observeMenuViewModel() {
        menuViewModel.apply {
            openPermissionView.observe(viewLifecycleOwner, Observer {
                // Request code 221 must match the branch in onActivityResult that calls
                // onPermissionGranted.
                navigation.navigateForResult(
                    activity = requireActivity(),
                    fragment = this@SectionWebViewMenuFragment,
                    requestCode = 221,
                    destination = PickerOptions.PickerOptionsBuilder()
                )
            })
            successMessage.observe(viewLifecycleOwner, Observer { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            })
            showVisiblePopup.observe(viewLifecycleOwner, Observer {
                navController.navigate(HomeProfileFlowGraphDirections.actionCardInfo())
            })
            successLogout.observe(viewLifecycleOwner, Observer {
            })
            // Each event is forwarded to the activity-scoped slide bar model rather than handled
            // here.
            eventKeyCard.observe(viewLifecycleOwner, Observer {
                slideBarViewModel.keyCardEvent
                    .call()
            })
            eventProfile.observe(viewLifecycleOwner, Observer {
                slideBarViewModel.profileEvent.call()
            })
            unreadNotificationCount.observe(viewLifecycleOwner, Observer { count ->
                binding.headerView.unreadNotificationCount = count
            })
            // Request code 223 must match the onActivityResult branch that reads the
            // "ktb_merchant" parcel or the "code" string.
            eventOpenBarcodeScanner.observe(viewLifecycleOwner, Observer {
                val options = PickerOptions.Scanner(createMerchantQr = false)
                navigation.navigateForResult(
                    activity = requireActivity(),
                    fragment = this@SectionWebViewMenuFragment,
                    requestCode = 223,
                    destination = options,
                )
            })
        }
    }

    private fun observeMenuEvents() {
        menuViewModel.also {
            it.languageLiveData.observe(viewLifecycleOwner, Observer { language ->
                // Refresh the current language and restyle the header
                it.currentLanguage.value = it.appContext?.getLanguage()
                binding.headerView.apply {
                    setHeaderLanguage(this, language)
                    // The header is restyled for the new language, then the motion state is pinned
                    // again at full expansion with motion disabled.
                    resetMotionState()
                }
            })
            it.userInfoLiveData.observe(viewLifecycleOwner, Observer { user ->
                LeveledLog.debug("USER_INFO: $user")
                binding.headerView.headerData = user
                // postValue hands the nested userInfo to the shared slide bar model, while the
                // header receives the whole object.
                slideBarViewModel.userInfo.postValue(user.userInfo)
            })
            it.pointStatusData.observe(viewLifecycleOwner, Observer { pointStatus ->
                LeveledLog.debug("POINT_STATUS: $pointStatus")
                binding.headerView.pointStatus = pointStatus
            })
            it.errorResponsePointStatus.observe(viewLifecycleOwner, Observer { errorResponse ->
                LeveledLog.error("POINT_STATUS: $errorResponse")
            })
            it.openMenu.observe(viewLifecycleOwner, Observer {
            })
            it.openPwaWebView.observe(viewLifecycleOwner, Observer { menu ->
                openPwaWebView(menu.menu?.url)
            })
        }

        // App-wide refresh events and logout events both reload the header data.
        applicationViewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            menuViewModel.loadHeaderData()
        })
        observeEvent(logoutEventViewModel.logoutEvent) {
            menuViewModel.loadHeaderData()
        }

        slideBarViewModel.apply {
            // The mobile number is changed only when both mobileNumber and nType are present;
            // otherwise the event is dropped.
            this@SectionWebViewMenuFragment.observeEvent(changeMobileEvent) { response ->
                val mobileNumber = response.mobileNumber
                val mNumber = response.nType
                if (mobileNumber != null && mNumber != null)
                    menuViewModel.changeMobileNumber(mobileNumber, mNumber)
            }
            this@SectionWebViewMenuFragment.observeEvent(refreshProfileEvent) {
                menuViewModel.refreshProfile()
            }
        }
    }

    /**
     * The view model sees every result, including cancelled ones, before the RESULT_OK check
     * filters what this fragment handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        menuViewModel.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            221 -> {
                applicationViewModel.onPermissionGranted()
            }
            223 -> {
                val position =
                    data?.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")
                val code = data?.getStringExtra("code")
                // A merchant QR parcel takes precedence; the "code" string is used only when no
                // parcel was returned.
                if (position != null) {
                    openMerchantQr(position)
                } else if (code != null) {
                    handleDeepLink(code)
                }
            }
        }
    }

    /**
     * Copies the scanned response into MerchantCodeFragmentArgs. Latitude, longitude, amount and
     * pointRate are turned into strings to fit the argument types.
     */
    private fun openMerchantQr(position: GetMerchantQrKtbResponse) {
        val phoneNoDecrypt = position.transactionIdKtb
        val bankCode = position.merchantId
        val bankName = position.merchantName
        val accountName = position.latitude.toString()
        val accountNo = position.longitude.toString()
        val amount = position.amount.toString()
        val qrExpire = position.qrExpire
        val pointRate = position.pointRate.toString()
        val channel = position.channelId
        val directions =
            MerchantCodeFragmentArgs(
                transactionIdKtb = phoneNoDecrypt,
                merchantId = bankCode,
                merchantName = bankName,
                latitude = accountName,
                longitude = accountNo,
                amount = amount,
                qrExpire = qrExpire,
                pointRate = pointRate,
                channelId = channel
            )
        navController.navigate(
            R.id.actionWalletToMerchantCode,
            directions.toBundle()
        )
    }

    private fun handleDeepLink(code: String) {
        when {
            code.startsWith("norterio://", ignoreCase = true) -> {
                navController.navigateDeepLink(
                    Uri.parse(code)
                )
            }

            code.startsWith("http", ignoreCase = true) -> {
                navController.navigateDeepLink(
                    Uri.parse(
                        UrlUtils.createWebViewDeepLink(
                            url = URLEncoder.encode(
                                code,
                                "UTF-8"
                            ), context = requireContext()
                        )
                    )
                )
            }
        }
    }

    companion object
}
