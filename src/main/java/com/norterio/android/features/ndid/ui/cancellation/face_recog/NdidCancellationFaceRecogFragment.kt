/*
 * Drives the face-recognition step of an NDID cancellation. It binds the layout to a
 * fragment-scoped view model and passes the host activity back when the view model asks to open
 * face recognition. It then turns the view model's events into navigation: both results and errors
 * go to the result screen, and cancel returns to the cancellation screen.
 */
package com.norterio.android.features.ndid.ui.cancellation.face_recog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.ndid.model.NdidCancellation
import com.norterio.common.core.domain.ndid.model.NdidFaceRecogResult
import norterio.BaseFragment
import norterio.localeFor
import norterio.observe
import norterio.NdidCancellationFaceRecogFragmentDirections
import norterio.NdidCancellationFaceRecogBinding
import norterio.NdidCancellationFaceRecogViewModel

class NdidCancellationFaceRecogFragment :
    BaseFragment<NdidCancellationFaceRecogViewModel>() {
    private lateinit var binding: NdidCancellationFaceRecogBinding

    override fun observeViewModel() {
        super.observeViewModel()
        val vm = viewModel
        observe(vm.cancelEvent) {
            navigateWithCancellation()
        }
        observe(vm.openFaceRecogEvent) {
            // The view model needs the host activity to start face recognition, and the fragment
            // supplies it at the moment each event fires.
            vm.openFaceRecog(activity)
        }
        observe(vm.faceRecogResult) {
            navigateWithFaceResult(it)
        }
        observe(vm.faceRecogError) {
            navigateWithFaceResult(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidCancellationFaceRecogBinding.inflate(inflater)
        // With the view lifecycle owner set, the layout's bound expressions follow the view model
        // only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.setLocale(localeFor(activity))

        return binding.root
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment, so it lasts as long as this fragment and is
        // cleared when the fragment is finally removed.
        ViewModelProvider(this, viewModelFactory)[NdidCancellationFaceRecogViewModel::class.java].run {
            viewModel = this
        }
    }

    private fun navigateWithFaceResult(result: NdidFaceRecogResult) {
        // Navigate with result
        val directions: NavDirections = NdidCancellationFaceRecogFragmentDirections
            .actionNdidCancellationFaceRecogFragmentToNdidCancellationFaceRecogResultFragment(result)
        navController.navigate(directions)
    }

    private fun navigateWithCancellation() {
        // Navigate with cancellation result
        val directions: NavDirections =
            NdidCancellationFaceRecogFragmentDirections.actionNdidCancellationFaceRecogFragmentToNdidCancellationFragment(
                NdidCancellation()
            )
        navController.navigate(directions)
    }
}
