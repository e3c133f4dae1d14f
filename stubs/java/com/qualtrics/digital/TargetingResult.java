package com.qualtrics.digital;

/** Stand-in for the Qualtrics SDK's answer to evaluating an intercept. */
public final class TargetingResult {

    private final String interceptID;
    private final boolean passed;

    public TargetingResult(String interceptID, boolean passed) {
        this.interceptID = interceptID;
        this.passed = passed;
    }

    public String getInterceptID() {
        return interceptID;
    }

    public boolean passed() {
        return passed;
    }
}
