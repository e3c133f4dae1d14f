package th.co.zaltefen.aisfibre.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view once its collapse animation has ended.
 */
class CollapseAnimatorListener extends AnimatorListenerAdapter {
    private final View view;

    CollapseAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
