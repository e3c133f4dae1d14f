/*
 * Hosts a three-tab pager of coupon lists, one page per coupon state. onCreateView inflates the
 * binding and hands it the view model. onViewCreated then builds the pager adapter and attaches
 * the tab mediator, so the binding must exist before setupTabs runs. Each page is a
 * MyCouponPageFragment created with args carrying the state for its position. Tab titles come from
 * a string array indexed by that same position.
 */
package com.norterio.android.features.mycoupon.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.norterio.android.R
import norterio.BaseFragment
import norterio.MyCouponFragmentBinding
import norterio.MyCouponPageArgs
import norterio.MyCouponViewModel
import norterio.Navigation

class MyCouponFragment : BaseFragment<MyCouponViewModel>() {

    private lateinit var binding: MyCouponFragmentBinding
    private lateinit var pagerAdapter: StatusPagerAdapter
    private var listener: Navigation? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MyCouponFragmentBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Binding to the view lifecycle makes bound LiveData stop updating when the view is
        // destroyed, even if the fragment survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    override fun createViewModel() {
        val factory = (ViewModelProviders.of(
            this,
            viewModelFactory
        ))
        viewModel = factory.get(MyCouponViewModel::class.java)
    }

    private fun setupTabs() {
        pagerAdapter = StatusPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        // The array needs at least three entries, one per page, or labelling a tab fails with an
        // out-of-range index.
        val tabNames = requireContext().resources.getStringArray(R.array.my_coupon_tab_names)

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> tab.text = tabNames[position] }.attach()
    }

    private class StatusPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Fixed at three to match TAB_STATUS; changing one without the other breaks createFragment
         * or leaves states without a tab.
         */
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment {
            // Position maps directly to state, so tab 1 shows USED coupons.
            val state = TAB_STATUS[position]
            val args = MyCouponPageArgs(state)
            return MyCouponPageFragment.newInstance(args)
        }
    }

    companion object {
        private val TAB_STATUS = arrayListOf(
            CouponState.VALID,
            CouponState.USED,
            CouponState.EXPIRED
        )
    }
}
