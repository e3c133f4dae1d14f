/*
 * Shows one section's menus in a four-column grid and asks for the next page once the user scrolls
 * past the end. onCreateView builds the binding, adapter and grid; onViewCreated then adds the
 * scroll listener and passes the section menus from the navigation arguments to the view model,
 * whose menuItems the fragment observes to fill the adapter. Taps and page requests go to view
 * models held by the activity, so other fragments of that activity share their state.
 */
package com.norterio.android.features.home.ui.more_menu.section_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.home.model.Menu
import norterio.AunJaiEventViewModel
import norterio.BaseFragment2
import norterio.MenuEventSharedViewModel
import norterio.MenuEventViewModel
import norterio.MoreMenuAdapter
import norterio.SectionMenuArgs
import norterio.SectionMenuBinding
import norterio.SectionMenuFragmentViewModel
import norterio.observe

class SectionMenuFragment : BaseFragment2<SectionMenuFragmentViewModel>() {

    lateinit var binding: SectionMenuBinding

    private val menuEventViewModel: MenuEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MenuEventViewModel::class.java)
    }

    private val aunJaiEventViewModel: AunJaiEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AunJaiEventViewModel::class.java)
    }

    private val menuEventSharedViewModel: MenuEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MenuEventSharedViewModel::class.java)
    }

    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        createScrollListener()
    }

    private val navArgs: SectionMenuArgs by navArgs()

    /**
     * Created once per fragment and reused across view recreation; each tap forwards the Menu to
     * menuEventViewModel.
     */
    private val adapter by lazy {
        MoreMenuAdapter { menu ->
          onMenuSelected(menu)
        }
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            /**
             * Sums dy since the last page request. The lazy listener outlives view
             * recreation, so the total carries over to the next view.
             */
            var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is relative, so upward scrolling subtracts; for example 30 down then 25 up
                // leaves 5, too little to trigger a page.
                totalDy += dy

                // Positive dy is downward scrolling. Once the net total passes 10 px and the list
                // can scroll no further down, the next page is requested once and the total resets.
                if (totalDy > 10 && !recyclerView.canScrollVertically(1)){
                    totalDy = 0
                    aunJaiEventViewModel.loadNextPage()
                    menuEventSharedViewModel.showLoading.value = true
                    aunJaiEventViewModel.setLoading(false)
                }
            }
        }
    }

    private fun onMenuSelected(menu: Menu) {
        menuEventViewModel.selectMenu(menu)
    }

    override fun observeItems() {
        super.observeItems()

        observe(viewModel.menuItems) {
            // When the binding holds no adapter, the new items are dropped.
            binding.adapter?.setItems(it)
        }
    }

    override fun initViewModel() {
        // The activity's store with position as key gives each section position its own view
        // model, which outlives this fragment.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(navArgs.position.toString(), SectionMenuFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SectionMenuBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.adapter = adapter
        binding.layoutManager = GridLayoutManager(requireContext(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View type 1 takes a single cell; every other row spans the full width
                override fun getSpanSize(position: Int) =
                    when (adapter.getItemViewType(position)) {
                        0 -> 4
                        1 -> 1
                        else -> 4
                    }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addOnScrollListener(scrollListener)

        // A missing menu or section list leaves the view model untouched, so the grid keeps
        // whatever items it had.
        navArgs.moreMenu.menu?.sectionMenus?.let {
            viewModel.setSectionMenus(it)
        }
    }

    companion object {
        /**
         * Used where a bundle is built by hand; navArgs later reads position and moreMenu from
         * these arguments, so the bundle must hold both.
         */
        fun newInstance(bundle: Bundle): SectionMenuFragment {
            return SectionMenuFragment().apply {
                arguments = bundle
            }
        }
    }
}
