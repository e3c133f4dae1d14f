package norterio;

import java.util.concurrent.Executor;

public class ExecutionOptions {
    public final int priority;
    public final boolean enabled;
    public final Executor executor;

    /**
     * listener and extra are accepted but not stored; getListener always returns null.
     */
    public ExecutionOptions(int priority, boolean enabled, Executor executor, OptionsListener listener, OptionsExtra extra) {
        this.priority = priority;
        this.enabled = enabled;
        this.executor = executor;
    }

    /** Returns the priority set in this {@link ExecutionOptions}. */
    public final int getPriority() {
        return priority;
    }

    /** Always returns {@code null}. */
    public final OptionsListener getListener() {
        return null;
    }

    /** Returns the executor set in this {@link ExecutionOptions}. */
    public final Executor getExecutor() {
        return executor;
    }

    /** Returns if the option is enabled. */
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ExecutionOptions)) {
            return false;
        }

        ExecutionOptions that = (ExecutionOptions) obj;
        // The last term compares null with null and is always true, so only priority, enabled and
        // executor decide equality.
        return priority == that.priority
                && enabled == that.enabled
                && ObjectsUtil.equal(executor, that.executor)
                && ObjectsUtil.equal(null, null);

    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal options hash alike.
        return ObjectsUtil.hash(priority, enabled, executor, null);
    }

    /** A builder that allows additional options to be set. */
    public static class Builder {
        public boolean enabled;
        public Executor executor;
        public int flags = 0;

        /** Builds an {@link ExecutionOptions}. */
        public ExecutionOptions build() {
            // flags becomes the priority of the built options.
            return new ExecutionOptions(flags, enabled, executor, null, null);
        }

        /**
         * Sets the flags to the given value combined with any additional values.
         *
         * @param priority the base flag value.
         */
        public Builder addFlags(int priority, int... morePriorities) {
            // Replaces earlier flags rather than adding to them, e.g. addFlags(1, 2, 4) gives 7,
            // then addFlags(8) gives 8.
            flags = priority;
            // The varargs array is null only when a caller passes null explicitly.
            if (morePriorities != null) {
                for (int i = 0; i < morePriorities.length; i++) {
                    flags |= morePriorities[i];
                }
            }
            return this;
        }
    }
}
