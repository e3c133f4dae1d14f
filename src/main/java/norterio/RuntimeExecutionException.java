/*
 * Unchecked exception that passes the given throwable straight to RuntimeException as its cause.
 */
package norterio;

public class RuntimeExecutionException extends RuntimeException{
    public RuntimeExecutionException(Throwable throwable) {
        super(throwable);
    }
}
