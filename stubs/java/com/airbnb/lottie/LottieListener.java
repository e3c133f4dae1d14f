package com.airbnb.lottie;

/** Stand-in for Lottie's listener (com.airbnb.android:lottie is served, 6.4.0, but not yet named in pom.xml). */
public interface LottieListener<T> {
    void onResult(T result);
}
