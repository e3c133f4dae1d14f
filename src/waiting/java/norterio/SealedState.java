/*
 * Abstract base for state values. Ready is the one nested case here, holding a source, config,
 * optional metadata and callback, each exposed by a getter. Ready's constructor rejects a null
 * source, config or callback through Preconditions3 before setting any field; metadata may be
 * null.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract  class SealedState {
    public SealedState() {}

    /**
     * The marker argument is ignored and this just runs the no-argument constructor; Ready passes
     * null for it.
     */
    public SealedState(ConstructorMarker marker) {
        this();
    }

    public static final class Ready extends SealedState {
        public final StateCallback callback;
        public final StateConfig config;
        public final StateBase metadata;
        public final SuspendFunction source;

        public Ready(SuspendFunction source, StateConfig config, StateBase metadata, StateCallback callback) {
            super(null);
            Preconditions3.checkNotNull(source, NativeStringDecoder.decrypt("H2HF6"));
            Preconditions3.checkNotNull(config, NativeStringDecoder.decrypt("H2HF1"));
            Preconditions3.checkNotNull(callback, NativeStringDecoder.decrypt("H2HFy"));
            this.source = source;
            this.config = config;
            this.metadata = metadata;
            this.callback = callback;
        }

        public final StateConfig getConfig() {
            return this.config;
        }

        public final StateCallback getCallback() {
            return this.callback;
        }

        public StateBase getMetadata() {
            return this.metadata;
        }

        public final SuspendFunction getSource() {
            return this.source;
        }
    }

}
