/*
 * Runs the "More" screen: a tabbed pager of menus, a header pinned in its collapsed state, and a
 * banner that can be closed and shows a message in the current language. initViewModel creates the
 * screen's own view model, initObservers routes its events into header updates, toasts, navigation
 * and picker launches, and onViewCreated then initializes and loads the data. Activity-scoped view
 * models are shared with other screens: the slide-bar model receives user info and open/close
 * requests, the menu-event model keeps the banner flags beyond this view's lifetime, and the
 * application model asks for reloads. Picker results come back through onActivityResult, where a
 * merchant payload opens QR payment and a plain code is handled as a deep link.
 */
package com.norterio.android.features.home.ui.more_menu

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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norterio.android.features.home.ui.more_menu.model.MoreMenu
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.shared.model.Language
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import norterio.AunJaiEventViewModel
import norterio.ApplicationViewModel
import norterio.BaseFragment2
import norterio.HeaderViewHelper
import norterio.LeveledLog
import norterio.MenuEventSharedViewModel
import norterio.MoreMenuArgsViewModel
import norterio.MoreMenuFragmentBinding
import norterio.MoreMenuFragmentDirections
import norterio.MoreMenuFragmentViewModel
import norterio.MoreMenuPagerAdapter
import norterio.Navigation
import norterio.PickerOptions
import norterio.QrPaymentArgs
import norterio.R
import norterio.ServiceUrls
import norterio.SlideBarViewModel
import norterio.UrlFormatter
import norterio.UrlUtils
import norterio.getLanguage
import norterio.navigateTo
import norterio.observeEvent

