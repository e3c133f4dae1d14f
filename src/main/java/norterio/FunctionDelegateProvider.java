package norterio;

/**
 * Implemented by types that expose a FunctionMarker as their function delegate.
 */
public interface FunctionDelegateProvider {
    FunctionMarker getFunctionDelegate();
}
