/*
 * Wraps a FirebaseAnalytics instance in a Callable so that the value it yields is computed by
 * whichever executor runs the call.
 */
package norterio;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object call() {
        return FirebaseAnalytics.l(this.analytics).M();
    }
}
