package th.co.zaltefen.aisfibre.utils;

import android.view.View;

/**
 * Hands a click on to the wrapped listener once the ripple has shown: after the ripple's click
 * delay.
 */
class RippleClickWrapperListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    RippleClickWrapperListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        if (listener != null) {
            view.postDelayed(() -> listener.onClick(view), th.co.zaltefen.aisfibre.Constants.RIPPLE_CLICK_DELAY);
        }
    }
}
