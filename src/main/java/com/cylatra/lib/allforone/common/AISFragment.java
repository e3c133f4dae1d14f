package com.cylatra.lib.allforone.common;

import androidx.fragment.app.Fragment;

import com.afollestad.assent.Assent;
import com.afollestad.assent.AssentCallback;

import java.util.Random;

/**
 * Base of the older modules' fragments. Permissions are asked through the host AISActivity, which
 * hands Assent its results.
 */
public class AISFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();

    public void requestPermission(String permission, AssentCallback callback) {
        Assent.requestPermissions(callback, new Random().nextInt(100), permission);
    }

    public boolean isPermissionGranted(String permission) {
        try {
            return Assent.isPermissionGranted(permission);
        } catch (IllegalStateException e) {
            Assent.setActivity(getActivity(), getActivity());
            return Assent.isPermissionGranted(permission);
        }
    }
}
