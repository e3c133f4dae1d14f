/*
 * Android IInterface for typed lookups by flag name. Each lookup takes a fallback value and an
 * integer source. init takes a Task2.
 */
package norterio;

import android.os.IInterface;

public interface FlagValueService extends IInterface {
    boolean getBooleanFlagValue(String flagName, boolean defaultValue, int flagSource);

    int getIntFlagValue(String flagName, int defaultValue, int flagSource);

    long getLongFlagValue(String flagName, long defaultValue, int flagSource);

    String getStringFlagValue(String flagName, String defaultValue, int flagSource);

    void init(Task2 task);
}
