/*
 * Reads typed values from an argument source under fixed decoded keys, building on getArgument and
 * hasArgument. It also combines the string and list values into a ValueTuple or into a
 * label-prefixed string.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public abstract class KeyedMessage implements ArgumentSource {
    @Override
    public ValueTuple toTuple() {
        return new ValueTuple(getStringValue(), getListValue());
    }

    @Override
    public boolean isFlagged() {
        // Boolean.TRUE.equals makes a missing or non-Boolean argument read as false.
        return Boolean.TRUE.equals(getArgument(NativeStringDecoder.decrypt("H21Hr")));
    }

    @Override
    public boolean isTransactionPending() {
        // Pending only when hasArgument reports the key but getTransactionId returns null.
        return hasArgument(NativeStringDecoder.decrypt("H21Hg")) && getTransactionId() == null;
    }

    @Override
    public Boolean getBooleanFlag() {
        return getBooleanValue(NativeStringDecoder.decrypt("H21Hl"));
    }

    @Override
    public Integer getTransactionId() {
        // This is a plain cast, so a stored non-Integer value throws ClassCastException.
        // getBooleanValue instead returns null for a value of the wrong type.
        return (Integer) getArgument(NativeStringDecoder.decrypt("H21H3"));
    }

    public final Boolean getBooleanValue(String key) {
        Object value = getArgument(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }

    public boolean isSet() {
        return Boolean.TRUE.equals(getArgument(NativeStringDecoder.decrypt("H21Hc")));
    }

    public final String getStringValue() {
        return (String) getArgument(NativeStringDecoder.decrypt("H21HF"));
    }

    public final List getListValue() {
        return (List) getArgument(NativeStringDecoder.decrypt("H21Hv"));
    }

    @Override
    public String toString() {
        return getLabel() + NativeStringDecoder.decrypt("H21Hm") + getStringValue() + NativeStringDecoder.decrypt("H21Hm") + getListValue();
    }
}
