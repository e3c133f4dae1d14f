/*
 * Shows a completion screen whose image, texts and text styling depend on the view model's entry
 * point and, for the "ekyc" entry point, on its language. onCreateView inflates the binding and
 * calls load on the view model before attaching it. onViewCreated then picks one content branch,
 * which sets the image, applies one of two styling routines and fills or hides the text views. The
 * continue event observed from the view model sets static flags on SelectLanguageFragment and
 * RepiFragment, then runs the view model's continue action. Every method shares the binding field,
 * which is usable only after onCreateView has assigned it.
 */
package com.norterio.android.features.ekyc.ui.success

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.android.R
import com.norterio.android.features.ekyc.ui.repi.RepiFragment
import com.norterio.android.features.ekyc.ui.select_language.SelectLanguageFragment
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import norterio.BaseFragment2
import norterio.CompleteBinding
import norterio.CompleteViewModel
import norterio.ContextCompat
import norterio.StringFormatter
import norterio.TextViewCompat
import norterio.ViewModelProvider

class CompleteFragment : BaseFragment2<CompleteViewModel>() {

    /**
     * Assigned in onCreateView and read by every content and styling method; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CompleteBinding

    /**
     * Sets the language and repi flags, then runs the continue action
     */
    private fun onContinue() {
        // Set to true on every continue, whatever the entry point.
        SelectLanguageFragment.pendingResume = true
        // Only the exact string "redopi" turns URL opening on. Any other entry point, including
        // "ekyc", sets it to false, so a true left over from an earlier pass is cleared.
        if (viewModel.entryPoint() == "redopi") {
            RepiFragment.setOpenUrlOnDestroy(true)
        } else {
            RepiFragment.setOpenUrlOnDestroy(false)
        }

        // onContinueAction returns a function that is invoked here. Both static flags are already
        // set when it runs.
        viewModel.onContinueAction().invoke()
    }

    /**
     * Observe the view model changes and perform the actions
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second observer that would call onContinue twice.
        viewModel.continueEvent().observe(viewLifecycleOwner) {
            onContinue()
        }
    }

    /**
     * Initialize the view model
     */
    override fun initViewModel() {
        // The provider is scoped to this fragment, so repeated calls for the same fragment scope
        // return the same CompleteViewModel instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CompleteViewModel::class.java)
    }

    /**
     * Inflates the binding and binds the view model to it
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CompleteBinding.inflate(inflater)

        // load is called before the binding gets the view model and before setupContent runs in
        // onViewCreated, so entryPoint, ekycLanguage and languageName are read only after load has
        // been called.
        viewModel.load()

        binding.viewModel = viewModel
        // Uses the view's lifecycle rather than the fragment's, so layout bindings stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * On view created it will sets the content logic
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

    /**
     * Setup content based on the entry point
     */
    private fun setupContent() {
        // For example, entry point "redopi" gives false and shows the non-eKYC content; only the
        // exact string "ekyc" gives true.
        when (viewModel.entryPoint() == "ekyc") {
            true -> showEkycContent()
            false -> showNonEkycContent()
        }
    }

    /**
     * Applies the app text styles and sizes
     */
    private fun applyTextAppearance() {
        // TextView.setTextAppearance(int) exists only from API 23; older devices go through
        // TextViewCompat with the same styles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(R.style.TitleTextAppearance)
            binding.subtitleText.setTextAppearance(R.style.BodyTextAppearance)
            binding.descriptionText.setTextAppearance(R.style.BodyTextAppearance)
            binding.line2Text.setTextAppearance(R.style.BodyTextAppearance)
            binding.line3Text.setTextAppearance(R.style.BodyTextAppearance)
            binding.line4Text.setTextAppearance(R.style.BodyTextAppearance)
            binding.footerText.setTextAppearance(R.style.BodyTextAppearance)
            binding.actionButton.setTextAppearance(R.style.ButtonTextAppearance)
        } else {
            TextViewCompat.setTextAppearance(binding.titleText, R.style.TitleTextAppearance)
            TextViewCompat.setTextAppearance(binding.subtitleText, R.style.BodyTextAppearance)
            TextViewCompat.setTextAppearance(binding.descriptionText, R.style.BodyTextAppearance)
            TextViewCompat.setTextAppearance(binding.line2Text, R.style.BodyTextAppearance)
            TextViewCompat.setTextAppearance(binding.line3Text, R.style.BodyTextAppearance)
            TextViewCompat.setTextAppearance(binding.line4Text, R.style.BodyTextAppearance)
            TextViewCompat.setTextAppearance(binding.footerText, R.style.BodyTextAppearance)
            TextViewCompat.setTextAppearance(binding.actionButton, R.style.ButtonTextAppearance)
        }

