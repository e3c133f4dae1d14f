/*
 * Shows the store-linking instructions page and opens a store link whenever the view model fires
 * its event. onCreateView inflates the data-bound layout. onViewCreated fills the title, header,
 * three steps and note with either Google Play or Huawei content. observeEvents sends each
 * store-link event to openStoreLink. Both paths check Google Play services first, and fall back to
 * Huawei services only on a device whose brand is exactly "HUAWEI"; header highlights are fixed
 * character ranges chosen by the device language.
 */
package com.norterio.android.features.home.ui.more_menu.store_linking

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import java.util.Locale
import norterio.BaseFragment2
import norterio.PermissionUtils
import norterio.StoreLinkingBinding
import norterio.StoreLinkingFragmentArgs
import norterio.StoreLinkingViewModel
import norterio.UrlNavigation

class StoreLinkingFragment : BaseFragment2<StoreLinkingViewModel>() {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: StoreLinkingBinding
    private val args: StoreLinkingFragmentArgs by navArgs()

    // Google Play services take priority; Huawei devices without them get the AppGallery link.
    private fun openStoreLink(it: Unit) {
        // The `== true` comparison turns a null context into false, so a fragment without a
        // context navigates nowhere.
        if (context?.let { PermissionUtils.isGoogleServicesAvailable(it) } == true) {
            navigationViewModel.navigate(UrlNavigation.forUrl("https://m.provider.example/gmab"))
        } else if (context?.let { PermissionUtils.isHuaweiServicesAvailable(it) } == true && context?.let { PermissionUtils.isGoogleServicesAvailable(
                it
            ) } == true
        ) {
            // The brand match is exact and case-sensitive, so "Huawei" or "huawei" would not
            // match.
            if (Build.BRAND == "HUAWEI") {
                navigationViewModel.navigate(UrlNavigation.forUrl("https://m.provider.example/gmab"))
            }
        } else {
            // This branch needs Huawei services present and Google services reported absent. With
            // a null context the second test yields null rather than false, so the condition
            // fails.
            if (context?.let { PermissionUtils.isHuaweiServicesAvailable(it) } == true && context?.let { PermissionUtils.isGoogleServicesAvailable(
                    it
                )
                } == false
            ) {
                if (Build.BRAND == "HUAWEI") {
                    navigationViewModel.navigate(UrlNavigation.forUrl("http://www.provider.example/appgallery"))
                }
            }
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers. The Unit payload carries no data.
        viewModel.openStoreLinkEvent().observe(viewLifecycleOwner) {
            openStoreLink(it)
        }
    }

    override fun setupViewModel() {
        // Scoping to requireActivity() shares one StoreLinkingViewModel instance with the
        // activity's other fragments, and it outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            StoreLinkingViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoreLinkingBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The uppercased language code is compared. Only an exact "EN" or "TH" picks the
        // highlighted spans and the Huawei title below; any other value leaves the headers plain.
        val currentLanguage =
            ConfigurationCompat.getLocales(context?.resources!!.configuration).get(0)?.language.toString()
                .uppercase(Locale.getDefault())

        // The language comes from the first configured locale, so a primary locale of en_US yields
        // "EN" and th_TH yields "TH".
        val headerGG = getString(R.string.header_store_linking_google_play)
        val secondGG = getString(R.string.store_linking_text_second_google_play)
        val headerHW = getString(R.string.header_store_linking_huawei)
        // Wrapping the resource strings lets color spans be added to them. spanHeaderGG and
        // spanSecondGG feed the Google layout, and spanHeaderHW feeds the Huawei one.
        val spanHeaderGG = SpannableString(headerGG)
        val spanSecondGG = SpannableString(secondGG)
        val spanHeaderHW = SpannableString(headerHW)

        if (currentLanguage == "EN") {
            // Offsets are character indexes with an inclusive start and an exclusive end, so 59 to
            // 70 colors 11 characters. They must fit the English string resources: setSpan throws
            // when a range runs past the text, and any rewording shifts what gets colored.
            spanHeaderGG.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                59,
                70,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanHeaderGG.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                83,
                86,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanSecondGG.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                180,
                196,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanHeaderHW.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                59,
                76,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanHeaderHW.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                89,
                92,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } else if (currentLanguage == "TH") {

            // The Thai resources need their own ranges. For example, 14 to 25 colors 11
            // characters, the same width as the English 59 to 70.
            spanHeaderGG.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                14,
                25,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanHeaderGG.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                53,
                56,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanSecondGG.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                125,
                150,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanHeaderHW.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                14,
                31,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanHeaderHW.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.store_linking_highlight)),
                59,
                62,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Google Play services win even on a Huawei-branded device. When neither branch matches,
        // the views keep whatever the layout defines.
        if (context?.let { PermissionUtils.isGoogleServicesAvailable(it) } == true) {
            binding.tvTitle.text = requireActivity().getString(R.string.store_linking_title_google_play)
            binding.tvHeader.text = spanHeaderGG
            binding.tvStepOne.text = getString(R.string.store_linking_text_first_google_play)
            // The four arguments are the left, top, right and bottom drawable ids, and 0 means
            // none, so only a left icon is shown.
            binding.tvStepOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_google_play, 0, 0, 0)
            binding.tvStepTwo.text = spanSecondGG
            binding.tvStepTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_store_linking_step_google_play, 0, 0, 0)
            binding.tvStepThree.text = getString(R.string.store_linking_text_third_google_play)
            binding.tvStepThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_store_linking_step_shared, 0, 0, 0)
            binding.tvNote.text = getString(R.string.store_linking_note_google_play)
        } else if (context?.let { PermissionUtils.isHuaweiServicesAvailable(it) } == true && Build.BRAND == "HUAWEI") {
            // For any other language tvTitle keeps its layout text, while the header, steps and
            // note still switch to Huawei content.
            if (currentLanguage == "EN") {
                binding.tvTitle.text = requireActivity().getString(R.string.store_linking_title_huawei_en)
            } else if (currentLanguage == "TH") {
                binding.tvTitle.text = requireActivity().getString(R.string.store_linking_title_huawei_th)
            }
            // Step two here is a plain string, so in the Huawei layout the only highlights are in
            // the header.
            binding.tvHeader.text = spanHeaderHW
            binding.tvStepOne.text = getString(R.string.store_linking_text_first_huawei)
            binding.tvStepOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_gallery, 0, 0, 0)
            binding.tvStepTwo.text = getString(R.string.store_linking_text_second_huawei)
            binding.tvStepTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_store_linking_step_shared, 0, 0, 0)
            binding.tvStepThree.text = getString(R.string.store_linking_text_third_huawei)
            binding.tvStepThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_store_linking_step_huawei, 0, 0, 0)
            binding.tvNote.text = getString(R.string.store_linking_note_huawei)
        }
    }
}
