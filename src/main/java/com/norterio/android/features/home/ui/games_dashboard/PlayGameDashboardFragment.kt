package com.norterio.android.features.home.ui.games_dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseFragment2
import norterio.FragmentPlayGameDashboardBinding
import norterio.GameDashboardAdapter
import norterio.GameViewHolder
import norterio.PlayGameDashboardFragmentArgs
import norterio.PlayGameDashboardFragmentDirections
import norterio.PlayGameDashboardViewModel
import norterio.R
import norterio.TextStyles
import norterio.Typefaces
import norterio.UrlSanitizer
import norterio.UrlUtils
import norterio.ViewModelProvider
import norterio.navigateDeepLink

class PlayGameDashboardFragment : BaseFragment2<PlayGameDashboardViewModel>() {
    private val navArgs : PlayGameDashboardFragmentArgs by navArgs()
    private lateinit var binding: FragmentPlayGameDashboardBinding
    /**
     * The click callback drops gameId and passes only type, source and window to startCampaign.
     * onRefresh uses binding, so it must not run before onCreateView has set binding.
     */
    private val gameAdapter = GameDashboardAdapter(
        onGameClicked = { gameId, type, source, window ->
            viewModel.startCampaign(type, source, window)
        },
        onTabSelected = { selectTab(it) },
        onRefresh = {
            binding.recyclerView.adapter = null
            this.fetchGameData()
            this.initRecyclerView()
            this.viewModel.resetState()
        }
    )

    /**
     * This is created lazily, so one listener instance exists for the life of the fragment and is
     * added in onViewCreated.
     */
    private val scrollListener by lazy { createScrollListener() }

