/*
 * Cancellation exception that carries the Producer behind it and an optional cause. Two instances
 * are equal when message, reason and cause all match, and hashCode combines those same three
 * values.
 */
package norterio;

import java.util.concurrent.CancellationException;

import app.strings.NativeStringDecoder;

public final class BarcodeCancelledException extends CancellationException {
    /**
     * Transient, so Java serialization leaves it out.
     */
    public final transient Producer reason;

    public BarcodeCancelledException(String str, Throwable th, Producer producer) {
        super(str);
        this.reason = producer;
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof BarcodeCancelledException) && Preconditions3.areEqual(((BarcodeCancelledException) obj).getMessage(), getMessage()) && Preconditions3.areEqual(((BarcodeCancelledException) obj).reason, this.reason) && Preconditions3.areEqual(((BarcodeCancelledException) obj).getCause(), getCause());
        }
        return true;
    }

    /**
     * Records an empty stack trace instead of capturing frames, so creating and throwing an
     * instance stays cheap.
     */
    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    /**
     * Combines message, reason and cause with the 31-multiplier scheme, using 0 for a null cause,
     * to match the fields equals compares.
     */
    @Override
    public int hashCode() {
        String message = getMessage();
        Preconditions3.checkNotNull(message);
        int iHashCode = ((message.hashCode() * 31) + this.reason.hashCode()) * 31;
        Throwable cause = getCause();
        return iHashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public String toString() {
        return super.toString() + NativeStringDecoder.decrypt("H2HMj") + this.reason;
    }
}
