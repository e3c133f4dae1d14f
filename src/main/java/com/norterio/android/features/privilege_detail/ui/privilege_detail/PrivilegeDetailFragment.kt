/*
 * Shows one privilege's details and sends each of its actions to another screen or app: redeem,
 * share, consent, map, phone call and image viewing. onCreateView binds the layout and seeds the
 * view model from an activity-scoped shared view model. onViewCreated then wires listeners and
 * starts the location check that ends in loadWongnaiRating. observeViewModel turns view-model
 * events into navigation, and activity-scoped dialog view models report button presses back by
 * request code (7 or 900). Permission and settings results return through
 * onRequestPermissionsResult and onActivityResult, and both paths also end in loadWongnaiRating.
 */
package com.norterio.android.features.privilege_detail.ui.privilege_detail

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.GridLayoutManager
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.norterio.common.core.domain.loyalty.model.PartnerPointDetailInfo
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.wongnai.model.rating.Coordinate
import com.norterio.common.core.domain.wongnai.model.rating.WongnaiRatingResponse
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.BaseFragment2
import norterio.ConsentArgs
import norterio.CouponPointArgs
import norterio.CouponPointConfirmationDialogFragmentViewModel
import norterio.DateTimeUtils
import norterio.DialogArgs
import norterio.FragmentPrivilegeDetailBinding
import norterio.ImageGalleryArgs
import norterio.ImagePickerConfig
import norterio.ImageViewerArgs
import norterio.NavDestinations
import norterio.Navigation
import norterio.PartnerPointAdapter
import norterio.PrivilegeDataRequest
import norterio.PrivilegeDeepLink
import norterio.PrivilegeDetailFragmentArgs
import norterio.PrivilegeDetailFragmentDirections
import norterio.PrivilegeDetailSharedViewModel
import norterio.PrivilegeDetailViewModel
import norterio.RedeemConfirmSharedViewModel
import norterio.ShareDataRequest
import norterio.SharedEventConsentViewModel
import norterio.SharedEventWongnaiSelectNumberCallViewModel
import norterio.StringRes
import norterio.ThumbnailAdapter
import norterio.YesNoDialogFragmentViewModel
import norterio.currentLanguage
import norterio.formatDate
import norterio.hasForegroundLocationPermission
import norterio.hasPermission
import norterio.navigateToDeepLink
import norterio.observe
import norterio.popUpToDestinationId

class PrivilegeDetailFragment : BaseFragment2<PrivilegeDetailViewModel>() {

    /**
     * Set in onCreateView; any method that touches it before the view exists throws.
     */
    private lateinit var binding: FragmentPrivilegeDetailBinding

    @Inject
    lateinit var navigation: Navigation

    val args by navArgs<PrivilegeDetailFragmentArgs>()

