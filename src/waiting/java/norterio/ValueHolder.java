/*
 * Wraps one Token, returning it from getValue and showing it in toString between a decoded prefix
 * and a closing parenthesis.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ValueHolder implements TokenProvider {

    public final Token value;

    public ValueHolder(Token valueState) {
        this.value = valueState;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2fgN")
                + getValue()
                + ")";
    }

    @Override
    public Token getValue() {
        return this.value;
    }
}
