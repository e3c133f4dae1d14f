package norterio;

/**
 * Holds the shared [Emitter].
 */
public abstract class EmitterHolder {

    /** The [Emitter]. */
    public static final Emitter emitter = EmitterFunction.INSTANCE;

    /** Returns the shared [Emitter]. */
    public static final Emitter getEmitter() {
        // Always the same EmitterFunction singleton, because the field is final.
        return emitter;
    }
    
}
