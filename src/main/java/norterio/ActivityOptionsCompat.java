/*
 * Wraps the platform ActivityOptions behind an abstract type. makeCustomAnimation builds the
 * platform options from the two animation resource ids and wraps them in ActivityOptionsImpl,
 * whose toBundle hands the result to the platform object.
 */
package norterio;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

public abstract class ActivityOptionsCompat {
    public static ActivityOptionsCompat makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return new ActivityOptionsImpl(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId));
    }

    public abstract Bundle toBundle();

    public static class ActivityOptionsImpl extends ActivityOptionsCompat {
        /**
         * Set once in the constructor; toBundle reads it on every call, so each call asks the
         * platform object for its bundle.
         */
        public final ActivityOptions activityOptions;

        public ActivityOptionsImpl(ActivityOptions activityOptions) {
            this.activityOptions = activityOptions;
        }

        @Override // norterio.ActivityOptionsCompat
        public Bundle toBundle() {
            return this.activityOptions.toBundle();
        }
    }
}
