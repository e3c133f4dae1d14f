/*
 * Immutable report content holding logs, thread, application, device and frames, created through
 * the nested Builder. The Builder treats device and frames as required: their setters throw
 * NullPointerException on null, and build refuses while either is unset. Logs, thread and
 * application may stay null. equals, hashCode and toString cover all five fields, and equals
 * accepts any Content implementation by reading its getters.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class EventRecord extends ReportModel.Session.Event.Details.Content {
    public final ReportModel.AppInfo application;
    public final List frames;
    public final List logs;
    public final ReportModel.Session.Event.Details.Content.ThreadInfo thread;
    public final ReportModel.Session.Event.Details.Content.DeviceInfo device;

    /**
     * Stores the arguments as given, with no null checks. Direct callers must therefore pass
     * non-null device and frames, or equals and hashCode will throw NullPointerException.
     */
    public EventRecord(List logs, ReportModel.Session.Event.Details.Content.ThreadInfo thread, ReportModel.AppInfo application, ReportModel.Session.Event.Details.Content.DeviceInfo device, List frames) {
        this.logs = logs;
        this.thread = thread;
        this.application = application;
        this.device = device;
        this.frames = frames;
    }

    @Override
    public ReportModel.AppInfo getApplication() {
        return this.application;
    }

    @Override
    public List getFrames() {
        return this.frames;
    }

    @Override
    public ReportModel.Session.Event.Details.Content.ThreadInfo getThread() {
        return this.thread;
    }

    @Override
    public ReportModel.Session.Event.Details.Content.DeviceInfo getDevice() {
        return this.device;
    }

    /**
     * Compares against any Content, not only EventRecord, so two implementations with equal getter
     * values count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ReportModel.Session.Event.Details.Content) {
            ReportModel.Session.Event.Details.Content that = ((ReportModel.Session.Event.Details.Content) other);
            // Null-safe comparison is used only for logs, thread and application. Device and
            // frames are compared with equals directly, relying on the builder having made them
            // non-null.
            return (this.logs == null ? that.getLogs() == null : this.logs.equals(that.getLogs()))
                    && (this.thread == null ? that.getThread() == null : this.thread.equals(that.getThread()))
                    && (this.application == null ? that.getApplication() == null : this.application.equals(that.getApplication()))
                    && this.device.equals(that.getDevice())
                    && this.frames.equals(that.getFrames());
        }
        return false;
    }

    @Override
    public List getLogs() {
        return this.logs;
    }

    /**
     * Each step XORs the running value with one field's hash (0 when null) and multiplies by
     * 1000003, wrapping on int overflow. The fields go in the same order as in equals. With logs
     * null, the first line gives 1000003 * 1000003, which wraps to -721379959.
     */
    @Override
    public int hashCode() {
        int hash = ((this.logs == null ? 0 : this.logs.hashCode()) ^ 1000003) * 1000003;
        hash = (hash ^ (this.thread == null ? 0 : this.thread.hashCode())) * 1000003;
        return ((hash ^ (this.application != null ? this.application.hashCode() : 0)) * 1000003
                ^ this.device.hashCode()) * 1000003 ^ this.frames.hashCode();
    }

    /**
     * Joins each field's string form between decoded labels, in the order logs, thread,
     * application, device, frames.
     */
    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2HAq") + this.logs + NativeStringDecoder.decrypt("H2HAs") + this.thread
                + NativeStringDecoder.decrypt("H2HAj") + this.application + NativeStringDecoder.decrypt("H2HAY") + this.device
                + NativeStringDecoder.decrypt("H2HA5") + this.frames + NativeStringDecoder.decrypt("H2HAd");
    }

    /**
     * Mutable builder in which every setter returns the builder itself, so calls can be chained
     * before build.
     */
    public static final class Builder extends ReportModel.Session.Event.Details.Content.AbstractBuilder {
        public ReportModel.AppInfo application;
        public List frames;
        public List logs;
        public ReportModel.Session.Event.Details.Content.ThreadInfo thread;
        public ReportModel.Session.Event.Details.Content.DeviceInfo device;

        @Override
        public ReportModel.Session.Event.Details.Content build() {
            // The text starts from a decoded value and gets a decoded label appended for each
            // unset required field. A non-empty result throws IllegalStateException with a decoded
            // prefix; otherwise a new EventRecord is made from the current fields.
            String missing = NativeStringDecoder.decrypt("H2fbn");
            if (this.device == null) {
                missing = missing + NativeStringDecoder.decrypt("H2fbG");
            }
            if (this.frames == null) {
                missing = (missing + NativeStringDecoder.decrypt("H2fb7"));
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException((NativeStringDecoder.decrypt("H2fbp") + missing));
            } else {
                return new EventRecord(this.logs, this.thread, this.application, this.device, this.frames);
            }
        }

        @Override
        public ReportModel.Session.Event.Details.Content.AbstractBuilder setApplication(ReportModel.AppInfo application) {
            this.application = application;
            return this;
        }

        @Override
        public ReportModel.Session.Event.Details.Content.AbstractBuilder setFrames(List frames) {
            // Null is rejected at set time, so frames can be missing at build only if setFrames
            // was never called.
            if (frames == null) {
                throw new NullPointerException(NativeStringDecoder.decrypt("H2fbM"));
            } else {
                this.frames = frames;
                return this;
            }
        }

        @Override
        public ReportModel.Session.Event.Details.Content.AbstractBuilder setThread(ReportModel.Session.Event.Details.Content.ThreadInfo thread) {
            this.thread = thread;
            return this;
        }

        @Override
        public ReportModel.Session.Event.Details.Content.AbstractBuilder setDevice(ReportModel.Session.Event.Details.Content.DeviceInfo device) {
            // The same early null rejection as setFrames, applied to the required device.
            if (device == null) {
                throw new NullPointerException(NativeStringDecoder.decrypt("H2fbR"));
            } else {
                this.device = device;
                return this;
            }
        }

        /**
         * Logs, like thread and application, are optional and accept null.
         */
        @Override
        public ReportModel.Session.Event.Details.Content.AbstractBuilder setLogs(List logs) {
            this.logs = logs;
            return this;
        }
    }
}
