/*
 * Two shared option keys built from decoded names, one paired with OptionMode.DEFAULT and one with
 * false.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ConfigKeys2 {
    public static final OptionKey defaultOption = OptionKey.of(NativeStringDecoder.decode("H2aM4"), OptionMode.DEFAULT);
    public static final OptionKey defaultFalseOption = OptionKey.of(NativeStringDecoder.decode("H2aMx"), false);
}
