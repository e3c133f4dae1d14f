package com.cylatra.lib.allforone.constant;

import android.content.Context;

/**
 * Holds the application context for the library's static helpers (preferences, resources,
 * connectivity); set once when the app starts.
 */
public class Contextor {

    private static Contextor instance;

    private Context context;

    public static Contextor getInstance() {
        if (instance == null) {
            instance = new Contextor();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
