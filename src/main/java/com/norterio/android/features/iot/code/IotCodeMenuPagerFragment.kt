/*
 * Hosts a two-page ViewPager2 with a TabLayout on top and relays events from a ScanMenuViewModel
 * to this fragment's own view model as ScanCommand values. That ScanMenuViewModel is shared
 * through the activity. Code events become a command built from the code, scan signals become the
 * default command, and tab-switch events move to the second page. The binding is created in
 * onCreateView and the pager is wired in onViewCreated, so all pager and tab work depends on that
 * order. The observers use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.norterio.android.features.iot.code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import norterio.BaseFragment2
import norterio.FirstTabFragment
import norterio.IotCodeMenuPagerBinding
import norterio.IotCodeMenuPagerViewModel
import norterio.R
import norterio.ScanCommand
import norterio.ScanMenuViewModel
import norterio.SecondTabFragment
import norterio.observe

class IotCodeMenuPagerFragment : BaseFragment2<IotCodeMenuPagerViewModel>() {
    private lateinit var binding: IotCodeMenuPagerBinding
    private lateinit var adapter: MenuPagerAdapter

    /**
     * Scoped to the activity, so every fragment of that activity that asks for it gets the same
     * instance. Lazy, so requireActivity runs only on first use, after the fragment is attached.
     */
    private val scanMenuViewModel by lazy {
        ViewModelProvider(requireActivity())[ScanMenuViewModel::class.java]
    }


    override fun observeViewModel() {
        super.observeViewModel()

        // The payload is cast to String, so any other type throws ClassCastException here.
        scanMenuViewModel
            .codeEvent()
            .observe(viewLifecycleOwner) { emitCode(it as String) }

        scanMenuViewModel
            .tabSwitchEvent()
            .observe(viewLifecycleOwner) { switchToSecondTab() }

        // Each scan signal sends the default command, not a code.
        observe(scanMenuViewModel.scanSignal()) {
            emitDefaultCode()
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[IotCodeMenuPagerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IotCodeMenuPagerBinding.inflate(inflater).apply {
            viewModel = viewModelProperty
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
    }

    private fun setupPager() {
        adapter = MenuPagerAdapter(this)
        binding.viewPager.adapter = adapter

        setupTabLayout()

        // A tab selection sets the pager page, and a null tab falls back to page 0.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewPager.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun emitCode(code: String) {
        _viewModel.seCommand(ScanCommand.ofCode(code))
    }

    private fun emitDefaultCode() {
        _viewModel.seCommand(ScanCommand.defaultCode())
    }

    private fun switchToSecondTab() {
        // The pager and the tab are both set to index 1, so they agree on the second page before
        // the switch action runs.
        binding.viewPager.currentItem = 1
        binding.tabLayout.getTabAt(1)?.select()

        // switchAction returns a function, which is invoked here once the UI has moved.
        scanMenuViewModel.switchAction().invoke()
    }

    private fun setupTabLayout() {
        // Titles are looked up by page position, so this array needs at least as many entries as
        // getItemCount (two).
        val tabTitles = requireContext().resources.getStringArray(R.array.iot_tab_name) // 获取标签页名称
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            val tabView =
                LayoutInflater.from(context).inflate(R.layout.cv_custom_num_tab, null)
            val tabText: TextView = tabView.findViewById(R.id.tv_tab_num)
            tabText.text = tabTitles[position]
            tab.customView = tabText
        }.attach()
    }

    /** 适配器实现 */
    class MenuPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Fixed at two pages: position 0 is FirstTabFragment and any other position is
         * SecondTabFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FirstTabFragment()
                else -> SecondTabFragment()
            }
        }
    }
}
