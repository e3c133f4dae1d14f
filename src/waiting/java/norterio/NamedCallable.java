/*
 * evaluate ignores both the environment and the argument list, so every call, even with empty or
 * null arguments, returns this same instance.
 */
package norterio;

import java.util.List;

/**
 * Named state that evaluates to itself.
 */
public final class NamedCallable extends AbstractState {

    public NamedCallable(GestureModeController container, String name) {
        super(name);
    }

    @Override
    public final EmptyResult evaluate(Environment2 environment, List arguments) {
        return this;
    }
}
