/*
 * Shows a dialog whose message comes from navigation arguments, rendered as HTML with clickable
 * links on a transparent, full-width window. The arguments are read from the fragment's bundle
 * through the ArgumentsProvider and the delegate built in the constructor, while the view model is
 * obtained with the host activity as owner. onCreateView binds the view model and a lifecycle
 * owner, then fills and configures the message text before returning the root view.
 */
package com.norterio.android.features.my_ids.ui.exceed_limit_dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import norterio.BaseDialogFragment;
import norterio.BaseViewModel;
import norterio.DialogMyidsExceedLimitBinding;
import norterio.HtmlFormatter;
import norterio.MyidsExceedLimitDialogFragmentArgs;
import norterio.MyidsExceedLimitDialogFragmentViewModel;
import norterio.ca3;
import norterio.ei8;
import norterio.ip4;
import norterio.oh8;
import norterio.yh6;

public final class MyidsExceedLimitDialogFragment extends BaseDialogFragment<MyidsExceedLimitDialogFragmentViewModel> {
    public DialogMyidsExceedLimitBinding binding;
    /**
     * Built in the constructor from the argument class and a provider that reads this fragment's
     * bundle; getViewModel reads it through getValue.
     */
    public final ip4 viewModelDelegate;

    public MyidsExceedLimitDialogFragment() {
        viewModelDelegate = new ip4<>(yh6.b(MyidsExceedLimitDialogFragmentArgs.class), new MyidsExceedLimitDialogFragment$ArgumentsProvider(this));
    }

    @Override
    public void initViewModel() {
        // requireActivity() is the owner, so the instance is tied to the host activity rather than
        // this dialog, and the call throws if the fragment is not attached.
        oh8 viewModel = new ei8(requireActivity(), this.getViewModelFactory()).a(MyidsExceedLimitDialogFragmentViewModel.class);
        ca3.g(viewModel, "ViewModelProvider(\n            requireActivity(),\n            viewModelFactory\n        ).get(MyidsExceedLimitDialogFragmentViewModel::class.java)");
        this.setViewModel((BaseViewModel) viewModel);
    }

    /**
     * Returns the navigation arguments, not a view model; a missing bundle surfaces here as the
     * provider's IllegalStateException.
     */
    public final MyidsExceedLimitDialogFragmentArgs getViewModel() {
        return (MyidsExceedLimitDialogFragmentArgs) this.viewModelDelegate.getValue();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        ca3.g(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; getWindow can return null, in which
            // case the layout is left as it is.
            window.setLayout(-1, -2);
        }
        Window window2 = onCreateDialog.getWindow();
        if (window2 != null) {
            // Color 0 is fully transparent, so only the inflated layout draws a visible
            // background.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        return onCreateDialog;
    }

    @Override
    public void H0() {
        super.H0();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width, height wrapping the content
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ca3.h(layoutInflater, "inflater");
        DialogMyidsExceedLimitBinding inflated = DialogMyidsExceedLimitBinding.inflate(layoutInflater);
        ca3.g(inflated, "inflate(inflater)");
        this.binding = inflated;
        if (inflated != null) {
            inflated.setViewModel(this.requireViewModel());
            DialogMyidsExceedLimitBinding lifecycleBinding = this.binding;
            if (lifecycleBinding != null) {
                lifecycleBinding.N(this.O());
                // StringBuilder turns a null message into the text "null", so the dialog would
                // show that word rather than fail.
                StringBuilder sb = new StringBuilder();
                sb.append(getViewModel().getMessage());
                DialogMyidsExceedLimitBinding textBinding = this.binding;
                if (textBinding != null) {
                    textBinding.messageText.setText(HtmlFormatter.formatDefault(new HtmlFormatter(), sb.toString(), false, 2, null));
                    DialogMyidsExceedLimitBinding linkBinding = this.binding;
                    if (linkBinding != null) {
                        // Makes links in the message clickable
                        linkBinding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                        this.O1(false);
                        DialogMyidsExceedLimitBinding rootBinding = this.binding;
                        if (rootBinding != null) {
                            View root = rootBinding.getRoot();
                            ca3.g(root, "binding.root");
                            return root;
                        }
                        ca3.w("binding");
                        throw null;
                    }
                    ca3.w("binding");
                    throw null;
                }
                ca3.w("binding");
                throw null;
            }
            ca3.w("binding");
            throw null;
        }
        ca3.w("binding");
        throw null;
    }
}
