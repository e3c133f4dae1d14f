/*
 * A Consumer that rejects every value by throwing wq1, with a message made from a decoded prefix
 * and the value's canonical class name.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Encoder for unsupported objects, this encoder throws whenever called.
 */
public final class UnsupportedHandler implements Consumer {

    @Override
    public final void handle(Object value, Object state) {
        ValueWriter dataWriter = (ValueWriter) state;
        Consumer consumer = Encoders.DEFAULT;
        // getCanonicalName returns null for anonymous and local classes, and then the message ends
        // in "null". A null value throws NullPointerException here instead.
        String canonicalName = value.getClass().getCanonicalName();
        String message = NativeStringDecoder.decrypt("H27Y")
                + canonicalName;
        throw new wq1(message);
    }

}
