package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the aakira expandable-layout library's ExpandableRelativeLayout (not served by
 * Maven): a RelativeLayout that starts closed (gone) and opens or closes on toggle(), telling its
 * listener each step.
 */
public class ExpandableRelativeLayout extends RelativeLayout {

    private ExpandableLayoutListener listener;
    private boolean expanded;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (listener != null) {
            listener.onPreOpen();
            listener.onAnimationStart();
        }
        expanded = true;
        setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onOpened();
            listener.onAnimationEnd();
        }
    }

    public void collapse() {
        if (listener != null) {
            listener.onPreClose();
            listener.onAnimationStart();
        }
        expanded = false;
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onClosed();
            listener.onAnimationEnd();
        }
    }
}