        // Apply text size directly
        binding.titleText.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.title_text_size)
        )
        // Sizes are set after the appearance, so the dimension resources replace any size the
        // style supplies. getDimension already returns pixels, so the unit is PX; passing the
        // value as SP would scale it a second time.
        binding.subtitleText.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size)
        )
        binding.descriptionText.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size)
        )
        binding.line2Text.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size)
        )
        binding.line3Text.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size)
        )
        binding.line4Text.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size)
        )
        binding.footerText.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size)
        )
        binding.actionButton.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.button_text_size)
        )
    }

    /**
     * Applies the device default styles with colors and slightly smaller sizes
     */
    private fun applyTextStyles() {
        // Apply text appearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // subtitleText is not styled in this routine; every caller (Chinese, Khmer, Malay)
            // hides it.
            binding.titleText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Large)
            binding.descriptionText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.line2Text.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.line3Text.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.line4Text.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.footerText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.actionButton.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
        } else {
            TextViewCompat.setTextAppearance(binding.titleText, android.R.style.TextAppearance_DeviceDefault_Large)
            TextViewCompat.setTextAppearance(binding.descriptionText, android.R.style.TextAppearance_DeviceDefault_Medium)
            TextViewCompat.setTextAppearance(binding.line2Text, android.R.style.TextAppearance_DeviceDefault_Medium)
            TextViewCompat.setTextAppearance(binding.line3Text, android.R.style.TextAppearance_DeviceDefault_Medium)
            TextViewCompat.setTextAppearance(binding.line4Text, android.R.style.TextAppearance_DeviceDefault_Medium)
            TextViewCompat.setTextAppearance(binding.footerText, android.R.style.TextAppearance_DeviceDefault_Medium)
            TextViewCompat.setTextAppearance(binding.actionButton, android.R.style.TextAppearance_DeviceDefault_Medium)
        }

        // Apply text color
        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        // Colors are set after the device default appearance, so they replace whatever color that
        // style applies. The button uses its own color resource.
        binding.descriptionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        binding.line2Text.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        binding.line3Text.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        binding.line4Text.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        binding.footerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.button_text))

        // Apply text size directly
        binding.titleText.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.title_text_size) * 0.875f
        )
        // Every size here is 0.875 of its dimension; for example, a body_text_size of 16 px
        // becomes 14 px.
        binding.descriptionText.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size) * 0.875f
        )
        binding.line2Text.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size) * 0.875f
        )
        binding.line3Text.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size) * 0.875f
        )
        binding.line4Text.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size) * 0.875f
        )
        binding.footerText.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.body_text_size) * 0.875f
        )
        binding.actionButton.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.button_text_size) * 0.875f
        )
    }



    /**
     * Sets the eKYC image, then fills the texts for the view model's language.
     */
    private fun showEkycContent() {
        // Set image
        binding.resultImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ekyc_image) })

        // Setup components
        when (viewModel.ekycLanguage()) {
            // Thai and the fallback use applyTextAppearance; Chinese, Malay and Khmer use
            // applyTextStyles. Any language not matched here gets the default content.
            LanguageEkyc.TH -> showThaiContent()
            LanguageEkyc.ZH -> showChineseContent()
            LanguageEkyc.MY -> showMalayContent()
            LanguageEkyc.KM -> showKhmerContent()
            else -> showDefaultLanguageContent()
        }
    }

    private fun showNonEkycContent() {
        // Set image
        binding.resultImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.non_ekyc_image) })

        // Apply text appearance
        applyTextAppearance()

        // Set texts
        binding.titleText.text = context?.resources?.getString(R.string.non_ekyc_title)
        // With no attached context, context?. yields null and the text view is given null text.
        binding.subtitleText.text = context?.resources?.getString(R.string.non_ekyc_subtitle)
        binding.descriptionText.text = context?.resources?.getString(R.string.non_ekyc_description)

        // Hide unused UI components
        binding.line2Text.visibility = View.GONE
        // No branch sets a view back to VISIBLE, so a view hidden here stays hidden for the life
        // of this binding.
        binding.line3Text.visibility = View.GONE
        binding.line4Text.visibility = View.GONE
        binding.footerText.visibility = View.GONE

        // Set button
        binding.actionButton.text = context?.resources?.getString(R.string.non_ekyc_button)
    }

    private fun showChineseContent() {
        applyTextStyles()
        // Format language name
        val languageName = viewModel.languageName()?.let { StringFormatter.format(it) }

        // Set texts
        binding.titleText.text = context?.resources?.getString(R.string.zh_title)
        binding.subtitleText.visibility = View.GONE
        // languageName is null when the view model returns none; it is then passed to the format
        // string as is, without StringFormatter.
        binding.descriptionText.text = context?.resources?.getString(R.string.zh_description, languageName)
        binding.line2Text.text = context?.resources?.getString(R.string.zh_line_2)
        binding.line3Text.visibility = View.GONE
        binding.line4Text.visibility = View.GONE
        binding.footerText.text = context?.resources?.getString(R.string.zh_footer)
        binding.actionButton.text = context?.resources?.getString(R.string.zh_button)
    }

    /**
     * Fallback content shows every line except the subtitle, and uses the footer slot for the
     * default_line_5 string.
     */
    private fun showDefaultLanguageContent() {
        applyTextAppearance()
        // Format language name
        val languageName = viewModel.languageName()?.let { StringFormatter.format(it) }

        // Set texts
        binding.titleText.text = context?.resources?.getString(R.string.default_title)
        // The description below takes languageName as its format argument, the same as in the
        // other language branches.
        binding.subtitleText.visibility = View.GONE
        binding.descriptionText.text = context?.resources?.getString(R.string.default_description, languageName)
        binding.line2Text.text = context?.resources?.getString(R.string.default_line_2)
        binding.line3Text.text = context?.resources?.getString(R.string.default_line_3)
        binding.line4Text.text = context?.resources?.getString(R.string.default_line_4)
        binding.footerText.text = context?.resources?.getString(R.string.default_line_5)
        binding.actionButton.text = context?.resources?.getString(R.string.default_button)
    }

    private fun showKhmerContent() {
        applyTextStyles()
        // Format language name
        val languageName = viewModel.languageName()?.let { StringFormatter.format(it) }

        // Set texts
        binding.titleText.text = context?.resources?.getString(R.string.khmer_title)
        binding.subtitleText.visibility = View.GONE
        // As in the other branches, getString fills the description's format argument with the
        // formatted language name.
        binding.descriptionText.text = context?.resources?.getString(R.string.khmer_description, languageName)
        binding.line2Text.text = context?.resources?.getString(R.string.khmer_line_2)
        binding.line3Text.text = context?.resources?.getString(R.string.khmer_line_3)
        binding.line4Text.visibility = View.GONE
        binding.footerText.text = context?.resources?.getString(R.string.khmer_footer)
        binding.actionButton.text = context?.resources?.getString(R.string.khmer_button)
    }

    private fun showMalayContent() {
        applyTextStyles()
        // setPadding takes raw pixels, so this is 8 px of top padding whatever the screen density.
        // Left, right and bottom are set to 0, replacing any padding from the layout.
        binding.descriptionText.setPadding(0, 8, 0, 0)
        binding.line2Text.setPadding(0, 8, 0, 0)
        binding.line3Text.setPadding(0, 8, 0, 0)
        binding.footerText.setPadding(0, 8, 0, 0)

        // Format language name
        val languageName = viewModel.languageName()?.let { StringFormatter.format(it) }

        // Set texts
        binding.titleText.visibility = View.GONE
        // With title and subtitle hidden, the description is the first visible text.
        binding.subtitleText.visibility = View.GONE
        // languageName fills the description's format argument; when it is null it is passed
        // through unformatted.
        binding.descriptionText.text = context?.resources?.getString(R.string.malay_description, languageName)
        binding.line2Text.text = context?.resources?.getString(R.string.malay_line_2)
        binding.line3Text.text = context?.resources?.getString(R.string.malay_line_3)
        binding.line4Text.visibility = View.GONE
        binding.footerText.text = context?.resources?.getString(R.string.malay_footer)
        binding.actionButton.text = context?.resources?.getString(R.string.malay_button)
    }

    private fun showThaiContent() {
        applyTextAppearance()
        // Format language name
        val languageName = viewModel.languageName()?.let { StringFormatter.format(it) }

        // Set texts
        binding.titleText.text = context?.resources?.getString(R.string.thai_title)
        binding.subtitleText.visibility = View.GONE
        // The formatted language name becomes the format argument of the Thai description string.
        binding.descriptionText.text = context?.resources?.getString(R.string.thai_description, languageName)
        binding.line2Text.text = context?.resources?.getString(R.string.thai_line_2)
        binding.line3Text.text = context?.resources?.getString(R.string.thai_line_3)
        binding.line4Text.text = context?.resources?.getString(R.string.thai_line_4)
        binding.footerText.text = context?.resources?.getString(R.string.thai_footer)
        binding.actionButton.text = context?.resources?.getString(R.string.thai_button)
    }
}