    /**
     * Activity-scoped so the select-number dialog reads the same instance. It is lazy because
     * requireActivity only works once the fragment is attached.
     */
    private val _wongnaiSelectNumberViewModel: SharedEventWongnaiSelectNumberCallViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedEventWongnaiSelectNumberCallViewModel::class.java)
    }

    private val _privilegeDetailSharedViewModel: PrivilegeDetailSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PrivilegeDetailSharedViewModel::class.java)
    }

    private val _redeemConfirmSharedViewModel: RedeemConfirmSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RedeemConfirmSharedViewModel::class.java)
    }

    /**
     * Assigned in injectViewModel from the activity scope so the confirmation dialog shares this
     * instance; reading it earlier throws.
     */
    lateinit var couponPointConfirmationDialogFragmentViewModel: CouponPointConfirmationDialogFragmentViewModel

    private val _yesNoDialogViewModel: YesNoDialogFragmentViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(YesNoDialogFragmentViewModel::class.java)
    }

    private val _consentSharedViewModel: SharedEventConsentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedEventConsentViewModel::class.java)
    }

    /**
     * The total comes from vm.dataPrivilegeList, not from the list passed in, so that value must
     * already be set. A point of "120" gives 120, and a missing or non-numeric point gives 0.
     */
    private fun updatePartnerPoints(partnerPoints: List<PartnerPointDetailInfo>) {
        _partnerPointAdapter.setItems(partnerPoints)
        _partnerPointAdapter.updateTotalPoints(vm.dataPrivilegeList.value?.point?.toIntOrNull() ?: 0)
    }

    override fun injectViewModel() {
        // The main view model is scoped to this fragment, so it is recreated with each new
        // fragment instance, unlike the activity-scoped ones above.
        vm = ViewModelProvider(
            this,
            viewModelFactory
        ).get(PrivilegeDetailViewModel::class.java)
        couponPointConfirmationDialogFragmentViewModel = ViewModelProvider(requireActivity())
            .get(CouponPointConfirmationDialogFragmentViewModel::class.java)
    }


    override fun observeViewModel() {
        super.observeViewModel()

        with(vm) {
            observe(checkLocationEvent) {
                // Both checks must pass before a location fix is requested; otherwise only the
                // message is set for the layout to show.
                if (appContext.hasForegroundLocationPermission() &&
                    appContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    vm.requestCurrentLocation()
                } else {
                    vm.locationMessage.value = appContext.getString(StringRes.msg_enable_location)
                }
            }

            observe(redeemClicked) {
                // Only the parking category redeems in place through the view model. Every other
                // category opens the redeem-confirm screen, with a missing language value counting
                // as true.
                if (vm.dataPrivilegeList.value?.categoryId == PARKING_CATEGORY_ID) {
                    vm.redeemParking()
                } else {
                    navigateToPrivilegeDetails(language.value ?: true)
                }
            }

            observe(shareUrl) { openSharePage(it) }

            observe(onShareClicked) { openShare() }

            observe(openConsentEvent) { openConsent(it) }

            observe(dataPrivilegeList) { updateViews() }

            observe(imageList) { setupImageSlider(it) }

            observe(disconnectWongnai) { openDisconnectWongnai() }

            // Fed both by the view model and by the redeem-confirm result forwarded below, so both
            // routes show the same dialog.
            observe(redoPIMessage) { showRedoPIDialog(it as String) }

            observe(currentSlidePosition) { openPicker(it) }

            observe(wongnaiPhotoClicked) {
                // With no photos loaded, the viewer opens on an empty array.
                val photos = vm.wongnaiPhotos.value?.largeImages?.toTypedArray() ?: emptyArray()
                openImageViewer(photos, it)
            }

            observe(openWongnaiGallery) { openImageGallery() }

            observe(wongnaiRating) { updateRating(it) }

            observe(openInGoogleMap) {
                // Without a coordinate in the rating response, the click does nothing.
                vm.wongnaiRating.value?.business?.coordinate?.let {
                    openMap(
                        it
                    )
                }
            }

            observe(callWongnai) { selectAndNavigate(it) }

            observe(couponPointEvent) { openCouponPoint() }

            observe(collectSuccessEvent) { navController.navigateToDeepLink("norterio://CouponCollectSuccess".toUri()) }
        }

        val yesNoDialogViewModel = _yesNoDialogViewModel
        observe(yesNoDialogViewModel.positiveClickEvent) {
            // Pops the dialog off the stack before acting on its request code, so the next screen
            // is not stacked above the dialog.
            navController.popBackStack()
            // 7: redo PI dialog, 900: location settings dialog
            if (it == 7) {
                openRedoPI()
            } else if (it == 900) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // The result returns to onActivityResult under 901.
                startActivityForResult(intent, 901)
            }
        }
        observe(yesNoDialogViewModel.negativeClickEvent) {
            navController.popBackStack()
        }

        observe(couponPointConfirmationDialogFragmentViewModel.confirmed) { vm.onCouponPointConfirmed() }

        // Forwards the confirmation payload into redoPIMessage, which the observer above turns
        // into the redo dialog.
        observe(_redeemConfirmSharedViewModel.confirmed) { vm.redoPIMessage.invoke(it as String) }

        observe(_consentSharedViewModel.isAccepted) {
            // With "800", the share page opens only when there are partner points and a non-blank
            // condition, and the redeem screen opens otherwise. With no data loaded, nothing
            // happens. "801" always opens the redeem screen, and any other value is ignored.
            if (it == "800") {
                vm.dataPrivilegeList.value?.let { data ->
                    if (!data.partnerPointArr.isNullOrEmpty() && !vm.getPrivilegeCondition().isNullOrBlank()) {
                        openShare()
                    } else {
                        navigateToPrivilegeDetails(vm.language.value ?: true)
                    }
                }
            } else if (it == "801") {
                navigateToPrivilegeDetails(vm.language.value ?: true)
            }
        }
    }

    private fun openCouponPoint() {
        // The condition may be null and is passed on as is.
        val couponPointArgs = CouponPointArgs(vm.getPrivilegeCondition())
        navController.navigate(NavDestinations.couponPointFragment, couponPointArgs.toBundle())
    }

    private fun updateRating(wongnaiRatingResponse: WongnaiRatingResponse) {
        // A response with no statistic shows a rating of 0.
        val rating = wongnaiRatingResponse.business?.statistic?.rating ?: 0F
        binding.layoutContent.layoutWongnaiContent.fiveStarLayout.setRating(rating)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivilegeDetailBinding.inflate(inflater)
        // The partner-point list is laid out in a two-column grid.
        val layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.layoutManager = layoutManager
        binding.partnerPointAdapter = _partnerPointAdapter

        // Arguments go to the view model before the shared data is copied in below.
        vm.setArgs(args)

        // Show the privilege data already passed in by the previous screen
        val sharedData = _privilegeDetailSharedViewModel.dataPrivilegeList.value
        sharedData?.let {
            // Must be set before updatePartnerPoints runs, because that method reads the total
            // points from this value.
            vm.dataPrivilegeList.value = sharedData
            it.partnerPointArr?.let { list -> updatePartnerPoints(list) }
        }

        binding.viewmodel = vm
        binding.lifecycleOwner = viewLifecycleOwner
        binding.layoutContent.webPrivilegeMap.settings.javaScriptEnabled = true
        // Only methods marked @JavascriptInterface, here just showImage, can be called by the page
        // through the name "Android".
        binding.layoutContent.webPrivilegeMap.addJavascriptInterface(this, "Android") // exposes showImage() to the page
        binding.layoutContent.webPrivilegeMap.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Every URL the page tries to load is reported to the view model and handed to the
                // system as an ACTION_VIEW intent.
                vm.notifyGoogleMapClicked()
                // open the link outside of the web view
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view?.context?.startActivity(intent)
                // returning true keeps the web view from loading the url itself
                return true
            }
        }
        return binding.root
    }

    private fun openImageViewer(photos: Array<String>, index: Int) {
        val viewerArgs = ImageViewerArgs(photos, index)
        navController.navigate(NavDestinations.imageViewerFragment, viewerArgs.toBundle())
    }

    private fun updateViews() {
        // Takes about 900 ms in total. The See more button is only ever made visible here and is
        // never hidden again on later updates.
        lifecycleScope.launch {
            // Expand once to measure the full description, then collapse it again
            delay(300L)
            binding.layoutContent.tvPrivilegeDescription.expand()
            delay(300L)
            // The line count is read while the text is expanded, so it reflects the full
            // description.
            if (binding.layoutContent.tvPrivilegeDescription.lineCount > 2) {
                binding.layoutContent.buttonSeeMore.visibility = View.VISIBLE
            }
            delay(300L)
            binding.layoutContent.tvPrivilegeDescription.collapse()
        }
    }

    private val _partnerPointAdapter: PartnerPointAdapter by lazy { PartnerPointAdapter() }

    private fun setupScrollListener() {
        // Below API 23 no listener is set, and the toolbar keeps its current visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.svPrivilegeDetail.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY == 0) {
                    binding.toolbar.visibility = View.GONE
                } else if (oldScrollY == 0) {
                    binding.toolbar.visibility = if (scrollY > oldScrollY) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.topBar.ivPrivilegeBackIcon.setOnClickListener { vm.goBack() }
        binding.layoutContent.buttonSeeMore.setOnClickListener { toggleDescription() }
        binding.layoutContent.tvPrivilegeDescription.setOnClickListener { toggleDescription() }
    }

    /**
     * A blank rate gives an empty string, and a non-numeric rate gives "0". The product is
     * truncated, so rate "0.5" with 120 points gives "60", and rate "0.33" with 10 points gives
     * "3".
     */
    private fun pointsFor(rate: String, points: Int): String {
        return if (rate.isBlank()) {
            ""
        } else {
            (points * (rate.toDoubleOrNull() ?: 0.0)).toInt().toString()
        }
    }

    private fun openPicker(index: Int) {
        // Default picker options; the chosen result is handled through onActivityResult, which
        // passes it to the view model.
        val pickerOptions = ImagePickerConfig.Options()

        navigation.openPicker(requireActivity(), this, index, pickerOptions)
    }

    private fun openShare() {
        // Each rate and ref code is looked up by exact partner name. A partner absent from the
        // list yields "", so pointsFor also yields "".
        val bangchakRate = pointExcRateOf(PARTNER_BANGCHAK)
        val citibankRate = pointExcRateOf(PARTNER_CITIBANK)
        val kbankRate = pointExcRateOf(PARTNER_KBANK)

        // No URL is built, and nothing happens, when there is no privilege data or no current
        // privilege code. A missing or non-numeric data.point counts as 0.
        val url = vm.dataPrivilegeList.value?.let { data ->
            vm.currentPrivilegeCode.value?.let { code ->
                PrivilegeDeepLink.buildUrl(
                    data.point,
                    code,
                    pointsFor(bangchakRate, data.point?.toIntOrNull() ?: 0),
                    pointsFor(citibankRate, data.point?.toIntOrNull() ?: 0),
                    pointsFor(kbankRate, data.point?.toIntOrNull() ?: 0),
                    data.privilegeInfoId,
                    data.ussdNo,
                    refCodeOf(PARTNER_BANGCHAK),
                    refCodeOf(PARTNER_CITIBANK),
                    refCodeOf(PARTNER_KBANK),
                    args.phone,
                    args.hasFullAccess,
                    data.images.firstOrNull()
                )
            }
        }

        // The deep link is followed only when a URL was built.
        url?.toUri()?.let { navController.navigateToDeepLink(it) }
    }

    private fun pointExcRateOf(partnerName: String): String {
        // Returns the first partner whose name matches exactly, case-sensitively. With no list or
        // no match it returns "".
        vm.dataPrivilegeList.value?.partnerPointArr?.let { partners ->
            for (i in partners.indices) {
                if (partners[i].partnerName.equals(partnerName)) {
                    return partners[i].pointExcRate
                }
            }
        }
        return ""
    }

    private fun refCodeOf(partnerName: String): String {
        // Same lookup as pointExcRateOf, returning the ref code instead.
        vm.dataPrivilegeList.value?.partnerPointArr?.let { partners ->
            for (i in partners.indices) {
                if (partners[i].partnerName.equals(partnerName)) {
                    return partners[i].refCode
                }
            }
        }
        return ""
    }

    private fun openSharePage(url: String) {
        val lang = vm.language.value ?: true
        // Nothing opens without privilege data.
        val data = vm.dataPrivilegeList.value ?: return
        val title = if (lang) {
            data.brandNameTH
        } else {
            data.brandEN
        }

        // Split the formatted expiry date into month and year
        val privilegeDate = vm.getExpiredDate() ?: ""

        // The expiry string is parsed as "dd/MM/yyyy HH:mm:ss", re-formatted as "MMM yyyy" in Thai
        // or non-Thai form, and split on the space. A blank date gives two single-space parts
        // instead.
        val dateList: List<String> = if (privilegeDate.isNotBlank()) {
            formatDate(
                privilegeDate,
                "dd/MM/yyyy HH:mm:ss",
                "MMM yyyy",
                "MMM yyyy",
                requireContext().currentLanguage() == Language.TH
            ).toString().split(" ")
        } else {
            listOf(" ", " ")
        }
        // The first part, the month text, goes into dayOfMonth, and the second, the year, into
        // dayOfYear.
        val dayOfMonth = dateList[0]
        val dayOfYear = dateList[1]

        val isSerenadeGoldMember = vm.getPrivilegeType() == PrivilegeType.SERENADE_GOLD

        val now = DateTimeUtils.now()
        // startTime and endTime both take the same current instant.
        val startTime = now.millis
        val endTime = now.millis
        val privilegeCondition = vm.getPrivilegeCondition() ?: ""
        val image = data.images.firstOrNull()

        navController.navigate(
            NavDestinations.shareFragment,
            ShareDataRequest(
                privilegeCondition = privilegeCondition,
                title = title,
                imageUrl = image,
                sharePrivilegeUrl = url,
                startTime = startTime,
                endTime = endTime,
                dayOfYearPrivilegeExpired = dayOfYear,
                dayOfMonthPrivilegeExpired = dayOfMonth,
                isSerenadeGoldLevel = isSerenadeGoldMember
            ).shareDataRequestToBundle(),
            navOptions {
                // Pops the back stack up to the destination given by popUpToDestinationId when the
                // share page opens.
                popUpTo = popUpToDestinationId()
            }
        )
    }

    private fun navigateToPrivilegeDetails(isTagDuplicate: Boolean) {
        val data = vm.dataPrivilegeList.value ?: return

        // A true flag picks the TH fields and false the EN fields; callers pass the language
        // value.
        val title = if (isTagDuplicate) data.brandNameTH else data.brandEN
        val description = if (isTagDuplicate) data.headLineTH else data.headLineEN
        // A privilege counts as parking when its English brand equals either parking name,
        // ignoring case.
        val isParking = data.brandEN.equals(PARKING_NAME, ignoreCase = true) ||
            data.brandEN.equals(RESERVED_PARKING_NAME, ignoreCase = true)
        val image = data.images.firstOrNull()

        // The ussdNo value is passed as the deeplink of the redeem-confirm request.
        navController.navigate(NavDestinations.redeemConfirmFragment, PrivilegeDataRequest(
            title = title,
            image = image,
            deeplink = data.ussdNo,
            description = description,
            campaignId = args.campaignId,
            expiredDate = args.expiredDate,
            hasFullAccess = args.hasFullAccess,
            isParking = isParking,
            phone = args.phone,
        ).toBundle())
    }

    private fun openRedoPI() {
        navController.navigateToDeepLink("norterio://RedoPI".toUri())
    }

    private fun selectAndNavigate(phoneNumber: List<String>) {
        // The numbers are stored in the shared view model before the dialog opens so the dialog
        // can read them.
        _wongnaiSelectNumberViewModel.phoneNumbers.value = phoneNumber
        navController.navigate(PrivilegeDetailFragmentDirections.gotoSelectNumberDialog())
    }

    @JavascriptInterface
    fun showImage(url: String) {
        val images = listOf(url).toTypedArray()
        val viewerArgs = ImageViewerArgs(images, 0)
        activity?.runOnUiThread {
            navController.navigate(NavDestinations.imageViewerFragment, viewerArgs.toBundle())
        }
    }

    private fun openImageGallery() {
        // With no photos loaded, null is passed to the gallery arguments.
        val photos = vm.wongnaiPhotos.value?.largeImages?.toTypedArray()
        val galleryArgs = ImageGalleryArgs(photos)
        navController.navigate(NavDestinations.imageGalleryFragment, galleryArgs.toBundle())
    }

    private fun openDisconnectWongnai() {
        navController.navigate(PrivilegeDetailFragmentDirections.gotoDisconnectWongnai())
    }

    private fun openConsent(consentKey: String) {
        val privacyProfiles = vm.privacyProfileSpecifications
        val applicableParties = vm.dataApplicableParties
        // The lists are copied into arrays because ConsentArgs takes arrays.
        val privacyProfileArray = privacyProfiles.toTypedArray()
        val applicablePartyArray = applicableParties.toTypedArray()
        val consentArgs = ConsentArgs(
            consentKey,
            vm.consentId.value,
            vm.consentVersion.value,
            privacyProfileArray,
            applicablePartyArray,
            vm.consentTitle.value
        )
        navController.navigate(NavDestinations.consentFragment, consentArgs.toBundle())
    }

    private fun openMap(coordinate: Coordinate) {
        // Builds a turn-by-turn navigation URI from the coordinate, in the form
        // "latitude,longitude".
        val uri = Uri.parse("google.navigation:q=" + coordinate.latitude + "," + coordinate.longitude)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        // Starts only if the Google Maps app can handle the intent; otherwise the click does
        // nothing.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun setupImageSlider(images: List<String>) {
        // Tapping a thumbnail opens the viewer on the image list captured when this runs, at the
        // tapped position.
        val allImages: Array<String> = vm.imageList.value?.toTypedArray() ?: emptyArray()
        // Each new image list creates a new adapter, snap helper and indicator binding.
        binding.thumbnailAdapter = ThumbnailAdapter { position ->
            openImageViewer(allImages, position)
        }.apply {
            setItems(images)
        }
        binding.topBar.rvPrivilegeImages.adapter = binding.thumbnailAdapter

        val snapHelper = GravitySnapHelper(Gravity.START)
        // A fling moves at most one full width, and the last item can also snap into place.
        snapHelper.setMaxFlingSizeFraction(1.0F)
        snapHelper.setSnapLastItem(true)
        snapHelper.attachToRecyclerView(binding.topBar.rvPrivilegeImages)
        binding.topBar.indicatorPrivilegeImages.attachToRecyclerView(binding.topBar.rvPrivilegeImages, snapHelper)
        // The indicator follows the adapter's data changes so its dot count tracks the items.
        binding.thumbnailAdapter?.registerAdapterDataObserver(binding.topBar.indicatorPrivilegeImages.adapterDataObserver)
    }

    private fun showRedoPIDialog(message: String) {
        val positiveStr = getString(StringRes.redo_pi_positive)
        val negativeStr = getString(StringRes.redo_pi_negative)
        val bundle = DialogArgs(
            title = null,
            message = message,
            positiveButtonMessage = positiveStr,
            negativeButtonMessage = negativeStr,
            requestCode = 7
        ).toBundle()
        navController.navigate(NavDestinations.yesNoDialogFragment, bundle)
    }

    private fun checkLocationPermission() {
        // Both permissions granted: load the rating with location.
        if (context?.hasForegroundLocationPermission() == true &&
            context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == true
        ) {
            vm.loadWongnaiRating(args.privilegeId)
            return
        }
        // Foreground location granted but fine location missing: request it under 1001, and the
        // result loads the rating.
        if (context?.hasForegroundLocationPermission() == true &&
            context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == false
        ) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1001)
            return
        }
        if (vm.dataPrivilegeList.value != null) {
            // Otherwise the settings dialog shows only when loaded data has a checkLocation above
            // 0. In every other case the rating loads without asking.
            if ((vm.dataPrivilegeList.value?.checkLocation ?: 0) > 0) {
                vm.locationMessage.value = context?.getString(StringRes.msg_enable_location)
                showLocationSettingsDialog()
                return
            }
        }
        vm.loadWongnaiRating(args.privilegeId)
    }

    private fun showLocationSettingsDialog() {
        val message = context?.getString(StringRes.msg_enable_location)
        val cancelStr = getString(StringRes.title_cancel)
        val confirmStr = getString(StringRes.title_confirm)
        // Request code 900 makes yesAction open the system location settings; the positive button
        // carries the confirm label.
        val bundle = DialogArgs(
            title = null,
            message = message,
            positiveButtonMessage = confirmStr,
            negativeButtonMessage = cancelStr,
            requestCode = 900
        ).toBundle()
        navController.navigate(NavDestinations.yesNoDialogFragment, bundle)
    }

    private fun toggleDescription() {
        // The label shows the state after the toggle: expanded text collapses and shows "see
        // more", and collapsed text expands and shows "see less".
        val textRes = if (binding.layoutContent.tvPrivilegeDescription.isExpanded) {
            StringRes.see_more
        } else {
            StringRes.see_less
        }
        binding.layoutContent.buttonSeeMore.setText(textRes)
        binding.layoutContent.tvPrivilegeDescription.toggle()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Loads the rating whether or not the permission was granted.
        if (requestCode == 1001) {
            vm.loadWongnaiRating(args.privilegeId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 901: back from the device location settings
        if (requestCode == 901) {
            // Clears the location message before checking again. If fine location is still
            // missing, the permission is requested; otherwise the rating loads.
            vm.locationMessage.value = null
            if (context?.hasForegroundLocationPermission() == true &&
                context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == false
            ) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1001)
                return
            }
            vm.loadWongnaiRating(args.privilegeId)
        } else {
            // Every other request code, including picker results, goes to the view model.
            vm.handleActivityResult(requestCode, resultCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding from onCreateView is ready. The location check comes
        // last because it may open a dialog or a permission request.
        setupClickListeners()
        setupScrollListener()
        checkLocationPermission()
    }

    companion object {
        /**
         * The partner names are matched case-sensitively in the lookups, while the parking names
         * are compared ignoring case.
         */
        private val PARTNER_CITIBANK = "citibank"
        private val PARTNER_BANGCHAK = "bangchak"
        private val PARTNER_KBANK = "kbank"

        private val PARKING_CATEGORY_ID = "705"
        val RESERVED_PARKING_NAME = "Serenade Reserved Parking"
        val PARKING_NAME = "Serenade Parking"
    }
}
