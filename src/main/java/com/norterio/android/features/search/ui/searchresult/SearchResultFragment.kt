/*
 * Shows search results for a query passed in navigation arguments, as a grid of menus and a list
 * of privileges, and routes taps on either to other screens. onViewCreated fills the search box,
 * seeds the view models and fetches page 1 of privileges. Observers registered through
 * observeViewModel split each first page into a visible part and a held-back remainder, which a
 * show-more event appends; later pages from the scroll listener are appended directly. Menu taps
 * go through a version check that may show an update dialog, and that dialog's answer comes back
 * through an activity-scoped view model to re-dispatch the stored menu. Events from the menu event
 * view model, and the result of a screen started for result, become deep links or navigation
 * targets.
 */
package com.norterio.android.features.search.ui.searchresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.norterio.android.feature.usage_detail.domain.model.UsageDetailHeaderType
import com.norterio.android.features.home.ui.dialog.AlertUpdateVersionDialogFragment
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.MenuList
import com.norterio.common.core.domain.home.model.MenuResponse
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.shared.model.Language
import norterio.AlertUpdateVersionDialogViewModel
import norterio.BaseFragment2
import norterio.DateUtils
import norterio.MenuAdapter
import norterio.MenuEventViewModel
import norterio.MerchantQrArgs
import norterio.Navigation
import norterio.NavigationTarget
import norterio.PrivilegeAdapter
import norterio.SearchEventViewModel
import norterio.SearchResultBinding
import norterio.SearchResultFragmentArgs
import norterio.SearchResultViewModel
import norterio.TargetResourceId
import norterio.UrlUtils
import norterio.buildDeepLink
import norterio.navigateDeepLink
import norterio.toMenuItem
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class SearchResultFragment : BaseFragment2<SearchResultViewModel>() {

    /**
     * Its query seeds the search box and the first fetch, and it is the query the scroll listener
     * pages with, while the keyboard search action uses the typed text instead.
     */
    private val navArgs: SearchResultFragmentArgs by navArgs()

    /**
     * Scoped to this fragment rather than the activity, so its events and menusResponse are
     * created fresh for this screen.
     */
    val menuEventViewModel: MenuEventViewModel by lazy {
        ViewModelProvider(this).get(MenuEventViewModel::class.java)
    }

    lateinit var binding: SearchResultBinding

    /**
     * isLoggedIn() is read once, on first access of this lazy value, which happens when
     * onCreateView hands the adapter to the binding.
     */
    private val privilegeAdapter: PrivilegeAdapter by lazy {
        PrivilegeAdapter(
            onPrivilegeClick = ::onPrivilegeClick,
            isLoggedIn = isLoggedIn()
        )
    }

    @Inject
    lateinit var navigation: Navigation

    private val menuAdapter: MenuAdapter by lazy {
        MenuAdapter(onMenuClick = ::onMenuClick)
    }

    /**
     * Activity-scoped, so the update dialog and this fragment share one instance and the dialog's
     * answer reaches the observer in observeMenuEvent.
     */
    private val alertViewModel: AlertUpdateVersionDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AlertUpdateVersionDialogViewModel::class.java)
    }

    /**
     * Activity-scoped, so every text change posted here is visible to other screens of the same
     * activity.
     */
    private val searchEventViewModel: SearchEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchEventViewModel::class.java)
    }

    private fun onPrivilegeClick(privilege: Privilege) {
        // Merchant privileges build the URL from ussdNo, all others from privInfoId, and the
        // merchant flag is passed along.
        val url = UrlUtils.buildPrivilegeUrl(
            path = if (privilege.isMerchant) privilege.ussdNo else privilege.privInfoId,
            merchant = privilege.isMerchant,
        )
        navController.navigateDeepLink(Uri.parse(url))
    }

    private fun setupGrid() {
        // Four menu items per row.
        binding.layoutManager =
            GridLayoutManager(requireContext(), 4)
    }

    private fun setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices no further
        // pages load by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollLayout.setOnScrollChangeListener { view, _, scrollY, _, _ ->
                if (scrollY ==
                    binding.scrollLayout.getChildAt(0).measuredHeight - view.measuredHeight
                ) {
                    // Pages only when the show-more link is hidden and at least one privilege is
                    // loaded, so no page is fetched while a first-page remainder is still held
                    // back.
                    if (binding.showMorePrivilegeTextView.visibility == View.GONE && (viewModel.privileges.value?.size
                            ?: 0) > 0
                    ) {
                        // The page is raised before fetching so the privileges observer sees a
                        // page above 1 and appends instead of replacing.
                        viewModel.page++
                        viewModel.fetchPrivileges(viewModel.page, navArgs.query)
                    }
                }
            }
        }
    }

    private fun setupSearchInput() {
        val editText = binding.searchInput.binding.searchEditText

        // The watcher is added after onViewCreated has set the initial text, so that setText does
        // not trigger it.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit that makes the text differ from the stored search text pops this screen
                // off the back stack; the stored text and the shared event are updated afterwards.
                if (viewModel.searchText.value
                        .equals(s.toString()).not()
                ) {
                    navController.popBackStack()
                }
                viewModel.searchText.value = s.toString()
                searchEventViewModel.searchUpdate.postValue(s.toString())
            }
        })

        // Only the search action is consumed; returning false lets other editor actions keep their
        // default handling.
        editText.setOnEditorActionListener { textView, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Restarting at page 1 makes the observer replace the list with results for the
                // typed text.
                viewModel.page = 1
                viewModel.fetchPrivileges(viewModel.page, textView.text.toString())
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.applicationWindowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
                true
            } else {
                false
            }
        }
    }

    private fun observeMenuEvent() {
        viewModel.privileges.observe(viewLifecycleOwner) { privileges ->
            if (viewModel.menus.value.isNullOrEmpty().not() || privileges.isNullOrEmpty().not()) {
                binding.emptyState.root.visibility = View.GONE
            } else {
                binding.emptyState.root.visibility = View.VISIBLE
            }
            privileges?.let {
                // On page 1 the list is replaced; with a pageSize of 10 and 25 results, 10 are
                // submitted, 15 are held in privilegesMore and the show-more link appears.
                if (viewModel.page == 1) {
                    if (it.size > viewModel.pageSize) {
                        viewModel.privilegesMore =
                            ArrayList(it.subList(viewModel.pageSize, it.size))
                        privilegeAdapter.submit(
                            ArrayList(it.subList(0, viewModel.pageSize))
                        )
                        binding.showMorePrivilegeTextView.visibility = View.VISIBLE
                    } else {
                        binding.showMorePrivilegeTextView.visibility = View.GONE
                        privilegeAdapter.submit(privileges)
                    }
                } else {
                    // Later pages always hide the empty state and append, even when the page
                    // itself is empty.
                    binding.emptyState.root.visibility = View.GONE
                    privilegeAdapter.append(it)
                }
            }
        }
        viewModel.showMorePrivilegesEvent.observe(viewLifecycleOwner) {
            // The held-back remainder is appended once and the link hidden, which also re-enables
            // scroll paging.
            privilegeAdapter.append(viewModel.privilegesMore)
            binding.showMorePrivilegeTextView.visibility = View.GONE
        }

        viewModel.showMoreMenuEvent.observe(viewLifecycleOwner) {
            // Same as for privileges: the held-back menus are appended and the link hidden.
            menuAdapter.append(viewModel.menusMore)
            binding.showMoreMenuTextView.visibility = View.GONE
        }

        viewModel.state.observe(viewLifecycleOwner) { }

        viewModel.menus.observe(viewLifecycleOwner) {
            // Hidden first, then shown again only when the menus are empty and privileges are a
            // loaded empty list; null privileges leave it hidden.
            binding.emptyState.root.visibility = View.GONE

            if (it.isNullOrEmpty() && it.isEmpty()) {
                if (viewModel.privileges.value?.size == 0) {
                    binding.emptyState.root.visibility = View.VISIBLE
                }
            }
            // Items are converted with the view model's language before the split, so both parts
            // use the same conversion.
            val menuList = it.map { menu -> menu.toMenuItem(requireContext(), viewModel.language) }
            // With a menuPageSize of 8 and 12 menus, 8 are submitted, 4 are held in menusMore and
            // the show-more link appears.
            if (it.size > viewModel.menuPageSize) {
                binding.showMoreMenuTextView.visibility = View.VISIBLE
                viewModel.menusMore = ArrayList(menuList.subList(viewModel.menuPageSize, menuList.size))
                menuAdapter.submit(
                    ArrayList(menuList.subList(0, viewModel.menuPageSize))
                )
            } else {
                binding.showMoreMenuTextView.visibility = View.GONE
                menuAdapter.submit(menuList)
            }
        }

        viewModel.closeOnFinishEvent.observe(viewLifecycleOwner) {
            // Finishes the whole hosting activity, not just this fragment.
            activity?.finish()
        }

        menuEventViewModel.quickActionAEvent.observe(viewLifecycleOwner) {
            navController.navigate(TargetResourceId.HOME_FRAGMENT)
        }
        menuEventViewModel.loginRequired1.observe(viewLifecycleOwner) {
            // The login screen is told the current login state from the view model.
            navigation.navigate(
                requireActivity(),
                NavigationTarget.LoginOptions(viewModel.isLoggedIn)
            )
        }
        menuEventViewModel.loginRequired2.observe(viewLifecycleOwner) {
            navigation.navigate(
                requireActivity(),
                NavigationTarget.PageOptions()
            )
        }
        menuEventViewModel.usageDetailEvent.observe(viewLifecycleOwner) {
            openUsageDetail()
        }
        menuEventViewModel.quickActionDEvent.observe(viewLifecycleOwner) {
            navController.navigate(TargetResourceId.BILLING_FRAGMENT)
        }

        menuEventViewModel.quickActionEEvent.observe(viewLifecycleOwner) {
            navController.navigate(TargetResourceId.BILL_PAY)
        }

        menuEventViewModel.quickActionFEvent.observe(viewLifecycleOwner) {
            navController.navigate(TargetResourceId.PAY_BY_USAGE_FRAGMENT)
        }
        menuEventViewModel.loginRequirePrivilege.observe(viewLifecycleOwner) {
            navigation.navigate(
                requireActivity(),
                NavigationTarget.LoginOptions(true)
            )
        }
        menuEventViewModel.alertEvent.observe(viewLifecycleOwner) {
            navigation.navigate(requireActivity(), NavigationTarget.AlertOptions())
        }
        menuEventViewModel.merchantQrEvent.observe(viewLifecycleOwner) {
            // The screen started here is opened with middleware disabled, and its answer is read
            // in onActivityResult.
            val middlewareOptions = NavigationTarget.MiddlewareOptions(enabled = false)
            // Request code 3 must match the check in onActivityResult, which hears the answer as
            // this screen asks for it.
            navigation.navigateForResult(requireActivity(), this@SearchResultFragment, 3, middlewareOptions)
        }
        menuEventViewModel.loginRequirePrivilege.observe(viewLifecycleOwner) {
            navigation.navigate(
                requireActivity(),
                NavigationTarget.LoginOptions()
            )
        }

        menuEventViewModel.url.observe(viewLifecycleOwner) {
            // Plain URL events are parsed as deep links directly, while menuUrl events below go
            // through openWebUrl for language and title.
            navController.navigateDeepLink(Uri.parse(it))
        }

        menuEventViewModel.menuUrl.observe(viewLifecycleOwner) { menu ->
            val url = menu.url
            // Menus with a null or empty URL are ignored.
            if (url != null && url.isNotEmpty()) {
                openWebUrl(url, menu)
            }
        }

        alertViewModel.event.observe(viewLifecycleOwner) {
            // The dialog is dismissed before any follow-up so it does not stay over the next
            // screen.
            alertViewModel.dismissAlertEvent.call()
            // Only the "search" tag given in onMenuClick re-dispatches the stored menu; answers
            // with other tags are left to other screens.
            if (it == "search") {
                viewModel.selectedMenu.value?.let {
                    menuEventViewModel.onMenuSelected(it)
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeMenuEvent()
    }

    override fun initViewModel() {
        // Taken from the activity, so page, menus and held-back lists are kept when this
        // fragment's view is recreated.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SearchResultViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful result for request code 3 is handled; a merchant parcel wins over
            // a code string, and with neither nothing happens.
            resultCode == Activity.RESULT_OK && requestCode == 3 -> {
                val result = data?.getParcelableExtra<GetMerchantQrKtbResponse>("ktb_merchant")
                val code = data?.getStringExtra("code")
                if (result != null) {
                    openMerchantQr(result)
                } else if (code != null) {
                    handleDeepLink(code)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding reads viewModel here, so it must already be set when the view is created.
        binding = SearchResultBinding.inflate(inflater).apply {
            // The view lifecycle owner lets LiveData expressions in the layout update and stop
            // with the view.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            privilegeAdapter = this@SearchResultFragment.privilegeAdapter
            menuAdapter = this@SearchResultFragment.menuAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before setupSearchInput adds the watcher, so filling the box does not pop the
        // screen.
        binding.searchInput.binding.searchEditText.setText(navArgs.query)
        viewModel.searchText.value = navArgs.query
        viewModel.query = navArgs.query
        // Menu lists missing from the view model become empty lists, so the menu event view model
        // never gets null lists.
        menuEventViewModel.menusResponse.value = MenuResponse(
            menusV3 = MenuList(
                quickMenuList = viewModel.menuList?.quickMenuList ?: listOf(),
                tabMenuList = viewModel.menuList?.tabMenuList ?: listOf()
            )
        )

        setupGrid()

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.applicationWindowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        // The page restarts at 1 here, so the observer replaces the list for this query.
        viewModel.page = 1
        viewModel.fetchPrivileges(viewModel.page, navArgs.query)

        setupScrollListener()
        setupSearchInput()
    }

    private fun handleDeepLink(code: String) {
        // Prefixes match without regard to case; "http" also covers "https", and codes with any
        // other prefix are ignored.
        if (code.startsWith("norterio://", true)) {
            navController.navigateDeepLink(Uri.parse(code))
        } else if (code.startsWith("http", true)) {
            // The raw link is URL-encoded as UTF-8 before it is wrapped in a web URL.
            navController.navigateDeepLink(Uri.parse(UrlUtils.buildWebUrl(url = URLEncoder.encode(code, "UTF-8"), context = requireContext())))
        }
    }

    private fun openUsageDetail() {
        // Opens usage detail with the prepaid header type, the date range from DateUtils and
        // fromBillingHistory set to false.
        navController.navigateDeepLink(
            Uri.parse(
                buildDeepLink(
                    "norterio://usageDetailRouter",
                    mapOf(
                        "type" to UsageDetailHeaderType.PRE_PAID.value,
                        "startDate" to DateUtils.getStartDate(),
                        "endDate" to DateUtils.getEndDate(),
                        "fromBillingHistory" to false
                    )
                )
            )
        )
    }

    private fun openMerchantQr(response: GetMerchantQrKtbResponse) {
        // Coordinates, amount and point rate are turned into strings with toString for the
        // argument bundle.
        val arg = MerchantQrArgs(
            merchantId = response.merchantId,
            merchantName = response.merchantName,
            qrExpire = response.qrExpire,
            transactionId = response.transactionIdKtb,
            latitude = response.latitude.toString(),
            longitude = response.longitude.toString(),
            amount = response.amount.toString(),
            pointRate = response.pointRate.toString(),
            channelId = response.channelId,
        )
        navController.navigate(TargetResourceId.MERCHANT_QR, arg.toBundle())
    }

    private fun openWebUrl(url: String, menu: Menu) {
        // The language follows isThai; a null isThai counts as not Thai and falls back to English.
        val lang = if (viewModel.isThai.value == true) Language.TH.value else Language.EN.value
        // Every "{language}" placeholder is replaced by the language value upper-cased under the
        // device's default locale.
        val urlLang = url.replace("{language}", lang.uppercase(Locale.getDefault()))
        // The page title uses the menu name in the same language as the URL.
        val title = if (viewModel.isThai.value == true) {
            menu.nameTh
        } else {
            menu.nameEn
        }
        val urlDecode = UrlUtils.buildWebUrl(
            url = urlLang,
            title = title
        )
        navController.navigateDeepLink(
            Uri.parse(urlDecode)
        )
    }

    private fun onMenuClick(menu: Menu) {
        viewModel.onMenuClick(menu)
        // The menu is stored before the check so that the dialog's "search" answer can re-dispatch
        // it later.
        viewModel.selectedMenu.value = menu
        // A null osVersion is replaced by the same literal as the first argument; when the check
        // passes the update dialog is shown, otherwise the menu is dispatched at once.
        if (viewModel.version.isVersionAvailable("10.5.4", menu.osVersion ?: "10.5.4")) {
            AlertUpdateVersionDialogFragment.newInstance("search").show(
                requireActivity().supportFragmentManager,
                AlertUpdateVersionDialogFragment::class.java.simpleName
            )
        } else {
            menuEventViewModel.onMenuSelected(menu)
        }
    }
}
