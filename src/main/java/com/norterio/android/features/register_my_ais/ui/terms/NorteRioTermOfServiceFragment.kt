/*
 * Shows the terms of service in a full-screen dialog; the scrolling text comes from the view
 * model's term response and has clickable links. The toolbar's visibility follows the scroll
 * position, which is saved on recreation so the toolbar can be set before the listener takes over.
 * The view model gets the navigation arguments and error handler in onCreateView and the current
 * locale's terms list in onViewCreated. It then emits termsEvent, which navigates on with the
 * user's numbers, or defaultTermsEvent, which navigates without them.
 */
package com.norterio.android.features.register_my_ais.ui.terms

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import com.norterio.common.core.domain.login.model.LoginTermResponse
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import norterio.BaseDialogFragment
import norterio.NorteRioTermOfServiceBinding
import norterio.NorteRioTermOfServiceViewModel
import norterio.NorteRioToolbarBinding
import norterio.R
import norterio.TermOfServiceArgs
import norterio.TermOfServiceDirections
import norterio.TextFormatter
import norterio.currentLocaleTerms
import norterio.observe

class NorteRioTermOfServiceFragment : BaseDialogFragment<NorteRioTermOfServiceViewModel>() {
    lateinit var binding: NorteRioTermOfServiceBinding
    private val navArgsLazy = NavArgsLazy(TermOfServiceArgs::class, TermOfServiceArgsProvider(this))
    /**
     * Stays null on a fresh start, so the toolbar keeps its inflated visibility until the first
     * scroll.
     */
    private var savedScrollY: Int? = null
    lateinit var toolbarBinding: NorteRioToolbarBinding

    private val navArgs: TermOfServiceArgs
        get() = navArgsLazy.value

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(NorteRioTermOfServiceViewModel::class.java)
    }

    // The toolbar is only shown once the content has scrolled past 400px.
    private fun setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23, so older devices listen through
        // the view tree and read scrollY themselves. For example, a scrollY of 400 hides the
        // toolbar and 401 shows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                toolbarBinding.root.visibility = if (scrollY > 400) View.VISIBLE else View.GONE
            }
        } else {
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollY = binding.scrollView.scrollY
                toolbarBinding.root.visibility = if (scrollY > 400) View.VISIBLE else View.GONE
            }
        }
    }

    private fun restoreToolbarVisibility() {
        val scrollY = savedScrollY
        if (scrollY != null) {
            // For example, a saved 400 hides the toolbar and 401 shows it; hiding here uses
            // INVISIBLE, while the scroll listener uses GONE.
            if (scrollY <= 400) {
                toolbarBinding.root.visibility = View.INVISIBLE
                return
            }
            toolbarBinding.root.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called in onCreate; it
        // applies a light Material theme with no action bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NorteRioTermOfServiceBinding.inflate(inflater)
        val vm = viewModel
        vm.setTermsArgs(navArgs)
        vm.setErrorHandler(errorHandler)
        binding.setViewModel(vm)
        binding.lifecycleOwner = viewLifecycleOwner
        toolbarBinding = binding.toolbar
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen; the
        // window exists once the dialog has been created.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onSaveInstanceState can run before onCreateView, and reading the lateinit binding then
        // would throw.
        if (::binding.isInitialized) {
            outState.putInt("extra_scrollY", binding.scrollView.scrollY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // getInt returns 0 when the key was never written, and restoreToolbarVisibility then
            // hides the toolbar.
            savedScrollY = savedInstanceState.getInt("extra_scrollY")
        }
        restoreToolbarVisibility()
        setupScrollListener()
        viewModel.setTermsList(currentLocaleTerms(requireActivity()).value)
    }

    override fun observeEvents() {
        super.observeEvents()
        val vm = viewModel
        vm.termsEvent.observe(viewLifecycleOwner) { submitMyNumbers(it) }
        vm.defaultTermsEvent.observe(viewLifecycleOwner) { submitWithoutNumbers() }
        observe(vm.termResponse) { response: LoginTermResponse ->
            binding.termsText.text = TextFormatter().format(response.termOfService)
            binding.termsText.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.link_text))
            binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun submitMyNumbers(myNumbers: List<MyNumberItemResponse>?) {
        // A null list becomes a null array argument for the destination.
        val directions = TermOfServiceDirections.withNumbers(navArgs.type, myNumbers?.toTypedArray())
        navigator.navigate(directions)
    }

    private fun submitWithoutNumbers() {
        val withoutNumbers = TermOfServiceDirections.withoutNumbers()
        navigator.navigate(withoutNumbers)
    }

    companion object
}
