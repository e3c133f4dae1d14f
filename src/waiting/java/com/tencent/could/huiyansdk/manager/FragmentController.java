package com.tencent.could.huiyansdk.manager;

import androidx.fragment.app.e;
import androidx.fragment.app.k;
import androidx.fragment.app.q;

import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.fragments.BaseFragment;

import app.strings.NativeStringDecoder;

public class FragmentController {
    public static final class InstanceHolder {
        public static final FragmentController instance = new FragmentController();
    }

    public String tag = NativeStringDecoder.decrypt("aHof");

    public k fragmentManager;
    public q fragmentTransaction;

    /**
     * Does nothing unless both the manager and the fragment are set. The committed transaction is
     * also kept in fragmentTransaction.
     */
    public void showFragment(e fragment) {
        if (fragmentManager != null && fragment != null) {
            fragmentTransaction = fragmentManager.p();
            fragmentManager.j0(R.id.txy_main_fragment);
            fragmentTransaction.n(R.id.txy_main_fragment, fragment)
                    .f(null)
                    .g();
        }
    }

    /**
     * Returns null when there is no manager, or when the fragment in txy_main_fragment is not a
     * BaseFragment.
     */
    public BaseFragment getCurrentFragment() {
        if (fragmentManager == null) {
            return null;
        }
        e f = fragmentManager.j0(R.id.txy_main_fragment);
        if (f instanceof BaseFragment) {
            return (BaseFragment) f;
        }
        return null;
    }

}
