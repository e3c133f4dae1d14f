package com.tencent.could.huiyansdk.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.could.huiyansdk.base.HuiYanBaseApi;

/** Stand-in for the face SDK's base of its check-page fragments: the page view and a few helpers. */
public class BaseFragment extends Fragment {
    public View fragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return fragmentView;
    }

    /** Resources of the check's (localised) context, else the fragment's own. */
    public Resources getContextResources() {
        android.content.Context context = HuiYanBaseApi.InstanceHolder.instance.getContext();
        return context != null ? context.getResources() : requireContext().getResources();
    }

    public String getResString(int id) {
        return getContextResources().getString(id);
    }

    public void runOnUiThread(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(action);
    }

    /** The back key was pressed on this page. */
    public void backPopEvent() {
    }

    /** Closes the page's screen. */
    public void exit() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) activity.finish();
    }
}
