/*
 * Shows a title and a two-page ViewPager2 whose tab labels and styling come from per-language
 * resources. Once the view exists, updateTitleForLanguage picks the title text and style from
 * viewModel.language. setupViewPager then installs the adapter, attaches a TabLayoutMediator built
 * by one of five language-specific methods, and adds a listener that moves the pager when a tab is
 * selected. An activity-scoped ScanMenuTabViewModel feeds two event streams. Menu events are
 * parsed into actions for this fragment's own view model, and second-tab events switch to page 1
 * and then invoke a callback supplied by that shared model.
 */
package com.norterio.android.features.ekyc.ui.scan

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norterio.android.R
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import norterio.BaseFragment2
import norterio.FirstScanFragment
import norterio.ScanMenuAction
import norterio.ScanMenuPagerBinding
import norterio.ScanMenuPagerViewModel
import norterio.ScanMenuTabViewModel
import norterio.SecondScanFragment

/**
 * Description      :Fragment class for Scan menu pager to show two tabs of scan menu .
 */
class ScanMenuPagerFragment :BaseFragment2<ScanMenuPagerViewModel>(){
    /**
     * Assigned in onCreateView, so every method reading it must run after the view is inflated or
     * the lateinit access throws.
     */
    private lateinit var binding: ScanMenuPagerBinding
    /**
     * Replaced by a new adapter each time setupViewPager runs, meaning once per created view.
     */
    private lateinit var adapter: ScanMenuPagerAdapter
    /**
     * Scoped to the host activity, so other fragments that request ScanMenuTabViewModel from the
     * same activity get this same instance; the lazy lookup needs the fragment attached, because
     * requireActivity throws otherwise.
     */
    private val tabViewModel: ScanMenuTabViewModel by lazy {
        ViewModelProvider(requireActivity())[ScanMenuTabViewModel::class.java]
    }

    /**
     * The raw string from the shared tab model is converted by ScanMenuAction.parse and handed to
     * this fragment's own view model.
     */
    private fun dispatchMenuEvent(eventType: String) {
        viewModel.dispatchAction(ScanMenuAction.parse(eventType))
    }



