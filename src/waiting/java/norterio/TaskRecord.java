/*
 * Immutable task value of seven fields with value-based equals, hashCode and toString. The
 * constructor checks key, title, details, source and label through Checks.checkNotNullParameter
 * before assigning any field. Priority and timestamp are primitives and are not checked.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class TaskRecord {
    public final String key;
    public final String title;
    public final int priority;
    public final long timestamp;
    public final TaskDetails details;
    public final String source;
    public final String label;
    public TaskRecord(String key, String title, int priority, long ts, TaskDetails details, String source, String label) {
        super();
        Checks.checkNotNullParameter(key, NativeStringDecoder.decrypt("H2fx2"));
        Checks.checkNotNullParameter(title, NativeStringDecoder.decrypt("H2fxS"));
        Checks.checkNotNullParameter(details, NativeStringDecoder.decrypt("H2fxr"));
        Checks.checkNotNullParameter(source, NativeStringDecoder.decrypt("H2fxg"));
        Checks.checkNotNullParameter(label, NativeStringDecoder.decrypt("H2fxl"));
        this.key = key;
        this.title = title;
        this.priority = priority;
        this.timestamp = ts;
        this.details = details;
        this.source = source;
        this.label = label;
    }
    public final TaskDetails getDetails() {
        return this.details;
    }
    public final long getTimestamp() {
        return this.timestamp;
    }
    public final String getLabel() {
        return this.label;
    }
    public final String getSource() {
        return this.source;
    }
    public final String getTitle() {
        return this.title;
    }
    /**
     * Compares all seven fields in declaration order and returns false at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskRecord)) {
            return false;
        }
        TaskRecord that = (TaskRecord) other;
        if (!Checks.areEqual(this.key, that.key)) {
            return false;
        }
        if (!Checks.areEqual(this.title, that.title)) {
            return false;
        }
        if (this.priority != that.priority) {
            return false;
        }
        if (this.timestamp != that.timestamp) {
            return false;
        }
        if (!Checks.areEqual(this.details, that.details)) {
            return false;
        }
        if (!Checks.areEqual(this.source, that.source)) {
            return false;
        }
        if (!Checks.areEqual(this.label, that.label)) {
            return false;
        }
        return true;
    }

    public final String getKey() {
        return this.key;
    }
    public final int getPriority() {
        return this.priority;
    }
    /**
     * A 31-based polynomial over the same seven fields that equals compares, in the same order,
     * with int wraparound. The reference fields are hashed directly because the constructor
     * checked them. Integer.hashCode returns the value itself and Long.hashCode XORs the two
     * 32-bit halves, so a timestamp of 5 contributes 5.
     */
    public int hashCode() {
        return (((((this.key.hashCode() * 31 + this.title.hashCode()) * 31
                + Integer.hashCode(this.priority)) * 31 + Long.hashCode(this.timestamp)) * 31
                + this.details.hashCode()) * 31 + this.source.hashCode()) * 31
                + this.label.hashCode();
    }
    /**
     * Field values appear between decoded labels in declaration order, closed by a literal
     * parenthesis.
     */
    public String toString() {
        return NativeStringDecoder.decrypt("H2fx3") + this.key + NativeStringDecoder.decrypt("H2fxc") + this.title + NativeStringDecoder.decrypt("H2fxF") + this.priority + NativeStringDecoder.decrypt("H2fxv")
                + this.timestamp + NativeStringDecoder.decrypt("H2fxm") + this.details + NativeStringDecoder.decrypt("H2fxA") + this.source + NativeStringDecoder.decrypt("H2fxo") + this.label + ")";
    }
}
