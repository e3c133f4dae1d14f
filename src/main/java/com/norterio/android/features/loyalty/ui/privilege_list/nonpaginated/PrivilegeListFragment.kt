/*
 * Shows a fixed list of privileges passed in through navigation arguments and loads none itself.
 * onCreateView inflates the binding, wires the adapter and gives the view model the args and their
 * status. onViewCreated then sets the category from the args, sets up the recycler view and fills
 * the adapter from the args' privileges. Tapping an item opens a deep link built from that
 * privilege.
 */
package com.norterio.android.features.loyalty.ui.privilege_list.nonpaginated

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseFragment
import norterio.PrivilegeListAdapter
import norterio.PrivilegeListFragmentArgs
import norterio.PrivilegeListFragmentBinding
import norterio.PrivilegeListViewModel
import norterio.UrlUtils
import norterio.getCurrentLanguage
import norterio.navigateDeepLink
import norterio.setup
import norterio.toDisplayItems

class PrivilegeListFragment : BaseFragment<PrivilegeListViewModel>() {

    val args: PrivilegeListFragmentArgs by navArgs()

    lateinit var binding: PrivilegeListFragmentBinding

    val adapter: PrivilegeListAdapter by lazy {
        // The adapter's flag is true only when the current language is Language.TH. That is also
        // the fallback when the fragment has no context.
        PrivilegeListAdapter(::onPrivilegeClick, (context?.getCurrentLanguage() ?: Language.TH) == Language.TH)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrivilegeListFragmentBinding.inflate(inflater)
        binding.adapter = adapter
        // The args must be on the view model before the next line, which reads selectedStatus back
        // from viewModel.args.
        viewModel.args = args
        viewModel.selectedStatus = viewModel.args.status
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.categoryLiveData.value = args.category
        binding.recyclerView.setup()
        // The adapter is created lazily on first use, here or through the binding, and it gets its
        // items from the args on every view creation.
        binding.adapter?.setItems(args.privileges.toDisplayItems())
    }

    override fun initViewModel() {
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(PrivilegeListViewModel::class.java)
        this.viewModel = viewModel
    }

    fun onPrivilegeClick(privilege: Privilege) {
        // Merchants are linked by ussdNo and other privileges by privInfoId. The isMerchant flag
        // tells the URL builder which identifier it received.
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
