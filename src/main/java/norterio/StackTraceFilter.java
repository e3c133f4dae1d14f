package norterio;

/**
 * A {@code StackTraceFilter} is used to filter a stack trace.
 */
public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] elements);

}
