/*
 * Keeps a count of failed authentication attempts in a private SharedPreferences file, opened
 * through the Contextor application context, so the count survives restarts. Callers raise it with
 * addFailureCount, check isFailureCountLimited before letting the user try again, and reset it
 * with clearFailureCount or clear. Every read goes back to SharedPreferences rather than a cached
 * field.
 */
package com.zaltefen.mimo.eservice.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylatra.lib.allforone.constant.Contextor;

public class AuthFailurePreference {

    private static final String AUTH_FAILURE_PREFERENCE = "auth_failure_preference";
    private static final String KEY_FAILURE_COUNT = "key_failure_count";
    /**
     * Used both as the limit check and as the stored cap: from 2 a failure stores 3, and from 3 it
     * stays 3, so the stored value never goes above this.
     */
    private static final int MAX_FAILED_COUNT = 3;

    private static AuthFailurePreference preference = null;

    public static AuthFailurePreference getInstance() {
        if (preference == null) {
            preference = new AuthFailurePreference();
        }

        return preference;
    }

    private SharedPreferences getPreferences() {
        return Contextor.getInstance().getContext().getSharedPreferences(AUTH_FAILURE_PREFERENCE, Context.MODE_PRIVATE);
    }

    public void clear() {
        // Removes every key in this preferences file, not just the count; a later getFailureCount
        // then falls back to 0.
        getPreferences().edit().clear().apply();
    }

    public boolean isFailureCountLimited() {
        return getFailureCount() >= MAX_FAILED_COUNT;
    }

    public int getFailureCount() {
        return getPreferences().getInt(KEY_FAILURE_COUNT, 0/*default*/);
    }

    public void addFailureCount() {
        int count = getFailureCount();
        if (count < MAX_FAILED_COUNT) {
            count += 1;
        } else {
            count = MAX_FAILED_COUNT;
        }
        setFailureCount(count);
    }

    private void setFailureCount(int count) {
        getPreferences().edit().putInt(KEY_FAILURE_COUNT, count).apply();
    }

    public void clearFailureCount() {
        setFailureCount(0/*default*/);
    }

}
