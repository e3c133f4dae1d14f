package com.github.aakira.expandablelayout;

/**
 * Stand-in for the aakira expandable-layout library's listener (not served by Maven): told about
 * each step of opening and closing an {@link ExpandableRelativeLayout}.
 */
public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
