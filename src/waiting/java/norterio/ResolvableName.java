package norterio;

import java.io.Serializable;

public abstract class ResolvableName 
implements Logger4, Serializable { 

    /**
     * Changing this breaks deserialization of instances that were serialized before the change.
     */
    private static final long serialVersionUID = 7535258609338176893L;

    @Override
    public abstract String getName();

    /**
     * Replaces a deserialized instance with the one the registry holds for its name.
     */
    public Object readResolve() {
        return LoggerRegistry.getLogger(getName());
    }
}
