/*
 * Hosts a two-page ViewPager2 of redeem history tabs, with the tabs linked to the pager.
 * onCreateView inflates the data binding and gives it the view lifecycle and the view model.
 * onViewCreated then builds the adapter and attaches a TabLayoutMediator that labels each tab from
 * a string array by position.
 */
package com.norterio.android.features.history.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import norterio.BaseFragment
import norterio.R
import norterio.RedeemHistoryPagerBinding
import norterio.RedeemHistoryPagerViewModel
import norterio.RedeemHistoryTabOneFragment
import norterio.RedeemHistoryTabTwoFragment
import norterio.ViewModelProvider

class RedeemHistoryPagerFragment : BaseFragment<RedeemHistoryPagerViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using viewLifecycleOwner rather than the fragment ties binding observers to the view, so
        // they stop when the view is destroyed even if the fragment survives.
        binding = RedeemHistoryPagerBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupPager reads the lateinit binding, so it must run after onCreateView has assigned it
        // or it throws UninitializedPropertyAccessException.
        setupPager()
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RedeemHistoryPagerViewModel::class.java)
    }

    fun setupPager() {
        // Passing this fragment makes the pages child fragments, whose lifecycle and saved state
        // follow this host.
        adapter = RedeemHistoryPagerAdapter(this)
        binding.viewPager.adapter = adapter

        // Titles are looked up by tab position, so the array needs at least NUM_PAGES (2) entries
        // or setTabTitle throws ArrayIndexOutOfBoundsException.
        val tabNames = requireContext().resources.getStringArray(R.array.redeem_history_tab_names)
        // attach() requires the pager to already have its adapter, which is why the adapter is
        // assigned first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setTabTitle(tabNames, tab, position)
        }.attach()
    }

    private companion object {
        private fun setTabTitle(
            tabNames: Array<String>,
            tab: TabLayout.Tab,
            position: Int
        ) {
            tab.text = tabNames[position]
        }
    }

    /**
     * FragmentStateAdapter creates each page lazily through createFragment and restores page state
     * itself.
     */
    class RedeemHistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = NUM_PAGES

        // Positions beyond the two known tabs fall back to an empty fragment
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> RedeemHistoryTabOneFragment()
                1 -> RedeemHistoryTabTwoFragment()
                else -> Fragment()
            }
        }

        private companion object {
            /**
             * Only positions 0 and 1 have real pages, so raising this count alone adds empty
             * fragments.
             */
            const val NUM_PAGES = 2
        }
    }

    lateinit var adapter: RedeemHistoryPagerAdapter
    lateinit var binding: RedeemHistoryPagerBinding
}
