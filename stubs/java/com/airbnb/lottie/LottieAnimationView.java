package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for Lottie's animation view (com.airbnb.android:lottie is served, 6.4.0, but not yet named in
 * pom.xml): an image view that takes an animation from a raw resource or a URL; it draws no frames and
 * tells a URL it can't load to its failure listener.
 */
public class LottieAnimationView extends AppCompatImageView {
    private LottieListener<Throwable> failureListener;
    private int animationRes;
    private boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFailureListener(LottieListener<Throwable> listener) {
        failureListener = listener;
    }

    public void setAnimation(int rawRes) {
        animationRes = rawRes;
    }

    public void setAnimationFromUrl(String url) {
        if (failureListener != null) {
            failureListener.onResult(new IllegalStateException("no animation loader here: " + url));
        }
    }

    public void playAnimation() {
        playing = animationRes != 0;
    }

    public boolean isAnimating() {
        return playing;
    }
}
