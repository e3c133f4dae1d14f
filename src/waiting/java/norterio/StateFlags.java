/*
 * Shared constants: a true and a false flag value and five bracketed string keys, all built once
 * when the class loads. wrap boxes a StateSource in a StateSourceBox and passes any other object
 * through. unwrap reverses this, returning the box's source when it is not null and the argument
 * itself otherwise.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class StateFlags {
    public static final FlagValue falseFlag = new FlagValue(false);
    public static final BracketedString keyA = new BracketedString(NativeStringDecoder.decrypt("H2Io"));
    public static final BracketedString keyB = new BracketedString(NativeStringDecoder.decrypt("H2I0"));
    public static final BracketedString keyC = new BracketedString(NativeStringDecoder.decrypt("H2Ie"));
    public static final BracketedString keyD = new BracketedString(NativeStringDecoder.decrypt("H2IP"));
    public static final BracketedString keyE = new BracketedString(NativeStringDecoder.decrypt("H2It"));
    public static final FlagValue trueFlag = new FlagValue(true);

    public static final BracketedString getKeyA() {
        return keyA;
    }

    public static final BracketedString getKeyC() {
        return keyC;
    }

    public static final FlagValue getTrueFlag() {
        return trueFlag;
    }

    public static final FlagValue getFalseFlag() {
        return falseFlag;
    }

    public static final BracketedString getKeyE() {
        return keyE;
    }

    public static final BracketedString getKeyD() {
        return keyD;
    }

    public static final Object wrap(Object obj) {
        if (obj instanceof StateSource) {
            return new StateSourceBox((StateSource) obj);
        }
        return obj;
    }

    public static final Object unwrap(Object obj) {
        StateSourceBox box;
        if (obj instanceof StateSourceBox) {
            box = (StateSourceBox) obj;
        } else {
            box = null;
        }
        if (box != null) {
            StateSource source = box.source;
            // A box holding a null source is returned as the box itself, not as null.
            if (source != null) {
                obj = source;
            }
        }
        return obj;
    }
}
