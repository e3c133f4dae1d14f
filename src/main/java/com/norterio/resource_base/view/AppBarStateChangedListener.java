package com.norterio.resource_base.view;

import com.google.android.material.appbar.AppBarLayout;

/** The same app bar states as AppBarStateChangeListener, under the name some screens use. */
public abstract class AppBarStateChangedListener extends AppBarStateChangeListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public final void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
        onStateChanged(appBarLayout, State.valueOf(state.name()));
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
