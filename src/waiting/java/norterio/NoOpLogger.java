/*
 * Implements Logger4 as a singleton that discards everything. Every level check returns false and
 * every logging method has an empty body, so messages, format arguments, varargs and throwables
 * are never formatted or inspected. getName returns a fixed string decoded through
 * NativeStringDecoder. The class extends ResolvableName and pins its serialVersionUID, so its
 * serialized form stays tied to that value.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class NoOpLogger extends ResolvableName implements Logger4 {

    private static final long serialVersionUID = -517220405410904473L;
    /**
     * A shared instance for callers that need a Logger4 but want all output suppressed.
     */
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    /**
     * Returning false lets callers who guard on this check skip building trace messages; the
     * debug, info, warn and error checks below behave the same way.
     */
    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public final void traceMessage(String message) {
    }

    @Override
    public final void traceValue(String format, Object arg) {
    }

    @Override
    public final void traceValues(String message, Object arg1, Object arg2) {
    }

    @Override
    public final void traceArgs(String message, Object...args) {
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final void debugMessage(String message) {
    }

    @Override
    public final void debugValue(String format, Object arg) {
    }

    @Override
    public final void debugValues(String format, Object argA, Object argB) {
    }

    @Override
    public final void debugCause(String message, Throwable t) {
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public final void infoMessage(String message) {
    }

    @Override
    public final void infoValue(String format, Object arg) {
    }

    @Override
    public final void infoValues(String format, Object argA, Object argB) {
    }

    @Override
    public final void infoArgs(String message, Object...args) {
    }

    @Override
    public final void infoCause(String message, Throwable t) {
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final void warnMessage(String message) {
    }

    @Override
    public final void warnValue(String format, Object arg) {
    }

    @Override
    public final void warnValues(String format, Object argA, Object argB) {
    }

    @Override
    public final void warnArgs(String message, Object...args) {
    }

    @Override
    public final void warnCause(String message, Throwable t) {
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final void errorValue(String format, Object arg) {
    }

    @Override
    public final void errorValues(String format, Object argA, Object argB) {
    }

    /**
     * The name is decoded again on each call instead of being read from a stored field.
     */
    @Override
    public String getName() {
        return NativeStringDecoder.decrypt("H2EkA");
    }
}