class MoreMenuFragment : BaseFragment2<MoreMenuFragmentViewModel>() {
    private val args: MoreMenuArgsViewModel by navArgs()
    private lateinit var binding: MoreMenuFragmentBinding
    /**
     * True while the header drag is pushing progress into the motion layout; while it is set,
     * transition changes are not written back into the header that produced them.
     */
    private var isMotionDragging = false
    /**
     * Scoped to the activity so refresh requests raised elsewhere in the same activity reach this
     * screen; lazy so requireActivity runs only on first use, after the fragment is attached.
     */
    private val applicationViewModel: ApplicationViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            applicationViewModelFactory
        )[ApplicationViewModel::class.java]
    }
    /**
     * Activity-scoped and shared with the slide bar, which is why user info, open/close calls and
     * mobile-change events pass through it.
     */
    private val slideBarViewModel: SlideBarViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[SlideBarViewModel::class.java]
    }
    /**
     * Created with the default factory and scoped to the activity; its show and hide events switch
     * the banner between loading and content.
     */
    private val aunJaiEventViewModel: AunJaiEventViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[AunJaiEventViewModel::class.java]
    }
    /**
     * Activity-scoped, so bannerClosedFlag, aunJaiHiddenFlag and aunJaiEmptyFlag keep their values
     * when this fragment's view is recreated.
     */
    private val menuEventViewModel: MenuEventSharedViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[MenuEventSharedViewModel::class.java]
    }
    /**
     * Used to open pickers for a result; the request code passed in decides which branch of
     * onActivityResult handles the reply.
     */
    @Inject
    lateinit var navigation: Navigation

    private val motionTransitionListener = object : TransitionAdapter() {
        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            // Progress that came from a header drag is skipped here, so it is not pushed back into
            // the header it came from.
            if (!isMotionDragging) {
                binding.headerView.setMotionProgress(progress)
            }
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // Clearing the flag at the end of each transition lets later changes that do not come
            // from a drag update the header again.
            isMotionDragging = false
        }
    }

    override fun initViewModel() {
        setViewModel(
            ViewModelProvider(
                this,
                viewModelFactory
            )[MoreMenuFragmentViewModel::class.java]
        )
    }

    /**
     * Every observer below is bound to viewLifecycleOwner, which Android only provides once the
     * view exists, so this must run after onCreateView.
     */
    override fun initObservers() {
        super.initObservers()
        observeMoreMenuViewModel()
        observeNavigationEvents()
        observeMenus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root itself.
        binding = MoreMenuFragmentBinding.inflate(inflater)

        binding.viewModel = viewModel
        // Lets data-binding expressions observe LiveData only while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // Seeds the language from the app context; if appContext is null, the value becomes null.
        viewModel.languageLiveData.value = viewModel.appContext?.getLanguage()



        binding.viewModel = viewModel
        binding.motionLayout.setTransitionListener(motionTransitionListener)

        // Drags on the header are forwarded to setMotionProgress, which sets isMotionDragging
        // before moving the layout.
        binding.headerView.setMotionListener { setMotionProgress(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fired on every resume, not only the first, so the view model can react each time the
        // screen returns to the foreground.
        viewModel.resumeEvent.call()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before loadData; collapseHeader then forces the end state regardless of
        // what the layout restored.
        viewModel.initData()
        viewModel.loadData()
        collapseHeader()
        // A banner closed earlier in this activity stays hidden, and setupAunJaiView is skipped,
        // so no loading or close listeners are attached for this view.
        if (menuEventViewModel.bannerClosedFlag.value == true) {
            binding.aunJaiView.binding.bannerContainer.visibility = View.GONE
        } else {
            setupAunJaiView()
        }
    }

    private fun observeMenus() {
        observeEvent(viewModel.menuListEvent()) {
            setupTabs(it)
        }
    }

    /**
     * Each menu list event replaces the adapter and attaches a new mediator. For example, a list
     * of three menus gives three pages and three tabs titled menus[0..2].title.
     */
    private fun setupTabs(menus: List<MoreMenu>) {
        binding.viewPager.adapter = MoreMenuPagerAdapter(menus, requireActivity())
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabTitle(menus, tab, position)
        }.attach()
    }

    /**
     * Sets progress 1f on both the layout and the header, then disables header dragging and the
     * R.id.end transition, so the header stays collapsed; it runs on view creation and after every
     * sign-in state change.
     */
    private fun collapseHeader() {
        binding.motionLayout.progress = 1f
        binding.headerView.setMotionProgress(1f)
        binding.headerView.setMotionEnable(false)
        binding.motionLayout.getTransition(R.id.end).setEnabled(false)
        HeaderViewHelper.setTitle(binding.headerView, "More")
    }

    private fun bindTabTitle(menus: List<MoreMenu>, tab: TabLayout.Tab, position: Int) {
        // Positions come from the mediator, which counts pages from an adapter built on the same
        // list, so the index stays in range.
        tab.text = menus[position].title
    }

    private fun setupAunJaiView() {
        // With no message yet, the message area starts hidden; the aunJaiMessageLiveData observer
        // decides later whether to show it.
        if (menuEventViewModel.aunJaiMessageLiveData.value == null) {
            binding.aunJaiView.binding.messageContainer.visibility = View.GONE
        }
        aunJaiEventViewModel.showEvent().observe(viewLifecycleOwner) {
            binding.aunJaiView.showLoading()
        }
        aunJaiEventViewModel.hideEvent().observe(viewLifecycleOwner) {
            binding.aunJaiView.showContent()
        }
        binding.aunJaiView.setImage(context?.getDrawable(R.drawable.ic_aunjai))

        // Closing stores the flag in the activity-scoped model, so the banner stays hidden after
        // view recreation and when later messages arrive.
        binding.aunJaiView.binding.closeButton.setOnClickListener {
            menuEventViewModel.bannerClosedFlag.value = true
            binding.aunJaiView.binding.bannerContainer.visibility = View.GONE
        }


    }


    /**
     * Each event is routed to a handler by function reference, and every subscription ends with
     * the view's lifecycle.
     */
    private fun observeMoreMenuViewModel() {
        with(viewModel) {
            openTextEvent().observe(viewLifecycleOwner, ::onOpenQrPayment)
            toastEvent().observe(viewLifecycleOwner, ::onToastMessage)
            navigateFromEvent().observe(viewLifecycleOwner, ::onNavigateFromEvent)
            emptyEvent().observe(viewLifecycleOwner, ::onEmptyEvent)
            refreshRequestEvent().observe(viewLifecycleOwner, ::onRefreshRequested)
            slideBarActionEvent().observe(viewLifecycleOwner, ::onSlideBarAction)
            unreadCountLiveData().observe(viewLifecycleOwner, ::onUnreadCountChanged)
            qrScannerEvent().observe(viewLifecycleOwner, ::onOpenQrScanner)
            encryptTextEvent().observe(viewLifecycleOwner, ::onOpenEncryptText)
        }
    }

    // region Event handlers
    private fun onOpenQrPayment(eventWrapper: Any?) {
        // The event payload is not read; the picker's answer arrives as REQUEST_PAYMENT, and on
        // RESULT_OK it triggers an application refresh.
        val pickerOptions = PickerOptions.PickerOptionsBuilder()
        navigation.openPicker(requireActivity(), this, REQUEST_PAYMENT, pickerOptions)

    }

    private fun onToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Navigates to the same destination whatever the event carries.
     */
    private fun onNavigateFromEvent(args: Any?) {
        navController.navigate(MoreMenuFragmentDirections.toAunJai())
    }

    // This event needs no handling here.
    private fun onEmptyEvent(event: Unit) {
    }

    /**
     * A refresh request closes the slide bar, while onSlideBarAction below opens it.
     */
    private fun onRefreshRequested(args: Any?) {
        slideBarViewModel.closeSlideBarEvent().call()
    }

    private fun onSlideBarAction(args: Any?) {
        slideBarViewModel.openSlideBarEvent().call()
    }

    private fun onUnreadCountChanged(count: Int) {
        // Updates the header's unread badge with the latest count.
        binding.headerView.unreadNotificationCount = count
    }

    private fun onOpenQrScanner(qr: Unit) {
        // Scanner opened without the gallery; its result comes back under REQUEST_KPLUS_MERCHANT.
        navigation.openPicker(
            requireActivity(),
            this,
            REQUEST_KPLUS_MERCHANT,
            PickerOptions.QrOptions(showGallery = false)
        )
    }

    private fun onOpenEncryptText(qr: Unit) {
        // The {language} placeholder in this path is filled by localizeUrl inside openWebPage.
        openWebPage(ServiceUrls.baseUrl() + "services/encrypt-text/POST/AUNJAI/data?isFromMobile=Y&lang={language}")
    }

    private fun observeNavigationEvents() {
        val vm = viewModel
        // After each sign-in state change the language is re-read, the header is updated, and the
        // collapsed header is applied again.
        vm.menuActionLiveData().observe(viewLifecycleOwner) { signInState ->
            viewModel.languageLiveData.value = vm.appContext?.getLanguage()
            HeaderViewHelper.setSignInState(binding.headerView, signInState)
            collapseHeader()
        }
        vm.userInfoEvent().observe(viewLifecycleOwner) { header ->
            LeveledLog.info("USER_INFO: $header")
            binding.headerView.headerData = header
            HeaderViewHelper.setTitle(binding.headerView, "More")
            // postValue passes the user info to the shared slide-bar model, which other views
            // read.
            slideBarViewModel.userInfoLiveData().postValue(header.userInfo)
        }
        vm.pointStatusEvent().observe(viewLifecycleOwner) { status ->
            LeveledLog.info("POINT_STATUS: $status")
            binding.headerView.pointStatus = status
        }

        vm.pointStatusErrorEvent().observe(viewLifecycleOwner) { error ->
            LeveledLog.error("POINT_STATUS: $error")
        }
        // Any screen in the activity can ask for a reload through the application model.
        applicationViewModel.refreshMoreMenuEvent().observe(viewLifecycleOwner) {
            vm.loadData()
        }
        observeEvent(slideBarViewModel.changeMobileEvent()) {
            // Both the mobile number and nType must be present; if either is null, the event is
            // dropped without calling the view model.
            val mobile = it.mobileNumber ?: return@observeEvent
            val reference = it.nType ?: return@observeEvent
            vm.changeMobileNumber(mobile, reference)
        }

        observeEvent(slideBarViewModel.refreshEvent()) {
            vm.refreshMenus()
        }
        observeEvent(menuEventViewModel.menuResponseEvent()) {
            viewModel.handleMenuResponse(it)
        }
        // Each message response first sets the banner from bannerClosedFlag, then picks the
        // message area's visibility from the texts for the current language.
        menuEventViewModel.aunJaiMessageLiveData.observe(viewLifecycleOwner) { response ->
            HeaderViewHelper.setTitle(binding.headerView, "More")
            val hasClosedAunjai = menuEventViewModel.bannerClosedFlag.value == true
            if (hasClosedAunjai) {
                binding.aunJaiView.binding.bannerContainer.visibility = View.GONE
            } else {
                binding.aunJaiView.binding.bannerContainer.visibility = View.VISIBLE
            }

            // The rule is the same for every language L: if L's text is empty, hide the message
            // and set aunJaiEmptyFlag. Otherwise hide it when the hidden or empty flag is set, or
            // when all three other texts are empty. Only then show L's text. Example: TH is "x"
            // and EN, MM and KM are empty, so the message stays hidden. This fragment never clears
            // aunJaiEmptyFlag, and any other language leaves visibility unchanged.
            when (requireActivity().getLanguage()) {
                Language.EN -> {
                    if (response.more?.messageEN.isNullOrEmpty()) {
                        binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        menuEventViewModel.aunJaiEmptyFlag.value = true
                    } else {
                        if (menuEventViewModel.aunJaiHiddenFlag.value == true) {
                            binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        } else if (menuEventViewModel.aunJaiEmptyFlag.value == true) {
                            binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        } else {
                            val th = response.more?.messageTH
                            val mm = response.more?.messageMM
                            val kh = response.more?.messageKM
                            if(th.isNullOrEmpty() && mm.isNullOrEmpty() && kh.isNullOrEmpty()) {
                                binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                            } else {
                                binding.aunJaiView.binding.messageContainer.visibility = View.VISIBLE
                                binding.aunJaiView.showMessage(response.more?.messageEN)
                            }
                        }
                    }
                }
                // Thai: checks messageTH and shows it when EN, MM or KM has text.
                Language.TH -> {
                    if (response.more?.messageTH.isNullOrEmpty()) {
                        binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        menuEventViewModel.aunJaiEmptyFlag.value = true
                    } else {
                        if (menuEventViewModel.aunJaiHiddenFlag.value == true) {
                            binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        } else if (menuEventViewModel.aunJaiEmptyFlag.value == true) {
                            binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        } else {
                            val en = response.more?.messageEN
                            val mm = response.more?.messageMM
                            val kh = response.more?.messageKM
                            if(en.isNullOrEmpty() && mm.isNullOrEmpty() && kh.isNullOrEmpty()) {
                                binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                            } else {
                                binding.aunJaiView.binding.messageContainer.visibility = View.VISIBLE
                                binding.aunJaiView.showMessage(response.more?.messageTH)
                            }
                        }
                    }
                }
                // MY checks messageMM and shows it when EN, TH or KM has text.
                Language.MY -> {
                    if (response.more?.messageMM.isNullOrEmpty()) {
                        binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        menuEventViewModel.aunJaiEmptyFlag.value = true
                    } else {
                        if (menuEventViewModel.aunJaiHiddenFlag.value == true) {
                            binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        } else if (menuEventViewModel.aunJaiEmptyFlag.value == true) {
                            binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        } else {
                            val en = response.more?.messageEN
                            val th = response.more?.messageTH
                            val kh = response.more?.messageKM
                            if(en.isNullOrEmpty() && th.isNullOrEmpty() && kh.isNullOrEmpty()) {
                                binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                            } else {
                                binding.aunJaiView.binding.messageContainer.visibility = View.VISIBLE
                                binding.aunJaiView.showMessage(response.more?.messageMM)
                            }
                        }
                    }
                }
                // KM checks messageKM and shows it when EN, TH or MM has text.
                Language.KM -> {
                    if (response.more?.messageKM.isNullOrEmpty()) {
                        binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        menuEventViewModel.aunJaiEmptyFlag.value = true
                    } else {
                        if (menuEventViewModel.aunJaiHiddenFlag.value == true) {
                            binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        } else if (menuEventViewModel.aunJaiEmptyFlag.value == true) {
                            binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                        } else {
                            val en = response.more?.messageEN
                            val th = response.more?.messageTH
                            val mm = response.more?.messageMM
                            if(en.isNullOrEmpty() && th.isNullOrEmpty() && mm.isNullOrEmpty()) {
                                binding.aunJaiView.binding.messageContainer.visibility = View.GONE
                            } else {
                                binding.aunJaiView.binding.messageContainer.visibility = View.VISIBLE
                                binding.aunJaiView.showMessage(response.more?.messageKM)
                            }
                        }
                    }
                }
                else -> {}
            }

        }
    }

    // endregion

    // region functions
    private fun openWebPage(url: String, title: String? = null) {
        // The URL is localized and formatted first, then passed to UrlUtils.localize with any line
        // breaks in the title turned into spaces, and finally navigated to as a URI.
        val localizedUrl = localizeUrl(url)
        val urlWithLanguage =
            UrlUtils.localize(localizedUrl, title?.replace("\n", " "))
        navController.navigateTo(urlWithLanguage.toUri())
    }

    private fun localizeUrl(url: String): String {
        // Only TH or EN can be chosen here: a false or null isThaiLiveData gives EN, and this
        // choice is separate from the activity language used by the banner.
        val language = if (viewModel.isThaiLiveData.value == true) {
            Language.TH
        } else {
            Language.EN
        }
        // Every {language} placeholder becomes that language's value, uppercased with the default
        // locale.
        val replaced = url.replace("{language}", language.value.uppercase(Locale.getDefault()))
        // A null result from the formatter becomes an empty string rather than an exception.
        return UrlFormatter().format(replaced) ?: ""
    }

    private fun setMotionProgress(progress: Float) {
        // The flag is set before the progress change, so the transition listener sees it and does
        // not update the header.
        isMotionDragging = true
        binding.motionLayout.progress = progress
    }
    // endregion

    // region Deeplink



    private fun openDeepLink(deepLink: String) {
        // Both prefix checks ignore case. The app scheme is navigated to directly; any text
        // starting with "http", including "https", is URL-encoded as UTF-8 and then localized;
        // anything else is ignored.
        when {
            deepLink.startsWith("norterio://", ignoreCase =  true) -> navController.navigateTo(deepLink.toUri())
            deepLink.startsWith("http", ignoreCase =  true) -> {
                navController.navigateTo(
                    UrlUtils.localize(
                        URLEncoder.encode(deepLink, "UTF-8"),
                        cs = this.requireContext()
                    ).toUri()
                )
            }
            else -> return
        }

    }
    // endregion

    // region Ktb QR complete transaction
    private fun openMerchantQr(response: GetMerchantQrKtbResponse) {
        // Numeric and coordinate fields are passed as strings through toString before the
        // arguments are turned into a bundle for the payment screen.
        val data = QrPaymentArgs(
            ktbTransactionId = response.transactionIdKtb,
            merchantId = response.merchantId,
            merchantName = response.merchantName,
            latitude = response.latitude.toString(),
            longitude = response.longitude.toString(),
            amount = response.amount.toString(),
            qrExpire = response.qrExpire,
            point_rate = response.pointRate.toString(),
            channelId = response.channelId
        ).toBundle()

        navController.navigate(R.id.qrPaymentFragment, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The view model receives every result first, whatever the request or result code.
        viewModel.handleActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is acted on here; a cancelled picker does nothing more.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_PAYMENT -> {
                        applicationViewModel.refreshApplication()
                    }
                    REQUEST_KPLUS_MERCHANT -> {
                        // A merchant payload takes priority over a code; when both extras are
                        // missing, nothing happens.
                        val merchant = data?.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")
                        val code = data?.getStringExtra("code")
                        when {
                            merchant != null -> openMerchantQr(merchant)
                            code != null -> openDeepLink(code)
                        }
                    }
                }
            }
        }
    }
    // endregion

    companion object {
        /**
         * These distinct codes tell the payment picker's results apart from the merchant scanner's
         * in onActivityResult.
         */
        private const val REQUEST_PAYMENT = 1233
        private const val REQUEST_KPLUS_MERCHANT = 1235
    }

}
