/*
 * Shows the next package as a list in a bottom sheet. The dialog uses two view models. Its own
 * NextPackageViewModel is bound in initViewModel and again in onCreateView. A
 * NextPackageSharedViewModel is built from the fragment arguments, passed to the own view model,
 * and asked for the cancel and renew flags. onCreate records the RTL flag, onViewCreated builds
 * the adapter and asks the view model to load the package, and observeViewModel sends each emitted
 * package list to the adapter.
 */
package com.norterio.android.features.packages.ui.current_package

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norterio.common.core.domain.packages.model.PackageData
import norterio.BaseBottomSheetDialog
import norterio.NextPackageAdapter
import norterio.NextPackageBinding
import norterio.NextPackageSharedViewModel
import norterio.NextPackageViewModel
import norterio.Observer
import norterio.ViewModelLazy
import norterio.ViewModelProvider
import norterio.isRtlLocale

class NextPackageBottomSheetDialog: BaseBottomSheetDialog<NextPackageViewModel>() {

    private val nextPackageViewModel by ViewModelLazy(NextPackageSharedViewModel::class) {
        // Throws IllegalStateException when the dialog was shown without an arguments bundle.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private lateinit var binding: NextPackageBinding

    private var adapter: NextPackageAdapter? = null

    override fun initViewModel() {
        bindViewModel(ViewModelProvider(this, viewModelFactory).get(NextPackageViewModel::class.java))
    }

    override fun getLayoutRes()= R.layout.next_package_dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, which reads this value to build the adapter; a null activity
        // stores false.
        requireViewModel().isRtlLiveData.value = activity?.isRtlLocale() ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NextPackageBinding.inflate(inflater)
        // The shared view model is passed in before bindViewModel here and before onViewCreated
        // calls initPackage.
        requireViewModel().setSharedViewModel(nextPackageViewModel)
        bindViewModel(requireViewModel())
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val canCancelPackage = (nextPackageViewModel).canCancel()
        // Null falls back to true, though onCreate has normally set the value by now.
        val isRtl = (requireViewModel().isRtlLiveData.value ?: true)
        val canRenew = nextPackageViewModel.canRenew()
        // All six callbacks are empty lambdas, so item actions in this sheet do nothing.
        adapter = NextPackageAdapter(canCancelPackage,
            isRtl,
            {},
            {},
            {},
            {}, {}, {},
            true,
            canRenew)

        binding.recycleView.adapter = adapter
        requireViewModel().initPackage(requireViewModel().packageState.packageData, requireContext())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        requireViewModel().packagesLiveData.observe(viewLifecycleOwner, Observer {
            submitPackages(it)
        })
    }

    private fun submitPackages(packages: List<PackageData>) {
        // Uses a safe call, so a list that arrives while adapter is still null is dropped.
        adapter?.submitList(packages)
    }

}
