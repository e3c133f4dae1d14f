package com.norterio.android.pwa_webview;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import norterio.FragmentPwaWebviewBinding;
import norterio.R;

/**
 * The PWA web view module's data binding mapper, which the other modules' mappers name: its one
 * layout, fragment_pwa_webview.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_pwa_webview) {
            return null;
        }
        if (!"layout/fragment_pwa_webview_0".equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for fragment_pwa_webview is invalid. Received: " + view.getTag());
        }
        return new FragmentPwaWebviewBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/fragment_pwa_webview_0".equals(tag) ? R.layout.fragment_pwa_webview : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
