/*
 * Shows selectable data packages in two modes, a per-category package list and a day-by-day
 * calendar, fed by LiveData from InternetOnTopViewModel. Loaded calendar data rebuilds two
 * mirrored tab rows whose index picks the category, and every binder reads
 * viewModel.categoryPosition() to choose that category's packages, campaign banner, flash banner
 * and countdown. updateContent picks bindCalendar or bindPackageList from the view model's
 * expanded flag. Both binders push the chosen package into the adapters, the view model and the
 * detail panel through showSelectedDetails, and a countdown entry from 1 to 999 forces status "N"
 * and hides the details. The collapsing app bar drives header fades, snapping when scrolling
 * stops, and whether pull-to-refresh is enabled.
 */
package com.norterio.android.features.packages.ui.internet_ontop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.google.android.material.tabs.TabLayout
import com.norterio.android.R
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.packages.model.CalendarData
import com.norterio.common.core.domain.packages.model.PackageCalendarResponse
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.BaseFragment
import norterio.CalendarAdapter
import norterio.CalendarDay
import norterio.CalendarTabBinding
import norterio.CalendarTextFormatter
import norterio.DateItem
import norterio.DayAdapter
import norterio.InternetOnTopBinding
import norterio.InternetOnTopFragmentArgs
import norterio.InternetOnTopViewModel
import norterio.NamedPackageItem
import norterio.Navigation
import norterio.PackageAdapter
import norterio.PackageCardItem
import norterio.PackageCategory
import norterio.PackageGroup
import norterio.PackageItem
import norterio.PackageRowItem
import norterio.PackageSubGroup
import norterio.SelectedPackage
import norterio.UrlUtils
import norterio.UssdDirections
import norterio.format
import norterio.formatPhone
import norterio.getTimeDifference
import norterio.load
import norterio.navigateDeepLink
import norterio.setVisible
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Fragment bound to InternetOnTopViewModel; setupViewModel fetches the view model through
 * viewModelFactory, and the binding, adapters and listeners are wired in onCreateView and
 * onViewCreated.
 */
class InternetOnTopFragment : BaseFragment<InternetOnTopViewModel>() {

    /**
     * Assigned in onCreateView; every binder touches it, so none may run before the view exists.
     */
    lateinit var binding: InternetOnTopBinding
    private val args by navArgs<InternetOnTopFragmentArgs>()
    /**
     * Created once in onViewCreated and reused by every bindPackageList call, so its selection
     * callback stays the same across tab changes.
     */
    private var packageAdapter: PackageAdapter? = null
    /**
     * Created once in onViewCreated; bindCalendar puts it into rvPackages only when the selected
     * day has package rows, and sets its selection callback again on each bind.
     */
    private var calendarAdapter: CalendarAdapter? = null

    @Inject
    lateinit var navigation: Navigation

