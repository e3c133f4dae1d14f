/*
 * Shows an explanatory screen whose description text comes from the view model. The text is
 * formatted by TextFormatter and made link-clickable. The fragment navigates onward through the
 * generated directions when the view model emits its navigate event. start() is called in
 * onCreate, so it runs once per fragment instance rather than on each view recreation.
 */
package com.norterio.android.features.ndid.ui.what_is_ndid

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import norterio.BaseFragment
import norterio.FragmentNdidWhatIsBinding
import norterio.NdidWhatIsFragmentDirections
import norterio.NdidWhatIsViewModel
import norterio.TextFormatter
import norterio.observe

class NdidWhatIsFragment : BaseFragment<NdidWhatIsViewModel>() {

  private lateinit var binding: FragmentNdidWhatIsBinding

  override fun initViewModel() {
    viewModel = ViewModelProvider(this, viewModelFactory).get(NdidWhatIsViewModel::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentNdidWhatIsBinding.inflate(inflater).apply {
      viewModel = this@NdidWhatIsFragment.viewModel
      lifecycleOwner = viewLifecycleOwner
    }
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.start()
  }

  override fun observeViewModel() {
    super.observeViewModel()
    observe(viewModel.navigateEvent) {
      navigateToNext()
    }
    observe(viewModel.description) { description ->
      setDescriptionText(description)
    }
  }

  private fun navigateToNext() {
    val action = NdidWhatIsFragmentDirections.actionToNext()
    navController.navigate(action)
  }

  /**
   * Formats the raw description and drops at most one leading newline, so "\nText" shows as
   * "Text". An empty result is set as is. It then enables link movement so tappable spans in the
   * formatted text respond to clicks.
   */
  private fun setDescriptionText(description: String) {
    val text = TextFormatter().format(description)
    binding
      .descriptionView
      .apply {
        // Skip a leading line break
        if (text.isNotEmpty() && text[0] == '\n') {
          this.text = text.subSequence(1, text.length)
        } else {
          this.text = text
        }
        movementMethod = LinkMovementMethod.getInstance()
      }
  }
}
