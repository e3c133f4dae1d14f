package norterio;

/**
 * Implemented by types that expose a ResultCallback7 as their function delegate.
 */
public interface FunctionDelegateProvider {
    ResultCallback7 getFunctionDelegate();
}
