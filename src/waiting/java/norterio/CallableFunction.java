/*
 * Adapts a Callable to AbstractState evaluation. evaluate ignores the environment and arguments,
 * calls the Callable and converts its result through Values.fromObject.
 */
package norterio;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A function that wraps a Callable.
 */
public final class CallableFunction extends AbstractState {
    public final Callable callable;

    public CallableFunction(String name, Callable callable) {
        super(name);
        this.callable = callable;
    }

    @Override
    public final EmptyResult evaluate(Environment2 environment, List arguments) {
        try {
            return Values.fromObject(callable.call());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
