/*
 * Fragment adapter whose constructor null-checks the activity through a static helper. It then
 * passes the activity, plus a decoded text followed by the activity's string form, to
 * FragmentAdapterBase.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FragmentSession extends FragmentAdapterBase {
    public FragmentSession(androidx.fragment.app.e activity) {
        super(checkActivity(activity), NativeStringDecoder.decrypt("H21S6") + activity);
    }

    // Runs the argument check before the superclass constructor is entered
    private static androidx.fragment.app.e checkActivity(androidx.fragment.app.e activity) {
        Checks.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H21SE"));
        return activity;
    }
}
