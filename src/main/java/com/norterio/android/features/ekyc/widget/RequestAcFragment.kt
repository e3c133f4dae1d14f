/*
 * Fragment for a request screen whose texts, visible rows and text styling depend on the view
 * model's flow type and language. onCreateView inflates the binding, loads the view model and
 * binds it to the layout; onViewCreated then calls updateContent, which picks the non-eKYC texts
 * or one per-language setter. Each setter first applies one of the two style methods and then
 * fills or hides the title, subtitle, description, info and button views. Every view access goes
 * through the lateinit binding, so none of these methods may run before onCreateView has assigned
 * it.
 */
package com.norterio.android.features.ekyc.widget

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.R
import com.norterio.android.features.ekyc.ui.select_language.SelectLanguageFragment
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import norterio.BaseFragment
import norterio.RequestAcBinding
import norterio.RequestAcViewModel

class RequestAcFragment : BaseFragment<RequestAcViewModel>() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RequestAcBinding

    /**
     * The pending-resume flag on SelectLanguageFragment is set before the continue action runs, so
     * it is already true by the time that action takes effect; onContinue returns a function, and
     * the second pair of parentheses invokes it.
     */
    private fun handleLanguageEvent(m: RequestAcViewModel) {
        SelectLanguageFragment.pendingResume = true
        m.onContinue()()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val model = viewModel
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; the
        // event's value is ignored, so every emission triggers the same continue path.
        model.languageEvent.observe(viewLifecycleOwner) { handleLanguageEvent(model) }
    }

    override fun initViewModel() {
        // The provider is scoped to this fragment, so it returns the same view model instance
        // across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[RequestAcViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RequestAcBinding.inflate(inflater)
        val model = viewModel
        // load runs each time the view is created, not once per view model.
        viewModel.load()
        binding.viewModel = model
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when
        // their values change.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so the texts are applied after the view hierarchy
        // exists and the binding is set.
        updateContent()
    }

    /**
     * Applies the default text appearances and sizes, used for the Thai,
     * default and non-eKYC texts.
     */
    fun applyDefaultTextStyle() {
        // TextView.setTextAppearance(int) exists only from API 23; older devices go through
        // TextViewCompat with the same styles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.title.setTextAppearance(R.style.textAppearanceLarge)
            binding.subtitle.setTextAppearance(R.style.textAppearanceMedium)
            binding.description1.setTextAppearance(R.style.textAppearanceMedium)
            binding.description2.setTextAppearance(R.style.textAppearanceMedium)
            binding.infoDesc1.setTextAppearance(R.style.textAppearanceMedium)
            binding.infoDesc.setTextAppearance(R.style.textAppearanceMedium)
            binding.button.setTextAppearance(R.style.textAppearanceSmall)
        } else {
            TextViewCompat.setTextAppearance(binding.title, R.style.textAppearanceLarge)
            TextViewCompat.setTextAppearance(binding.subtitle, R.style.textAppearanceMedium)
            TextViewCompat.setTextAppearance(binding.description1, R.style.textAppearanceMedium)
            TextViewCompat.setTextAppearance(binding.description2, R.style.textAppearanceMedium)
            TextViewCompat.setTextAppearance(binding.infoDesc1, R.style.textAppearanceMedium)
            TextViewCompat.setTextAppearance(binding.infoDesc, R.style.textAppearanceMedium)
            TextViewCompat.setTextAppearance(binding.button, R.style.textAppearanceSmall)
        }

        // Sizes are set after the appearances because a text appearance can carry its own size,
        // which would otherwise win; getDimension already returns pixels, so COMPLEX_UNIT_PX keeps
        // the value from being scaled a second time.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSizeLarge))
        binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSizeMedium))
        binding.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSizeMedium))
        binding.description2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSizeMedium))
        binding.infoDesc1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSizeMedium))
        binding.infoDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSizeMedium))
        binding.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSizeSmall))
    }

    /**
     * Applies device default text appearances, the primary/secondary text colours
     * and sizes scaled to 87.5%, used for the Chinese, Myanmar and Khmer texts.
     */
    fun applyAlternateTextStyle() {
        // Same API 23 split as in applyDefaultTextStyle, but with the platform DeviceDefault
        // styles and Medium for the button instead of a small style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.title.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Large)
            binding.subtitle.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.description1.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.description2.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.infoDesc1.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.infoDesc.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.button.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
        } else {
            TextViewCompat.setTextAppearance(
                binding.title,
                android.R.style.TextAppearance_DeviceDefault_Large
            )
            TextViewCompat.setTextAppearance(
                binding.subtitle,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
            TextViewCompat.setTextAppearance(
                binding.description1,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
            TextViewCompat.setTextAppearance(
                binding.description2,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
            TextViewCompat.setTextAppearance(
                binding.infoDesc1,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
            TextViewCompat.setTextAppearance(
                binding.infoDesc,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
            TextViewCompat.setTextAppearance(
                binding.button,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
        }

        // Colours are set after the appearances because the DeviceDefault appearances bring their
        // own text colours; the button alone gets the secondary colour.
        binding.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
        binding.subtitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
        binding.description1.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
        binding.description2.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
        binding.infoDesc1.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
        binding.infoDesc.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
        binding.button.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))

        // Each size is the default dimension scaled by 0.875, for example a 24 px textSizeLarge
        // gives a 21 px title, so these texts stay smaller than the Thai and default ones.
        binding.title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.textSizeLarge) * 0.875f
        )
        binding.subtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.textSizeMedium) * 0.875f
        )
        binding.description1.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.textSizeMedium) * 0.875f
        )
        binding.description2.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.textSizeMedium) * 0.875f
        )
        binding.infoDesc1.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.textSizeMedium) * 0.875f
        )
        binding.infoDesc.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.textSizeMedium) * 0.875f
        )
        binding.button.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.textSizeSmall) * 0.875f
        )
    }

    fun updateForLanguage() {
        // Only TH, ZH, MY and KM have their own setters; any other language value falls through to
        // the default texts.
        when (viewModel.language) {
            LanguageEkyc.TH -> setThTexts()
            LanguageEkyc.ZH -> setZhTexts()
            LanguageEkyc.MY -> setMyTexts()
            LanguageEkyc.KM -> setKmTexts()
            else -> setDefaultLanguageTexts()
        }
    }

    /**
     * Shows both description lines and hides infoDesc1, using the same styling as the default
     * language.
     */
    fun setNonEkycTexts() {
        applyDefaultTextStyle()
        binding.title.text = getString(R.string.nonEkycTitle)
        binding.subtitle.text = getString(R.string.nonEkycSubtitle)
        binding.description1.text = getString(R.string.nonEkycLine1)
        binding.description2.text = getString(R.string.nonEkycLine2)
        binding.infoDesc1.visibility = View.GONE
        binding.infoDesc.text = getString(R.string.nonEkycLine3)
        binding.button.text = getString(R.string.nonEkycButton)
    }

    fun updateContent() {
        // The comparison is exact and case-sensitive, so any flow type other than the string
        // "ekyc" gets the non-eKYC texts regardless of language.
        if (viewModel.flowType == "ekyc") {
            updateForLanguage()
        } else {
            setNonEkycTexts()
        }
    }

    fun setZhTexts() {
        // The style is applied before the texts; the setters change visibility, gravity and
        // padding without restoring them, so a view hidden by one setter stays hidden if another
        // setter runs later on the same binding.
        applyAlternateTextStyle()
        binding.title.text = getString(R.string.zhTitle)
        binding.subtitle.text = getString(R.string.zhSubtitle)
        binding.description1.text = getString(R.string.zhLine1)
        // The Chinese texts use only one description line, so the second one and infoDesc1 are
        // hidden.
        binding.description2.visibility = View.GONE
        binding.infoDesc1.visibility = View.GONE
        binding.infoDesc.text = getString(R.string.zhLine3)
        binding.button.text = getString(R.string.zhButton)
    }

    fun setDefaultLanguageTexts() {
        applyDefaultTextStyle()
        binding.title.text = getString(R.string.defaultTitle)
        binding.subtitle.text = getString(R.string.defaultSubtitle)
        binding.description1.text = getString(R.string.defaultLine1)
        binding.description2.text = getString(R.string.defaultLine2)
        binding.infoDesc1.visibility = View.GONE
        binding.infoDesc.text = getString(R.string.defaultLine3)
        binding.button.text = getString(R.string.defaultButton)
    }

    fun setKmTexts() {
        applyAlternateTextStyle()
        binding.title.text = getString(R.string.kmTitle)
        // Khmer centres the title, and the next steps hide both description lines and infoDesc1,
        // leaving title, subtitle, info text and button.
        binding.title.gravity = Gravity.CENTER
        binding.subtitle.text = getString(R.string.kmSubtitle)
        binding.description1.visibility = View.GONE
        binding.description2.visibility = View.GONE
        binding.infoDesc1.visibility = View.GONE
        binding.infoDesc.text = getString(R.string.kmLine3)
        binding.button.text = getString(R.string.kmButton)
    }

    fun setMyTexts() {
        applyAlternateTextStyle()
        // setPadding takes raw pixels, so this is 8 px, not 8 dp, and it also sets the left, right
        // and bottom padding of each view to zero, replacing any padding from the layout.
        binding.title.setPadding(0, 8, 0, 0)
        binding.subtitle.setPadding(0, 8, 0, 0)
        binding.infoDesc.setPadding(0, 8, 0, 0)
        binding.title.text = getString(R.string.myTitle)
        // Like Khmer, Myanmar centres the title and hides both description lines and infoDesc1.
        binding.title.gravity = Gravity.CENTER
        binding.subtitle.text = getString(R.string.mySubtitle)
        binding.description1.visibility = View.GONE
        binding.description2.visibility = View.GONE
        binding.infoDesc1.visibility = View.GONE
        binding.infoDesc.text = getString(R.string.myLine3)
        binding.button.text = getString(R.string.myButton)
    }

    fun setThTexts() {
        applyDefaultTextStyle()
        binding.title.text = getString(R.string.thTitle)
        binding.subtitle.text = getString(R.string.thSubtitle)
        binding.description1.text = getString(R.string.thLine1)
        binding.description2.text = getString(R.string.thLine2)
        // Only the Thai setter makes infoDesc1 visible, because it fills four text lines where the
        // others use at most three.
        binding.infoDesc1.visibility = View.VISIBLE
        binding.infoDesc1.text = getString(R.string.thLine3)
        binding.infoDesc.text = getString(R.string.thLine4)
        binding.button.text = getString(R.string.thButton)
    }
}