    /**
     * The listener is built with false, so a move inside a nested list lets the outer list take
     * the drag back.
     */
    private val nestedTouchListener by lazy { onItemTouchListener(false) }

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // This is the top of the first child while adapter position 0 is the first visible
            // item, and -1 otherwise. An empty list gives 0. For example, at rest at the top the
            // value is 0 and refresh stays enabled. Once item 0 scrolls partly off, its top is
            // negative and refresh is disabled.
            val scrollY = if (recyclerView.childCount == 0) 0 else {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisiblePosition == 0) recyclerView.getChildAt(0).top else -1
            }

            val swipeEnabled = binding.swipeRefresh.isEnabled
            if (scrollY < 0 && swipeEnabled) {
                binding.swipeRefresh.isEnabled = false
            } else if (scrollY >= 0) {
                binding.swipeRefresh.isEnabled = true
            }

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            // The view holders for the last and second-to-last adapter positions are null when
            // those items are not laid out. In that case tabPosition falls back to 0, and any
            // downward scroll then shows the strip.
            val lastViewHolder = recyclerView.findViewHolderForAdapterPosition(gameAdapter.itemCount - 1)
            val lastItemViewHolder = recyclerView.findViewHolderForAdapterPosition(gameAdapter.itemCount - 2)
            val tabPosition = lastItemViewHolder?.layoutPosition ?: 0
            if (dy > 0) {
                if (firstVisibleItem >= tabPosition) {
                    binding.tabs.root.visibility = View.VISIBLE
                    // Each downward scroll event sets the tab click listeners again and restyles
                    // the strip from the tab stored in the view model.
                    setupTabs(viewModel.getCurrentTab())
                }
            } else {
                // On an upward scroll, this acts only when the last item is a GameViewHolder and
                // the first visible item sits above the tab header. It hides the strip and scrolls
                // the nested list back to its start.
                if (lastViewHolder is GameViewHolder) {
                    val frameLayout = lastViewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
                    if (firstVisibleItem < tabPosition) {
                        binding.tabs.root.visibility = View.GONE
                        frameLayout.smoothScrollToPosition(0)
                        // A single shared listener is registered at most once per nested list. With false,
                        // the outer list may keep intercepting drags from the nested list.
                        frameLayout.removeOnItemTouchListener(nestedTouchListener)
                        frameLayout.addOnItemTouchListener(nestedTouchListener)
                    }
                }
            }
        }
    }

    /**
     * Each call creates a new layout manager. When the adapter has been set to null just before,
     * reattaching it forces every item to bind again.
     */
    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = gameAdapter
    }

    /**
     * The listener always returns false, so it never consumes events. Only ACTION_MOVE changes
     * whether the parent may intercept.
     */
    private fun onItemTouchListener(disallowIntercept: Boolean): RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(disallowIntercept)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this,viewModelFactory)[PlayGameDashboardViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.uiState.observe(viewLifecycleOwner) {}

        // A null list is ignored. Every non-null update jumps back to the top.
        viewModel.gameList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                gameAdapter.updateGames(list)
                binding.recyclerView.scrollToPosition(0)
            }
        }
        viewModel.recentGames.observe(viewLifecycleOwner) { list -> gameAdapter.updateRecent(list) }
        viewModel.favouriteGames.observe(viewLifecycleOwner) { list -> gameAdapter.updateFavourites(list) }
        viewModel.sessionStarted.observe(viewLifecycleOwner) {}
        viewModel.sessionEnded.observe(viewLifecycleOwner) {}
        viewModel.menuDetailClicked.observe(viewLifecycleOwner) { menu ->
            menu.url?.let { url ->
                if (url.startsWith("norterio://", ignoreCase = true)) {
                    findNavController().navigateDeepLink(url.toUri())
                } else {
                    openWebPage(url, menu.title)
                }
            }
        }

        // Routing here is the same as for menuDetailClicked.
        viewModel.menuDetailOpened.observe(viewLifecycleOwner) { menu ->
            menu.url?.let { url ->
                if (url.startsWith("norterio://", ignoreCase = true)) {
                    findNavController().navigateDeepLink(url.toUri())
                } else {
                    openWebPage(url, menu.title)
                }
            }
        }

        // This opens the url through the system with ACTION_VIEW instead of in-app navigation.
        viewModel.openUrlEvent.observe(viewLifecycleOwner) { url ->
            openExternalUrl(url)
        }

        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            navigateToDirection()
        }
    }

    /**
     * The generated action leads back to this same fragment.
     */
    private fun navigateToDirection() {
        val action = PlayGameDashboardFragmentDirections.actionPlayGameDashboardFragmentSelf()
        findNavController().navigate(action)
    }

    /**
     * The url is localized first. Then the title, with its newlines turned into spaces, is
     * appended through UrlUtils. The result is navigated to as a deep link.
     */
    private fun openWebPage(url: String, title: String?) {
        val localizedUrl = localizeUrl(url)
        val finalUrl = UrlUtils.appendParams(
            localizedUrl,
            title?.replace("\n", " ")
        )
        findNavController().navigateDeepLink(finalUrl.toUri())
    }

    private fun openExternalUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = url.toUri()
        }
        requireActivity().startActivity(intent)
    }

    private fun localizeUrl(url: String): String {
        // A null or false isThai value selects English. The chosen language value is uppercased to
        // replace every "{language}" placeholder.
        val language = if (viewModel.isThai.value == true) Language.TH.value else Language.EN.value
        val formattedUrl = url.replace("{language}", language.uppercase())
        // An empty string is used when the sanitizer returns null.
        return UrlSanitizer().sanitize(formattedUrl) ?: ""
    }

    private fun setupInitialTab() {
        // When source is "topup", tab 1 is set in both the adapter and the view model. Otherwise
        // only the adapter is set to 0, and the view model keeps its current tab.
        if (navArgs.source == "topup") {
            gameAdapter.setTab(1)
            viewModel.setCurrentTab(1)
        } else {
            gameAdapter.setTab(0)
        }
    }

    /**
     * The view model is updated before the adapter. The last item is then rebound so it shows the
     * content of the new tab.
     */
    private fun selectTab(index: Int) {
        viewModel.setCurrentTab(index)
        gameAdapter.setTab(index)
        gameAdapter.notifyItemChanged(gameAdapter.itemCount - 1)
    }

    private fun fetchGameData() {
        viewModel.loadBanners()
        viewModel.loadGames()
        viewModel.loadPromotions()
        viewModel.loadRecent()
    }

    private fun setupTabs(tab: Int) {
        // Besides selecting the tab, a tap rebinds the second-to-last item, which is the in-list
        // tab header, so it matches the strip. The styles are then read back from the view model.
        binding.tabs.firstTab.setOnClickListener {
            selectTab(0)
            gameAdapter.notifyItemChanged(gameAdapter.itemCount - 2)
            updateTabStyles(viewModel.getCurrentTab())
        }
        binding.tabs.secondTab.setOnClickListener {
            selectTab(1)
            gameAdapter.notifyItemChanged(gameAdapter.itemCount - 2)
            updateTabStyles(viewModel.getCurrentTab())
        }
        updateTabStyles(tab)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPlayGameDashboardBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // viewModel must already be assigned when this runs, because the layout binding reads it.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load data if not already loaded
        if (viewModel.gameList.value.isNullOrEmpty()) {
            fetchGameData()
            setupInitialTab()
        }
        // The adapter is attached on every view creation, whether or not data was loaded here.
        initRecyclerView()

        // The spinner is cleared at once instead of waiting for the data. The floating strip is
        // hidden because the list restarts at the top.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            binding.recyclerView.adapter = null
            binding.tabs.root.visibility = View.GONE
            this.fetchGameData()
            this.initRecyclerView()
            viewModel.resetState()
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Tab 1 styles the second tab as active, and any other value styles the first. The active tab
     * is disabled, so tapping it again does nothing.
     */
    private fun updateTabStyles(tab: Int) {
        if (tab == 1) {
            binding.tabs.secondTab.isEnabled = false
            binding.tabs.firstTab.isEnabled = true
            TextStyles.apply(binding.tabs.secondTabText, Typefaces.BOLD)
            binding.tabs.secondTabText.setTextColor(resources.getColor(R.color.tab_active))
            TextStyles.apply(binding.tabs.firstTabText, Typefaces.REGULAR)
            binding.tabs.firstTabText.setTextColor(resources.getColor(R.color.tab_inactive))
            binding.tabs.secondTabIcon.setImageResource(R.drawable.ic_tab_second_active)
            binding.tabs.firstTabIcon.setImageResource(R.drawable.ic_tab_first_inactive)
        } else {
            binding.tabs.secondTab.isEnabled = true
            binding.tabs.firstTab.isEnabled = false
            TextStyles.apply(binding.tabs.firstTabText, Typefaces.BOLD)
            binding.tabs.firstTabText.setTextColor(resources.getColor(R.color.tab_active))
            TextStyles.apply(binding.tabs.secondTabText, Typefaces.REGULAR)
            binding.tabs.secondTabText.setTextColor(resources.getColor(R.color.tab_inactive))
            binding.tabs.firstTabIcon.setImageResource(R.drawable.ic_tab_first_active)
            binding.tabs.secondTabIcon.setImageResource(R.drawable.ic_tab_second_inactive)
        }
    }

    companion object
}
