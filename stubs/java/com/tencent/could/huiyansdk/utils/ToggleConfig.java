package com.tencent.could.huiyansdk.utils;

/** Stand-in for the face SDK's switch of its own log output. */
public class ToggleConfig {
    public static final class InstanceHolder {
        public static final ToggleConfig instance = new ToggleConfig();
    }

    public boolean enabled;
}
