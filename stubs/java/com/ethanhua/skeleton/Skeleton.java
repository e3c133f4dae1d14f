package com.ethanhua.skeleton;

import android.view.View;

/**
 * Stand-in for the skeleton-screen library (not served): binds a loading placeholder layout to a
 * view; see {@link ViewSkeletonScreen}.
 */
public final class Skeleton {
    private Skeleton() {}

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
