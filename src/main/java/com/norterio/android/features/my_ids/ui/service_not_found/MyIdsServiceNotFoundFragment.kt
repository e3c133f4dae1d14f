/*
 * Shows a screen bound to its view model and reacts to two of its events. A back event navigates
 * up, and a URL event opens a fixed link. Before the link is opened, its {language} placeholder is
 * filled from the view model's Thai-language flag. The result is then passed through
 * StringTransformer and UrlUtils and handed to the navigation controller as a URI.
 */
package com.norterio.android.features.my_ids.ui.service_not_found

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseFragment2
import norterio.FragmentServiceNotFoundBinding
import norterio.MyIdsServiceNotFoundViewModel
import norterio.R
import norterio.StringTransformer
import norterio.UrlUtils
import norterio.ViewModelProvider
import norterio.navigateToUri
import norterio.observe

class MyIdsServiceNotFoundFragment : BaseFragment2<MyIdsServiceNotFoundViewModel>() {
    private lateinit var binding: FragmentServiceNotFoundBinding

    companion object {
        /**
         * {language} is replaced at open time by localizeUrl.
         */
        private const val mobileIdUrl = "https://m.operator.example/mobileid?lang={language}"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            observe(urlEvent()) {
                openUrl(mobileIdUrl)
            }

            observe(backEvent()) {
                navigateBack()
            }
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyIdsServiceNotFoundViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServiceNotFoundBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    private fun localizeUrl(url: String): String {
        // True picks Language.TH; false or null picks Language.EN. The chosen value is uppercased
        // before it replaces the placeholder.
        val language = (if (viewModel.thaiLanguage().value == true) Language.TH else Language.EN).value
        // A null result from transform becomes an empty string, so callers always get a non-null
        // URL.
        return StringTransformer().transform(url.replace("{language}", language.uppercase())) ?: ""
    }

    private fun openUrl(url: String) {
        val localizedUrl = localizeUrl(url)
        // The localized URL is combined with the project name resource before it is parsed and
        // navigated to.
        val destinationUrl = UrlUtils.buildUrl(localizedUrl, getString(R.string.extra_project_name))
        navController.navigateToUri(Uri.parse(destinationUrl))
    }
}
