/*
 * Holds a flag name and a boolean, and resolves them through FeatureFlags each time the optional
 * value is read.
 */
package norterio;

public final class StringFlagValue implements ValueProvider {
    public final String name;
    public final boolean flag;

    public StringFlagValue(String s, boolean bool) {
        name = s;
        flag = bool;
    }

    @Override
    public final Object getOptionalValue() {
        return FeatureFlags.resolve(name, flag);
    }
}
