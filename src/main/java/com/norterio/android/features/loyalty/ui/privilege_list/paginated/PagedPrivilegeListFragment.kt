/*
 * Shows a paged list of privileges whose category and sort order the user picks on separate
 * screens. On each view creation the view model is initialized from the args and asked to load
 * privileges and categories, and its paged data is submitted to the presenter bound as the
 * adapter. Choices come back through a filter view model scoped to the activity and are passed to
 * the view model. Each change of the selected category or sorting triggers a refresh, and the
 * filter is reset when the view is destroyed.
 */
package com.norterio.android.features.loyalty.ui.privilege_list.paginated

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.android.features.loyalty.ui.privilege_list.model.SortingOption
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseFragment
import norterio.EventPrivilegeFilterViewModel
import norterio.PagedPrivilegeDirections
import norterio.PagedPrivilegeListFragmentArgs
import norterio.PagedPrivilegeListFragmentBinding
import norterio.PagedPrivilegeListPresenter
import norterio.PagedPrivilegeListViewModel
import norterio.UrlUtils
import norterio.getCurrentLanguage
import norterio.navigateDeepLink
import norterio.setup

class PagedPrivilegeListFragment : BaseFragment<PagedPrivilegeListViewModel>() {

    val args: PagedPrivilegeListFragmentArgs by navArgs()

    lateinit var binding: PagedPrivilegeListFragmentBinding

    val presenter: PagedPrivilegeListPresenter by lazy {
        PagedPrivilegeListPresenter(
            ::onPrivilegeClick,
            ((context?.getCurrentLanguage() ?: Language.TH) == Language.TH)
        )
    }

    val filterViewModel: EventPrivilegeFilterViewModel by lazy {
        // Scoped to the activity, so any other fragment of the same activity that asks for this
        // class gets the same instance.
        ViewModelProvider(requireActivity()).get(EventPrivilegeFilterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PagedPrivilegeListFragmentBinding.inflate(inflater)
        binding.adapter = presenter

        // Set lifecycle owner for view binding
        binding.lifecycleOwner = viewLifecycleOwner

        // This runs on every view creation, so loading is requested again whenever the view is
        // recreated.
        viewModel.initialize(args)
        viewModel.loadPrivileges()
        viewModel.loadCategories()

        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        // The filter view model outlives this view. Resetting it here keeps an old category or
        // sorting from being applied when a new view starts observing.
        super.onDestroyView()
        // Reset filter
        filterViewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setup()
    }

    override fun initViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(PagedPrivilegeListViewModel::class.java)
        this.viewModel = viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {
            pagedPrivileges.observe(viewLifecycleOwner, Observer {
                binding.adapter?.submitData(it)
            })

            selectedCategory.observe(viewLifecycleOwner, Observer {
                // LiveData hands an existing value to a new observer, so this refresh can also
                // fire right when observing starts, not only on a user change.
                viewModel.refresh()
            })

            selectedSorting.observe(viewLifecycleOwner, Observer {
                viewModel.refresh()
            })

            categoryNavigation.observe(viewLifecycleOwner, Observer {
                // The emitted value is ignored. The category list current at that moment is what
                // gets passed on.
                navigateToCategories(categoryList.value)
            })

            sortingNavigation.observe(viewLifecycleOwner, Observer<SortingOption> {
                navigateToSorting(it)
            })
        }

        filterViewModel.categorySelected.observe(
            viewLifecycleOwner,
            Observer { category ->
                if (category != null) {
                    viewModel.selectCategory(category)
                }
            }
        )

        filterViewModel.sortingSelected.observe(
            viewLifecycleOwner,
            Observer { sorting ->
                if (sorting != null) {
                    viewModel.selectSorting(sorting)
                }
            }
        )
    }

    fun navigateToCategories(categories: Array<PrivilegeCategoryUi>) {
        // Without a selected category, nothing is opened.
        val selectedCategory = viewModel.selectedCategory.value ?: return
        val direction =
            PagedPrivilegeDirections.toCategoryDirections(
                categories,
                selectedCategory
            )
        navController.navigate(direction)
    }

    fun navigateToSorting(sortingOption: SortingOption) {
        // The sort screen receives the option emitted by sortingNavigation and the event type
        // taken from the args.
        val direction =
            PagedPrivilegeDirections.toSortDirections(
                selectedSorting = sortingOption,
                eventId = args.event.type
            )
        navController.navigate(direction)
    }

    fun onPrivilegeClick(privilege: Privilege) {
        // Merchants are linked by ussdNo and other privileges by privInfoId, with isMerchant
        // telling the URL builder which one it got.
        navController.navigateDeepLink(
            Uri.parse(
                UrlUtils.getTmHomePrivilegeDirectLink(
                    if (privilege.isMerchant) privilege.ussdNo else privilege.privInfoId,
                    privilege.isMerchant
                )
            )
        )
    }
}
