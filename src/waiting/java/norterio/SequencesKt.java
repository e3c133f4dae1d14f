/*
 * Builds ValueSequence objects from an iterator or from a repeated callback, and wraps each one in
 * OneShotIterable through constrainOnce.
 */
package norterio;

import java.util.Iterator;

import app.strings.NativeStringDecoder;

public abstract class SequencesKt extends SequenceHelpers {
    public static ValueSequence fromIterator(final Iterator it) {
        Preconditions3.requireParameter(it, NativeStringDecoder.decrypt("H26Wh"));
        // The anonymous sequence returns the same iterator object on every call, so its elements
        // can be walked only once.
        return constrainOnce(new ValueSequence() {
            @Override
            public Iterator iterator() {
                return it;
            }
        });
    }

    public static final ValueSequence constrainOnce(ValueSequence until) {
        Preconditions3.requireParameter(until, NativeStringDecoder.decrypt("H26WU"));

        // A sequence that is already a OneShotIterable is returned as is, so repeated calls never
        // nest wrappers.
        return until instanceof OneShotIterable ? until : new OneShotIterable(until);

    }

    public static ValueSequence generateSequence(AttachCallback attachCallback) {
        Preconditions3.requireParameter(attachCallback, NativeStringDecoder.decrypt("H26WN"));
        // The next-value function ignores the previous element and invokes attachCallback again
        // for each step.
        return constrainOnce(new GeneratedSequence(attachCallback, it -> generateNext(attachCallback, it)));
    }

    public static final Object generateNext(AttachCallback attachCallback, Object it) {
        // The previous value is still passed to requireParameter, even though only the callback
        // decides the result.
        Preconditions3.requireParameter(it, NativeStringDecoder.decrypt("H264X"));
        return attachCallback.invoke();
    }
}
