/*
 * Shows the user's active number and a vertical list of other packages, using a view model scoped
 * to this fragment. onCreateView inflates the binding and hands it the view model and view
 * lifecycle. onViewCreated then fills the number and attaches the list adapter, so both steps
 * depend on the binding already existing.
 */
package com.norterio.android.features.packages.ui.other_package

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norterio.BaseFragment2
import norterio.FragmentOtherPackageDeepListBinding
import norterio.OtherPackageDeepListAdapter
import norterio.OtherPackageViewModel
import norterio.ViewModelProvider
import norterio.formatPhoneNumber

class OtherPackageDeepListFragment: BaseFragment2<OtherPackageViewModel>() {

    lateinit var binding: FragmentOtherPackageDeepListBinding

    lateinit var adapter: OtherPackageDeepListAdapter

    override fun initObservers() {
        super.initObservers()
        viewModel
    }

    override fun initViewModel() {
        // Passing this fragment as the owner gives it its own view model instance, created through
        // the injected factory.
        val viewModel = ViewModelProvider(this, viewModelFactory)[OtherPackageViewModel::class.java]
        setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOtherPackageDeepListBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pull-to-refresh gesture only stops its spinner straight away; nothing is reloaded.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
        }
        // activeNumber is null when getUserInfo returns null, and that nullable value is still
        // handed to formatPhoneNumber.
        binding.activeNumber.text = viewModel.getUserInfo()?.activeNumber.formatPhoneNumber()
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        binding.packageList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = OtherPackageDeepListAdapter()
        binding.packageList.adapter = adapter
    }
}