    /**
     * Used for TH and for every language not matched explicitly. TextView.setTextAppearance(int)
     * needs API 23, so older devices go through TextViewCompat; the size is set afterwards so the
     * dimension overrides whatever size the style carries.
     */
    private fun applyStandardTitleStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tvTitle.setTextAppearance(R.style.TitleTextAppearance)
        } else {
            TextViewCompat.setTextAppearance(binding.tvTitle, R.style.TitleTextAppearance)
        }
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.title_text_size)
        )
    }

    /**
     * Used for MY, KM and ZH. The appearance is applied first because it can reset colour and
     * size, which are then set explicitly; for example, a 20px title_text_size becomes 20 × 0.875
     * = 17.5px.
     */
    private fun applyHighlightedTitleStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tvTitle.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
        } else {
            TextViewCompat.setTextAppearance(
                binding.tvTitle,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
        }

        binding.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_color))
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.title_text_size) * 0.875f
        )
    }

    /**
     * Update title based on selected language
     */
    private fun updateTitleForLanguage() {
        // Each branch pairs a style method with a localized string; any language not listed,
        // including EN, falls to the else branch.
        when (viewModel.language) {
            LanguageEkyc.TH -> {
                applyStandardTitleStyle()
                binding.tvTitle.text = getString(R.string.scan_menu_title_th)
            }
            LanguageEkyc.MY -> {
                applyHighlightedTitleStyle()
                binding.tvTitle.text = getString(R.string.scan_menu_title_my)
            }
            LanguageEkyc.KM -> {
                applyHighlightedTitleStyle()
                binding.tvTitle.text = getString(R.string.scan_menu_title_km)
            }
            LanguageEkyc.ZH -> {
                applyHighlightedTitleStyle()
                binding.tvTitle.text = getString(R.string.scan_menu_title_zh)
            }
            else -> {
                applyStandardTitleStyle()
                binding.tvTitle.text = getString(R.string.scan_menu_title_en)
            }
        }
    }

    /**
     * The mediator calls this lambda once per adapter page, so positions 0 and 1; tab_name_zh
     * needs at least two entries or tabTitleList[position] throws. The inflated layout only
     * supplies the TextView that becomes the tab's custom view.
     */
    private fun setupZhTabs() {
        val tabTitleList = requireContext().resources.getStringArray(R.array.tab_name_zh)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customTabView = LayoutInflater.from(context).inflate(R.layout.tab_custom_view, null)
            val tabTitle: TextView = customTabView.findViewById(R.id.tab_title)
            // Matches the highlighted title style: device-default medium text, tab_text_color and
            // a size reduced by 0.875.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                tabTitle.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            } else {
                @Suppress("DEPRECATION")
                TextViewCompat.setTextAppearance(
                    tabTitle,
                    android.R.style.TextAppearance_DeviceDefault_Medium
                )
            }

            tabTitle.text = tabTitleList[position]
            tabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_color))
            // Like the title, the tab text shrinks to 0.875 of tab_text_size, e.g. 16px becomes
            // 14px.
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tab_text_size) * 0.875f)
            tab.customView = tabTitle
        }.attach()
    }
     /**
      * EN tabs use the app's TabTextAppearance at full tab_text_size, with no colour override, so
      * the colour comes from the style.
      */
     private fun setupEnTabs(){
         val tabTitleList = requireContext().resources.getStringArray(R.array.tab_name_en)

         TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
             val customTabView = LayoutInflater.from(context).inflate(R.layout.tab_custom_view, null)
             val tabTitle: TextView = customTabView.findViewById(R.id.tab_title)

             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                 tabTitle.setTextAppearance(R.style.TabTextAppearance)
             } else {
                 @Suppress("DEPRECATION")
                 TextViewCompat.setTextAppearance(tabTitle, R.style.TabTextAppearance)
             }
             tabTitle.text = tabTitleList[position]
             // Size is set after the appearance so the dimension, not the style, decides the final
             // size.
             tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tab_text_size))
             tab.customView = tabTitle
         }.attach()
     }
    /**
     * Identical to the ZH setup except for the string array, tab_name_km.
     */
    private fun setupKmTabs() {
        val tabTitleList = requireContext().resources.getStringArray(R.array.tab_name_km)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customTabView = LayoutInflater.from(context).inflate(R.layout.tab_custom_view, null)
            val tabTitle: TextView = customTabView.findViewById(R.id.tab_title)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                tabTitle.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            } else {
                @Suppress("DEPRECATION")
                TextViewCompat.setTextAppearance(
                    tabTitle,
                    android.R.style.TextAppearance_DeviceDefault_Medium
                )
            }
            tabTitle.text = tabTitleList[position]
            tabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_color))
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tab_text_size) * 0.875f)
            tab.customView = tabTitle
        }.attach()
    }
    /**
     * Identical to the ZH setup except for the string array, tab_name_my.
     */
    private fun setupMyTabs() {
        val tabTitleList = requireContext().resources.getStringArray(R.array.tab_name_my)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customTabView = LayoutInflater.from(context).inflate(R.layout.tab_custom_view, null)
            val tabTitle: TextView = customTabView.findViewById(R.id.tab_title)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                tabTitle.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            } else {
                @Suppress("DEPRECATION")
                TextViewCompat.setTextAppearance(
                    tabTitle,
                    android.R.style.TextAppearance_DeviceDefault_Medium
                )
            }
            tabTitle.text = tabTitleList[position]
            tabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_color))
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tab_text_size) * 0.875f)
            tab.customView = tabTitle
        }.attach()
    }
    /**
     * Styled like the EN tabs, with labels taken from tab_name_th.
     */
    private fun setupThTabs() {
        val tabTitleList = requireContext().resources.getStringArray(R.array.tab_name_th)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customTabView = LayoutInflater.from(context).inflate(R.layout.tab_custom_view, null)
            val tabTitle: TextView = customTabView.findViewById(R.id.tab_title)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                tabTitle.setTextAppearance(R.style.TabTextAppearance)
            } else {
                @Suppress("DEPRECATION")
                TextViewCompat.setTextAppearance(tabTitle, R.style.TabTextAppearance)
            }

            tabTitle.text = tabTitleList[position]
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tab_text_size))
            tab.customView = tabTitle
        }.attach()
    }
    /**
     * The adapter must be set before any setup method runs, because TabLayoutMediator.attach
     * throws when the ViewPager2 has no adapter yet.
     */
    private fun setupViewPager() {
        adapter = ScanMenuPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // This branch selection mirrors updateTitleForLanguage, so TH and the fallback share one
        // styling while MY, KM and ZH share the other.
        when(viewModel.language)
        {
            LanguageEkyc.TH-> {
                setupThTabs()
            }
            LanguageEkyc.ZH->{
                setupZhTabs()
            }
            LanguageEkyc.MY->{
                setupMyTabs()
            }
            LanguageEkyc.KM->{
                setupKmTabs()
            }
            else-> setupEnTabs()
        }

        // Sync TabLayout selection with ViewPager change from widget
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                binding.viewPager.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // No-op
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // No-op
            }
        })
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are re-registered for a new view; the menu payload is cast to String and throws
     * ClassCastException if it is anything else.
     */
    override fun observeEvents() {
        super.observeEvents()
        tabViewModel.menuEvent().observe(viewLifecycleOwner){dispatchMenuEvent(it as String)}
        tabViewModel.secondTabEvent().observe(viewLifecycleOwner){selectSecondTab()}


    }

    /**
     * Scoped to this fragment and built through viewModelFactory, so it is separate from the
     * activity-scoped tab model.
     */
    override fun createViewModel() {
       setViewModel(ViewModelProvider(this,viewModelFactory)[ScanMenuPagerViewModel::class.java])
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewModel and lifecycleOwner are set on the binding so layout expressions can read
        // the model and LiveData-backed bindings refresh with the view's lifecycle.
        binding = ScanMenuPagerBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps read viewModel.language and need binding, which onCreateView has already set.
        updateTitleForLanguage()
        setupViewPager()
    }

    /**
     * Programmatically select the second tab (SecondScanFragment).
     */
    private fun selectSecondTab() {
        // The pager is moved to page 1 and tab 1 is selected, with a missing tab ignored by ?.,
        // before the shared model's callback is invoked, so the callback runs with the second page
        // showing.
        binding.viewPager.currentItem = 1
        binding.tabLayout.getTabAt(1)?.select()
        tabViewModel.secondTabAction().invoke()
    }


    /**
     * Reports a fixed two pages; position 0 creates FirstScanFragment and any other position
     * creates SecondScanFragment. FragmentStateAdapter builds and restores the pages as needed.
     */
    class ScanMenuPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FirstScanFragment()
                else -> SecondScanFragment()
            }
        }
    }
}