    override fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(InternetOnTopViewModel::class.java)
    }

    override fun observeData() {
        super.observeData()
        with(viewModel){
            // Order matters: calendar data and days are stored before setupTabs rebuilds the tabs
            // and checkQuota reads packageCalendar, and refreshEvent fires last so its observer
            // redraws the content from the new data.
            calendarEvent.observe(viewLifecycleOwner) {
                viewModel.setCalendarData(it)
                viewModel.setCalendarDays(it)
                setupTabs(it)
                checkQuota()
                viewModel.refreshEvent.call()
            }
            // Stops the pull-to-refresh spinner; the dialog shown here closes the screen when
            // dismissed.
            errorEvent.observe(viewLifecycleOwner) { error ->
                binding.swipeRefreshLayout.isRefreshing = false
                showErrorResponse(error)
            }

            campaigns.observe(viewLifecycleOwner) {
                bindCampaignBanner()
            }

            flashBanners.observe(viewLifecycleOwner) {
                bindFlashBanner()
            }

            // Fires on every tick; only the entry for the current category is drawn.
            countdownSeconds.observe(viewLifecycleOwner) {
                updateCountdown(it)
            }

            // Zeroes the digits and also clears the package selection through resetSelection.
            resetCountdownEvent.observe(viewLifecycleOwner) {
                resetCountdown()
            }

            // Shared end point of a load: the calendarEvent observer and onViewCreated both fire
            // it after storing new data.
            refreshEvent.observe(viewLifecycleOwner) {
                binding.swipeRefreshLayout.isRefreshing = false
                updateContent() // Ensure content is refreshed
            }
            ussdEvent.observe(viewLifecycleOwner) { pkg ->
                navigateToUssd(pkg)
            }
        }
    }
    /**
     * Shows the category's alertMessage when its haveQuota flag is "N" and
     * viewModel.isQuotaChecked() is false; nothing happens when packageCalendar has no value.
     */
    private fun checkQuota() {
        viewModel.packageCalendar.value?.get(viewModel.categoryPosition())?.let {
            if (it.haveQuota == "N" && !viewModel.isQuotaChecked()) {
                showErrorDialog(it.alertMessage)
            }
        }
    }


    /**
     * Puts the three countdown boxes back on the inactive background showing "00", then clears the
     * adapters' status and the detail panel through resetSelection.
     */
    private fun resetCountdown() {
        with(binding) {
            tvCountDayF.setBackgroundResource(R.drawable.bg_countdown_inactive)
            tvCountHourF.setBackgroundResource(R.drawable.bg_countdown_inactive)
            tvCountMinuteF.setBackgroundResource(R.drawable.bg_countdown_inactive)
            tvCountMinuteF.text = "00"
            tvCountHourF.text = "00"
            tvCountDayF.text = "00"
        }
        resetSelection()
    }

    /**
     * Reads the current category's entry, divides it by 1000 and fills the three boxes; e.g.
     * 3,725,000 gives 3725, so tvCountMinuteF shows "05" (3725 % 60), tvCountHourF "02" ((3725 /
     * 60) % 60) and tvCountDayF "01" (3725 / 3600).
     */
    private fun updateCountdown(seconds: ArrayList<Long>) {
        if (seconds.isEmpty()) return

        val countdownSec = seconds[viewModel.categoryPosition()].toInt() / 1000
        // An entry under 1000 becomes zero here, so the boxes keep their previous text;
        // bindFlashBanner and both binders handle that range separately.
        if (countdownSec <= 0) return

        binding.tvCountMinuteF.text = padWithZero((countdownSec % 60).toString())
        binding.tvCountHourF.text = padWithZero(((countdownSec / 60) % 60).toString())
        binding.tvCountDayF.text = padWithZero((countdownSec / 3600).toString())
    }

    /**
     * Marks the alert as shown while the dialog is up and clears the flag on dismiss; a null
     * message falls back to the generic error string.
     */
    private fun showErrorDialog(error: String?) {
        viewModel.setAlertShown(true)
        CommonErrorDialogFragment.factory.create(
            -1,
            error ?: getString(R.string.error_message_generic)
        ).apply {
            onDismiss {
                dismiss()
                this@InternetOnTopFragment.viewModel.setAlertShown(false)
            }
        }.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    /**
     * Unlike showErrorDialog, dismissing this dialog presses back on the activity, so any error
     * routed here leaves the screen.
     */
    private fun showErrorResponse(error: ErrorResponse?) {
        CommonErrorDialogFragment.factory.create(
            -1,
            error?.description ?: getString(R.string.error_message_generic)
        ).apply {
            onDismiss {
                this@InternetOnTopFragment.activity?.onBackPressed()
            }
        }.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    /**
     * Returns without changes when flashBanners has no value; a banner with a null style hides the
     * layout.
     */
    private fun bindFlashBanner() {
        val banner = viewModel.flashBanners.value?.get(viewModel.categoryPosition()) ?: return

        if (banner.style == null) {
            binding.layoutFlashBanner.visibility = View.GONE
            return
        }

        binding.layoutFlashBanner.visibility = View.VISIBLE

        // Only an extension of exactly "gif" (case-sensitive) goes through Glide as an animated
        // GIF; anything else, including a null icon, goes through the load extension.
        if (banner.iconImage?.substringAfterLast(".") == "gif") {
            Glide.with(requireActivity()).asGif().load(banner.iconImage).into(binding.imageFlash)
        } else {
            binding.imageFlash.load(banner.iconImage)
        }


        binding.tvFlashBannerText.text = banner.description

        // Style "B" gets its own colour and box background, "C" uses the default colour with its
        // own box background, and any other value, compared after uppercasing, uses both defaults.
        val (backgroundColor, backgroundResId) = when (banner.style!!.uppercase()) {
            "B" -> context?.getColor(R.color.flash_banner_style_b)!! to R.drawable.bg_countdown_style_b
            "C" -> context?.getColor(R.color.flash_banner_default)!! to R.drawable.bg_countdown_style_c
            else -> context?.getColor(R.color.flash_banner_default)!! to R.drawable.bg_countdown_default
        }

        binding.layoutFlashBanner.setBackgroundColor(backgroundColor)

        // The category's localTime is compared with the banner's endDateTime using the pattern
        // "yyyy-MM-dd HH:mm:ss"; a missing end time gives a difference of 0.
        val localTime = viewModel.packageCalendar.value?.get(viewModel.categoryPosition())?.localTime
        val timeDifference = banner.endDateTime
            ?.let { getTimeDifference(localTime, "yyyy-MM-dd HH:mm:ss", it) }
            ?: 0L

        // Missing times or an end time already reached reset the countdown, which also clears the
        // selection.
        if (banner.endDateTime.isNullOrEmpty() || localTime.isNullOrEmpty() || timeDifference <= 0) {
            resetCountdown()
            return
        }

        // A countdown entry below 1000 for this category counts as finished too; the size check
        // guards the index before it is read.
        val countdowns = viewModel.countdownSeconds.value
        if (countdowns != null && countdowns.size > viewModel.categoryPosition() &&
            countdowns[viewModel.categoryPosition()].toInt() < 1000) {
            resetCountdown()
            return
        }

        // Only a running countdown gets the style's box background.
        listOf(binding.tvCountDayF, binding.tvCountHourF, binding.tvCountMinuteF).forEach {
            it.setBackgroundResource(backgroundResId)
        }
    }


    /**
     * Left-pads one-character values: "5" becomes "05", while "12" and longer values pass
     * unchanged.
     */
    private fun padWithZero(value: String): String = if (value.length < 2) "0$value" else value

    /**
     * Returns without changes when campaigns is null or empty; otherwise only the first campaign
     * entry of the current category is used, and an empty entry list hides the banner.
     */
    private fun bindCampaignBanner() {
        val campaign =
            viewModel.campaigns.value?.takeIf { it.isNotEmpty() }?.get(viewModel.categoryPosition())?.campaign
                ?: return
        if (campaign.isEmpty()) {
            binding.layoutCampaignBanner.visibility = View.GONE
            return
        }
        val campaignData = campaign.first()
        binding.layoutCampaignBanner.visibility = View.VISIBLE

        // Branches are tried in priority order: bannerURL wins over imageURL, which wins over a
        // bare message; with none of them the banner is hidden.
        when {
            // Full banner mode: only tvBanner shows, and a tap opens the campaign action when
            // there is one.
            !campaignData.bannerURL.isNullOrEmpty() -> {
                binding.tvBanner.visibility = View.VISIBLE
                binding.bannerUrl = campaignData.bannerURL
                binding.tvBanner.setOnClickListener {
                    campaignData.action?.let { openUrl(it) }
                }
                binding.llCampaign.visibility = View.GONE
                binding.tvCampaignBannerDetail.visibility = View.GONE
                binding.titleTextView.visibility = View.GONE
                binding.descTextView.visibility = View.GONE
            }

            // Image mode: bannerUrl takes imageURL, and the message and action text sit beside the
            // image; tapping the action text opens the campaign action.
            !campaignData.imageURL.isNullOrEmpty() -> {
                binding.bannerUrl = campaignData.imageURL
                binding.titleTextView.setVisible(!campaignData.message.isNullOrEmpty())
                binding.descTextView.setVisible(!campaignData.actionName.isNullOrEmpty())
                binding.titleTextView.text = campaignData.message
                binding.descTextView.text = campaignData.actionName
                binding.descTextView.setOnClickListener {
                    campaignData.action?.let { openUrl(it) }
                }
                binding.tvBanner.visibility = View.GONE
                binding.llCampaign.visibility = View.VISIBLE
                binding.tvCampaignBannerDetail.visibility = View.VISIBLE
                binding.titleTextView.visibility = View.VISIBLE
                binding.descTextView.visibility = View.VISIBLE
            }

            // Text-only mode: the image parts are hidden, and the action text shows only when
            // actionName is present.
            !campaignData.message.isNullOrEmpty() -> {
                binding.tvBanner.visibility = View.GONE
                binding.llCampaign.visibility = View.GONE
                binding.tvCampaignBannerDetail.visibility = View.GONE
                binding.titleTextView.visibility = View.VISIBLE
                binding.descTextView.visibility = View.VISIBLE
                binding.titleTextView.text = campaignData.message
                binding.descTextView.setVisible(!campaignData.actionName.isNullOrEmpty())
                binding.descTextView.text = campaignData.actionName
                binding.descTextView.setOnClickListener {
                    campaignData.action?.let { openUrl(it) }
                }
            }

            else -> {
                binding.layoutCampaignBanner.visibility = View.GONE
            }
        }

    }

    /**
     * Renders list mode for the current category. An empty or missing list shows the dialog from
     * showErrorResponse, yet rvPackages still gets packageAdapter before the method returns.
     */
    private fun bindPackageList() {
        val packageList = viewModel.packageCategories.value
        if (packageList.isNullOrEmpty()) {
            showErrorResponse(ErrorResponse("0", null, ""))
        }

        binding.rvPackages.adapter = packageAdapter

        if (packageList.isNullOrEmpty()) return

        packageList[viewModel.categoryPosition()].apply {
            // The grid gets one column per top item, at least one, so all items share a single
            // row; e.g. 3 items give 3 columns.
            items?.let { setupPackageGrid(it, items!!.size.coerceAtLeast(1)) }
            setRemark(remark())
            subItems?.let { packageAdapter?.setItems(it) }
            packageAdapter?.setSelectedId(selected()?.id)
            viewModel.setSelectedPackage(selected())

            // A countdown entry from 1 to 999 forces status "N", which hides the details; a
            // missing entry counts as 0, so the category's own status() is used.
            val packageStatus = if ((viewModel.countdownSeconds.value?.get(viewModel.categoryPosition())?.toInt() ?: 0) in 1..999) "N" else status()
            packageAdapter?.setStatus(packageStatus)
            if (packageStatus != "N") {
                showSelectedDetails(selected())
            } else {
                showSelectedDetails(null)
            }

            focusSelectedPosition(packageList, selected())
        }

    }


    /**
     * Builds a fresh PackageAdapter for the top row on each call, unlike rvPackages, which reuses
     * packageAdapter, and shows the white item layout.
     */
    private fun setupPackageGrid(items: ArrayList<PackageItem>, columnNumber: Int) {
        val gridAdapter = PackageAdapter().apply {
            setItems(items)
        }
        binding.rvTopItems.setHasFixedSize(true)
        binding.rvTopItems.layoutManager =
            GridLayoutManager(context, columnNumber, GridLayoutManager.VERTICAL, false)
        binding.rvTopItems.adapter = gridAdapter

        binding.layoutWhiteItem.isVisible = true
    }


    /**
     * Rebuilds both tab rows from the calendar response. Listeners are cleared first, so repeated
     * calls do not stack handler pairs that would each redraw the content again.
     */
    private fun setupTabs(data: List<PackageCalendarResponse>?) {
        binding.tabUp.clearOnTabSelectedListeners()
        binding.tabDown.clearOnTabSelectedListeners()
        binding.tabUp.removeAllTabs()
        binding.tabDown.removeAllTabs()

        // Loads the default day only when the view model has no pending day.
        if(viewModel.pendingDay() == null) viewModel.loadDefaultDay()

        data?.forEachIndexed { index, item ->
            val customTabBinding = CalendarTabBinding.inflate(LayoutInflater.from(requireContext()))
            // Only the first tab gets a 12dp start margin, converted to pixels with the display
            // metrics.
            if (index == 0) {
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, requireContext().resources.displayMetrics
                ).toInt()

                val layoutParams = customTabBinding.layoutTab.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(margin, 0, 0, 0)
            }
            customTabBinding.title.text = item.name
            binding.tabUp.addTab(binding.tabUp.newTab().setCustomView(customTabBinding.root))

            // tabUp carries custom views that are restyled on selection, while tabDown holds plain
            // text tabs in scrollable mode.
            binding.tabDown.tabMode = TabLayout.MODE_SCROLLABLE
            binding.tabDown.addTab(binding.tabDown.newTab().setText(item.name))
        }
        // Set while one tab row mirrors the selection of the other, so the mirrored selection is not handled twice.
        var suppressTabSelectionEvent: Boolean = false
        // Selecting a tabUp tab stores the index only while viewModel.isTabPositionSet() is false,
        // redraws content and both banners, re-checks quota, then selects the same index in
        // tabDown. Trace: a tap on index 2 finds the flag false, does the work, sets the flag,
        // tabDown fires and only resets the flag, then this handler applies the selected text
        // style.
        binding.tabUp.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (!suppressTabSelectionEvent) {
                    if (!viewModel.isTabPositionSet()) {
                        viewModel.setSelectedTab(tab?.position ?: 0)
                    }
                    updateContent()
                    bindCampaignBanner()
                    checkQuota()
                    bindFlashBanner()
                    suppressTabSelectionEvent = true
                    binding.tabDown.getTabAt(tab?.position ?: 0)?.select()
                }
                suppressTabSelectionEvent = false
                tab?.customView?.findViewById<TextView>(R.id.title)?.setTextAppearance(
                    requireContext(), R.style.TabTextSelected
                )
            }

            // Restores the unselected text style on the custom title view.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.title)?.setTextAppearance(
                    requireContext(), R.style.TabTextUnselected
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Mirror of the tabUp handler: it does the same redraw work and then selects the same
        // index in tabUp, whose handler skips its work but still applies the selected text style.
        binding.tabDown.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (!suppressTabSelectionEvent) {
                    if (!viewModel.isTabPositionSet()) {
                        viewModel.setSelectedTab(tab?.position ?: 0)
                    }
                    updateContent()
                    bindCampaignBanner()
                    checkQuota()
                    bindFlashBanner()
                    suppressTabSelectionEvent = true
                    binding.tabUp.getTabAt(tab?.position ?: 0)?.select()
                }
                suppressTabSelectionEvent = false
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The stored tab is selected 200 ms later on the calling thread's looper. TabLayout
        // selected the first added tab before these listeners existed, so a stored position of 0
        // reaches only onTabReselected, which does nothing, and the content then comes from the
        // caller's refreshEvent.
        viewModel.setLoading(false)
        Handler().postDelayed({
            selectInitialTab()
        }, 200)

    }

    /**
     * Selecting through tabUp runs its handler, which then mirrors the index to tabDown.
     */
    private fun selectInitialTab() {
        val position = viewModel.categoryPosition()
        binding.tabUp.getTabAt(position)?.select()
    }

    /**
     * Renders calendar mode for the current category; as in bindPackageList, an empty list shows
     * the error dialog that closes the screen.
     */
    private fun bindCalendar() {
        val calendarList = viewModel.calendarCategories.value
        if (calendarList.isNullOrEmpty()) {
            showErrorResponse(ErrorResponse("0", null, ""))
        }

        if (calendarList.isNullOrEmpty()) return

        calendarList[viewModel.categoryPosition()].apply {
            // Every call rebuilds the day strip from the days' items, so a date tap, which calls
            // back into this method, redraws the strip with a new DayAdapter.
            days?.let {data ->
                setupCalendarList(data.map { it.item() } as ArrayList<PackageItem>)
            }
            setRemark(remark())
            // Only the first day flagged isSelected is bound; with none flagged, the package area,
            // the details and the scroll position are left as they were.
            days?.find { it.item().isSelected }?.apply {
                calendarAdapter?.setDay(this)
                // rvPackages switches to calendarAdapter only when the day has package rows; the
                // callback writes a choice to the view model, the calendar category, the list
                // category and the detail panel, then scrolls to it.
                if (days() != null) {
                    binding.rvPackages.adapter = calendarAdapter
                    calendarAdapter?.setOnPackageSelected { selctedPackage ->
                        viewModel.setSelectedPackage(selctedPackage)
                        calendarAdapter?.setSelectedId(selctedPackage?.id)
                        calendarList[viewModel.categoryPosition()].selected(selctedPackage)
                        showSelectedDetails(selctedPackage)
                        updateCategorySelection(selctedPackage)
                        focusListItem(this)
                    }
                }

                // The stored selection is shown only when its date equals the bound day and the
                // category status is not "N"; a package chosen on another day stays stored but
                // shows no details here.
                if(item().data().day == calendarList[viewModel.categoryPosition()].selected()?.date() && calendarList[viewModel.categoryPosition()].status() != "N") {
                    calendarAdapter?.setSelectedId(calendarList[viewModel.categoryPosition()].selected()?.id)
                    viewModel.setSelectedPackage(calendarList[viewModel.categoryPosition()].selected())
                    showSelectedDetails(calendarList[viewModel.categoryPosition()].selected())
                } else {
                    showSelectedDetails(null)
                }
                // Same countdown rule as list mode: an entry from 1 to 999 forces status "N" and
                // clears the details, overriding the branch above.
                if ((viewModel.countdownSeconds.value?.get(viewModel.categoryPosition())?.toInt() ?: 0) in 1..999) {
                    calendarAdapter?.setStatus("N")
                    showSelectedDetails(null)
                } else {
                    calendarAdapter?.setStatus(calendarList[viewModel.categoryPosition()].status())
                }

                focusListItem(this)
            }
        }

    }

    /**
     * The date callback marks only the tapped DateItem as selected, refreshes the whole strip and
     * rebinds the calendar; a null date leaves every flag unchanged but still rebinds.
     */
    private fun setupCalendarList(items: ArrayList<PackageItem>) {
        val dayAdapter = DayAdapter()
        dayAdapter.setOnDateSelected { selctedDate ->
            dayAdapter.items().forEachIndexed { index, item ->
                if (item is DateItem && selctedDate != null) {
                    item.isSelected = index == dayAdapter.items().indexOf(selctedDate)
                }
            }
            dayAdapter.notifyDataSetChanged()
            bindCalendar()
        }
        dayAdapter.setItems(items)

        binding.rvTopItems.setHasFixedSize(true)
        binding.rvTopItems.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTopItems.adapter = dayAdapter

        // Hides the white item layout that the package grid shows.
        binding.layoutWhiteItem.isVisible = false

        // Scrolls the strip to the first selected date; with none selected the index is -1.
        val selectedPosition = items.indexOfFirst {
            it is DateItem && it.isSelected
        }
        binding.rvTopItems.scrollToPosition(selectedPosition)


    }

    /**
     * Hides the remark layout for null or empty text.
     */
    private fun setRemark(remark: String?) {
        binding.layoutRemark.isVisible = remark?.isNotEmpty() == true
        binding.tvRemarkList.text = remark
    }

    /**
     * Finds the first group or subgroup in the current category whose named package matches the
     * selection by name. For an index above 2 the app bar collapses first; the scroll runs after 1
     * s in the view's lifecycle scope, so it is cancelled if the view is destroyed.
     */
    private fun focusSelectedPosition(categories: ArrayList<PackageCategory>, selectedPackge: SelectedPackage?) {
        val selectedIndex =
            categories[viewModel.categoryPosition()].subItems?.indexOfFirst { item ->
                when (item) {
                    is PackageGroup -> isSelectedInGroup(item.items(), selectedPackge)
                    is PackageSubGroup -> isSelectedInGroup(item.items(), selectedPackge)
                    else -> false
                }
            }

        selectedIndex?.takeIf { it >= 0 }?.let {
            if (it > 2) binding.appBarLayout.setExpanded(false, true)
            viewLifecycleOwner.lifecycleScope.launch {

                delay(1000)
                binding.rvPackages.smoothScrollToPosition(it)
            }
        }
    }

    /**
     * Scrolls, after 500 ms, to each card or row whose id equals calendarAdapter's selected id;
     * every match launches its own scroll, and an index above 2 collapses the app bar first.
     */
    private fun focusListItem(item: CalendarDay) {
        if(item.days() != null) {
            item.days()!!.onEachIndexed { index, it ->
                if (it is PackageCardItem && it.data().id == calendarAdapter?.selectedId()) {
                    if (index > 2) binding.appBarLayout.setExpanded(false, true)
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(500)
                        binding.rvPackages.smoothScrollToPosition(index)
                    }

                }
                if (it is PackageRowItem && it.data().id == calendarAdapter?.selectedId()) {
                    if (index > 2) binding.appBarLayout.setExpanded(false, true)
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(500)
                        binding.rvPackages.smoothScrollToPosition(index)
                    }

                }
            }
        }
    }

    /**
     * Checks the first named package of a group against the selected package's name, ignoring case.
     */
    fun isSelectedInGroup(items: ArrayList<PackageItem>, selectedPackage: SelectedPackage?): Boolean {
        // Only the first NamedPackageItem is checked; a group without one never matches.
        val namedItem = items.firstOrNull { it is NamedPackageItem }
        return namedItem != null && namedItem is NamedPackageItem &&
            namedItem.data().name.equals(selectedPackage?.name(), ignoreCase = true)
    }

    /**
     * Passes the package's ussd code and the current category's module, which is null when
     * packageCalendar has no value.
     */
    private fun navigateToUssd(selectedPackage: SelectedPackage) {
        navController().navigate(
            UssdDirections.actionCommonUssdFragment(
                selectedPackage.data().ussd, viewModel.packageCalendar.value?.get(viewModel.categoryPosition())?.module
            )
        )
    }

    private fun openUrl(action: String) {
        val url = if (!action.startsWith("http://") && !action.startsWith("https://")) {
            "http://$action"
        } else {
            action
        }

        val encodedUrl = URLEncoder.encode(url, "utf-8")
        val urlEncoded = UrlUtils.buildUrl(encodedUrl, "")
        navController().navigateDeepLink(urlEncoded.toUri())

    }

    /**
     * Keeps the list-mode category in step with a choice made in calendar mode; getOrNull turns an
     * out-of-range index into a no-op.
     */
    private fun updateCategorySelection(selectedPackage: SelectedPackage?) {
        viewModel.packageCategories.value?.getOrNull(viewModel.categoryPosition())?.let {
            it.selected(selectedPackage)
        }
    }

    /**
     * Keeps calendar mode in step with a list choice: each day is marked selected when its day
     * equals the package's date, or, for a null package, only the first day is.
     */
    private fun updateCalendarSelection(selectedPackage: SelectedPackage?) {
        viewModel.calendarCategories.value?.getOrNull(viewModel.categoryPosition())?.let {
            it.days?.forEachIndexed { index, calendarDay ->
                if (selectedPackage != null) {
                    calendarDay.item().isSelected = selectedPackage.date() == calendarDay.item().data().day
                } else {
                    calendarDay.item().isSelected = index == 0
                }
            }
            it.selected(selectedPackage)

        }
    }

    /**
     * Saves a non-null package through the view model and fills the panel, which is visible only
     * for a package whose disablePack is not "Y". A parseable price goes through format with
     * pattern "#,###"; a non-numeric or missing price passes null into the price string.
     */
    private fun showSelectedDetails(package1: SelectedPackage?) {
        package1?.let {
            viewModel.saveSelectedPackage(it)
        }

        binding.layoutDesc.isVisible =
            package1 != null && package1?.data()?.disablePack != "Y"
        binding.tvPackage.text = package1?.name()
        binding.tvDate.text =
            CalendarTextFormatter(requireContext(), DateItem(CalendarData(package1?.date()))).format()
        binding.tvPrice.text = requireContext().getString(R.string.package_price_button, package1?.data()?.price?.toDoubleOrNull()?.let {
            it.format("#,###")
        }).toString()

    }

    /**
     * Calendar mode when the view model's expanded flag is set, list mode otherwise; both tab
     * handlers, the calendar toggle and refreshEvent go through here.
     */
    private fun updateContent() {
        if (viewModel.isExpanded()) bindCalendar() else bindPackageList()
    }

    /**
     * Reset selection state.
     */
    fun resetSelection() {
        // Status "N" on both adapters plus an empty detail panel is the same state the countdown
        // rule produces.
        packageAdapter?.setStatus("N")
        calendarAdapter?.setStatus("N")
        showSelectedDetails(null)

    }

    private fun args(): InternetOnTopFragmentArgs = args
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding gets the view lifecycle and the view model, so layout expressions follow
        // LiveData only while the view exists.
        binding = InternetOnTopBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@InternetOnTopFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation argument's code is handed to the view model before any load starts.
        val code = args().code()

        with(viewModel) {
            setPackageCode(code)
            setAutoRefresh(true)
        }

        // Last vertical offset of the app bar, written by the offset listener and read by the
        // scroll listener.
        var appbarOffSet = 0

        with(binding) {
            // Pull-to-refresh drops the current selection before reloading; the spinner is stopped
            // by the refreshEvent or errorEvent observer.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.clearSelection()
                viewModel.setSelectedPackage(null)
                swipeRefreshLayout.isRefreshing = true
                viewModel.apply {
                    setLoading(true)
                    loadData()
                }
            }

            rvPackages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling stops, the app bar snaps: less than half collapsed expands,
                    // otherwise it collapses; e.g. range 300 and offset -120 give 120 < 150, so it
                    // expands.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (-appbarOffSet.toFloat() < binding.appBarLayout.totalScrollRange.toFloat() / 2) {
                            appBarLayout.setExpanded(true, true)
                        } else {
                            appBarLayout.setExpanded(false, true)
                        }
                    }
                }

            })

            // As the bar collapses, the title and data value fade out and the right icon fades in;
            // range 300 and offset -150 give an alpha of 0.5 for all three.
            appBarLayout.addOnOffsetChangedListener(OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
                appbarOffSet = verticalOffset
                layoutRightIcon.alpha =
                    1 - (appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange
                tvTitle.alpha =
                    (appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange
                tvValueDataPackage.alpha =
                    (appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange

                // Integer division makes the factor 0 until the bar is fully collapsed and 1
                // after, so the refresh layout's top margin jumps to the icon height only then;
                // e.g. offset -299 with range 300 gives 0.
                val marginTarget = (layoutRightIcon.height * (-verticalOffset / appBarLayout.totalScrollRange))

                binding.swipeRefreshLayout.run {
                    (layoutParams as MarginLayoutParams).setMargins(0, marginTarget, 0, 0)
                    // Pull-to-refresh is enabled only while the bar is fully expanded.
                    isEnabled = verticalOffset == 0
                }
            })

            packageAdapter = PackageAdapter().apply {
                // A list choice updates the view model, the category, both adapters' highlighted
                // id, the detail panel and the calendar days, then scrolls to it; only the view
                // model changes when packageCategories has no value.
                setOnPackageSelected { it ->
                    viewModel.setSelectedPackage(it)
                    viewModel.packageCategories.value?.let { categories ->
                        categories[viewModel.categoryPosition()].selected(it)
                        packageAdapter?.setSelectedId(it?.id)
                        calendarAdapter?.setSelectedId(it?.id)
                        showSelectedDetails(it)
                        updateCalendarSelection(it)
                        focusSelectedPosition(categories, it)
                    }
                }
            }
            calendarAdapter = CalendarAdapter()

            rvPackages.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // Toggles between list and calendar mode, swaps the icon and label to match, and
            // redraws.
            layoutPackageCalendar.setOnClickListener {
                viewModel.setExpanded(!viewModel.isExpanded())
                if (viewModel.isExpanded()) {
                    ivIcon.setImageResource(R.drawable.ic_package_calendar_on)
                    tvPackageCalendar.text = getString(R.string.package_calendar_on)
                } else {
                    ivIcon.setImageResource(R.drawable.ic_package_calendar_off)
                    tvPackageCalendar.text = getString(R.string.package_calendar_off)
                }
                updateContent()
            }

            tvPhoneNumber.text = viewModel.userInfo()?.activeNumber.formatPhone()

            // If calendarEvent already holds a response, for instance when the view is recreated
            // with the same view model, the tabs are rebuilt from it and no load starts; otherwise
            // loadData runs.
            val hasLoadedFreshData = viewModel.calendarEvent.value?.let { response ->
                viewModel.setCalendarData(response)
                setupTabs(response)
                viewModel.refreshEvent.call()
                true
            } ?: false

            if (!hasLoadedFreshData) {
                viewModel.loadData()
            }

        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK result for request code 2005 closes this screen with a back press; other
        // results are ignored.
        if (requestCode == 2005) {
            if (resultCode == Activity.RESULT_OK) {
                activity?.onBackPressed()
            }

        }
    }

    /**
     * Clears the view model's selection when the fragment itself is destroyed, not merely its
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearSelection() // Reset internal selection
    }
}
