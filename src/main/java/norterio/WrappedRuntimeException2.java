package norterio;

/**
 * Unchecked exception that carries any Throwable as its cause.
 */
public class WrappedRuntimeException2 extends RuntimeException{
    public WrappedRuntimeException2(Throwable throwable) {
        super(throwable);
    }
}
