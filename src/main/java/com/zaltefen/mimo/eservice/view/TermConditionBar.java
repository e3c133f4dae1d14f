/*
 * Drives a collapsible term-and-condition panel found in a root view: an HTML message in a
 * WebView, a header with a title and an arrow, and an ExpandableLayout. Clicking the header
 * toggles the layout. The layout's animation callbacks then rotate the arrow at the start, and
 * after an opening, scroll the page's content ScrollView down. Setters return the bar so calls can
 * be chained.
 */
package com.zaltefen.mimo.eservice.view;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.andexert.expandablelayout.library.ExpandableLayout;
import com.cylatra.lib.allforone.util.AISUtility;

public class TermConditionBar implements View.OnClickListener, Animation.AnimationListener {

    /**
     * Passed to getPixelFromDp, so it is a dp distance, not pixels.
     */
    private static final int SCROLL_LENGTH = 100;

    private WebView wvTermCondition;
    private TextView tvtermConditionHeader;
    private LinearLayout layoutTermCondition;
    private LinearLayout layoutTermConditionHeader;
    private ImageView ivTermConditionArrow;
    private ExpandableLayout elTermCondition;

    private ScrollView svContent;

    private Context context;
    private View rootView;

    public static TermConditionBar init(Context context, View rootView) {
        return new TermConditionBar(context, rootView);
    }

    public TermConditionBar(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        init();
    }

    /**
     * Every view must exist under rootView with these ids; a missing one leaves a null field that
     * fails at the first listener or setter call.
     */
    private void init() {
        layoutTermCondition = (LinearLayout) rootView.findViewById(R.id.eservice_layout_term_condition);
        layoutTermConditionHeader = (LinearLayout) rootView.findViewById(R.id.eservice_layout_term_condition_header);
        tvtermConditionHeader = (TextView) rootView.findViewById(R.id.eservice_tv_term_condition_header);
        elTermCondition = (ExpandableLayout) rootView.findViewById(R.id.eservice_el_term_condition);
        wvTermCondition = (WebView) rootView.findViewById(R.id.eservice_wv_term_condition);
        ivTermConditionArrow = (ImageView) rootView.findViewById(R.id.eservice_iv_term_condition_arrow);

        svContent = (ScrollView) rootView.findViewById(R.id.eservice_sv_content);

        elTermCondition.setLayoutAnimationListener(this);
        layoutTermConditionHeader.setOnClickListener(this);
    }

    private void scrollDown() {
        // Posted so the scroll runs later on the UI thread, after the work already queued for the
        // expanded layout.
        svContent.post(new Runnable() {
            @Override
            public void run() {
                int scrollByY = (int) AISUtility.getInstance().getPixelFromDp(context, SCROLL_LENGTH);
                svContent.smoothScrollBy(0, scrollByY);
            }
        });
    }


    private void rotateArrowDown() {
        int animResId = R.animator.anim_half_rotate;
        // The animator resource's root must be an objectAnimator, or this cast throws
        // ClassCastException. A new animator is loaded on each call.
        ObjectAnimator animSet = (ObjectAnimator) AnimatorInflater.loadAnimator(context, animResId);
        animSet.setTarget(ivTermConditionArrow);
        animSet.start();
    }

    private void rotateArrowUp() {
        int animResId = R.animator.anim_default_rotate;
        ObjectAnimator animSet = (ObjectAnimator) AnimatorInflater.loadAnimator(context, animResId);
        animSet.setTarget(ivTermConditionArrow);
        animSet.start();
    }

    /*Public Service*/
    public TermConditionBar setMessage(int resId) {
        return setMessage(context.getString(resId));
    }

    /**
     * The message is loaded as HTML with a null base URL, so plain text renders as HTML markup and
     * relative links have no base.
     */
    public TermConditionBar setMessage(String message) {
        wvTermCondition.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);
        collapse();
        return this;
    }

    public TermConditionBar setTitle(String title) {
        tvtermConditionHeader.setText(title);
        return this;
    }

    public TermConditionBar setTitle(int resId) {
        tvtermConditionHeader.setText(resId);
        return this;
    }

    public TermConditionBar collapse() {
        return this;
    }

    public TermConditionBar expand() {
        return this;
    }


    /**
     * GONE removes the panel from layout, so it takes no space while hidden.
     */
    public TermConditionBar hide() {
        layoutTermCondition.setVisibility(View.GONE);
        return this;
    }

    public TermConditionBar show() {
        layoutTermCondition.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the header is registered, so clicks from any other view are ignored.
        if (id == R.id.eservice_layout_term_condition_header) {
            if (elTermCondition.isOpened()) {
                elTermCondition.hide();
            } else {
                elTermCondition.show();
            }

        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The arrow direction follows isOpened at the moment the animation starts.
        if (elTermCondition.isOpened()) {
            rotateArrowUp();
        } else {
            rotateArrowDown();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Scrolls only when the layout ends opened, so a closing animation does not move the
        // content.
        if (elTermCondition.isOpened()) {
            scrollDown();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
