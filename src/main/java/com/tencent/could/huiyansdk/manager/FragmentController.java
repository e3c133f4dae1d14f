/*
 * Keeps one FragmentManager for the SDK and swaps screens in the container R.id.txy_main_fragment,
 * either showing a new fragment or reporting the one currently shown.
 */
package com.tencent.could.huiyansdk.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.fragments.BaseFragment;

import app.strings.NativeStringDecoder;

public class FragmentController {
    public static final class InstanceHolder {
        public static final FragmentController instance = new FragmentController();
    }

    public String tag = NativeStringDecoder.decrypt("aHof");

    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;

    /**
     * Does nothing if the manager or the fragment is null; each call replaces the current screen
     * and adds to the back stack, so Back returns to the previous one.
     */
    public void showFragment(Fragment fragment) {
        if (fragmentManager != null && fragment != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentManager.findFragmentById(R.id.txy_main_fragment);
            fragmentTransaction.replace(R.id.txy_main_fragment, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Returns null when there is no manager, the container is empty, or its fragment is not a
     * BaseFragment.
     */
    public BaseFragment getCurrentFragment() {
        if (fragmentManager == null) {
            return null;
        }
        Fragment f = fragmentManager.findFragmentById(R.id.txy_main_fragment);
        if (f instanceof BaseFragment) {
            return (BaseFragment) f;
        }
        return null;
    }

}
