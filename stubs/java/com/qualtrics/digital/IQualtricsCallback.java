package com.qualtrics.digital;

/** Stand-in for the Qualtrics SDK's callback that receives an evaluation's result. */
public interface IQualtricsCallback {
    void run(TargetingResult result);
}
