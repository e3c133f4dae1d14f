package com.qualtrics.digital;

import android.content.Context;

/**
 * Stand-in for the Qualtrics intercept SDK (not served by Maven): it keeps the project and the
 * properties the app sets, and with no survey service behind it every intercept evaluates as not
 * passed, so nothing is displayed.
 */
public final class Qualtrics {

    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();
    private String brandId;
    private String projectId;

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initializeProject(String brandId, String projectId, Context context) {
        this.brandId = brandId;
        this.projectId = projectId;
    }

    /** Answers at once: an intercept passes only in a project that shows surveys, and none does here. */
    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        callback.run(new TargetingResult(interceptId, false));
    }

    /** Shows the intercept's survey if one was targeted; with no survey service, none is. */
    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }
}
