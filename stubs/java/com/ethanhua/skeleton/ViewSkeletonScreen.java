package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the skeleton-screen library's view placeholder: show() puts the placeholder layout
 * in the place of the bound view (same parent, position and size), hide() puts the view back.
 */
public class ViewSkeletonScreen {
    private final View target;
    private final int layoutRes;
    private View placeholder;

    ViewSkeletonScreen(View target, int layoutRes) {
        this.target = target;
        this.layoutRes = layoutRes;
    }

    public void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (placeholder != null || parent == null) return;
        placeholder = LayoutInflater.from(target.getContext()).inflate(layoutRes, parent, false);
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        parent.addView(placeholder, index, target.getLayoutParams());
    }

    public void hide() {
        if (placeholder == null) return;
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(placeholder);
            parent.removeView(placeholder);
            parent.addView(target, index, placeholder.getLayoutParams());
        }
        placeholder = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(view, layoutRes);
            screen.show();
            return screen;
        }
    }
}
