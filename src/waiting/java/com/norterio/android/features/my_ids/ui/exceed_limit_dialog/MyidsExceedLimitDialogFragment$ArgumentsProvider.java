/*
 * Supplies the exceed-limit dialog's argument Bundle on request and throws IllegalStateException,
 * naming the fragment, when the fragment has no arguments.
 */
package com.norterio.android.features.my_ids.ui.exceed_limit_dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import norterio.di3;
import norterio.u42;

public final class MyidsExceedLimitDialogFragment$ArgumentsProvider extends di3<Bundle> implements u42<Bundle> {
    public final Fragment $this_navArgs;

    public MyidsExceedLimitDialogFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        // Arguments are read at each invoke rather than at construction, so they only need to be
        // set before the first read.
        Bundle value = this.$this_navArgs.getArguments();
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
