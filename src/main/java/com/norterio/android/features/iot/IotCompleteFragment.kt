/*
 * Shows a completion screen whose message comes from the navigation arguments. The layout is bound
 * to the view model in onCreateView. Once the view exists, the message is formatted and made
 * tappable.
 */
package com.norterio.android.features.iot

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment2
import norterio.IotCompleteArgsViewModel
import norterio.IotCompleteBinding
import norterio.IotCompleteViewModel
import norterio.TextFormatter

class IotCompleteFragment: BaseFragment2<IotCompleteViewModel>() {

    private lateinit var binding: IotCompleteBinding;

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this, viewModelFactory).get(IotCompleteViewModel::class.java))
    }

    /**
     * text is passed through TextFormatter before it is shown.
     */
    val completeArgs: IotCompleteArgsViewModel by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {

        binding = IotCompleteBinding.inflate(inflater)
        binding.viewModel = fragmentViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is only created in onCreateView, so the text is bound here rather than
        // earlier.
        bindText()
    }

    private fun bindText() {
        binding.messageText.run {
            text = TextFormatter().format(completeArgs?.text);
            // Without LinkMovementMethod, link spans in the formatted text would show but not
            // react to taps.
            movementMethod = LinkMovementMethod.getInstance();
        }
    }
}
