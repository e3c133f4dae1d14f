/*
 * Declares one method that returns another CallerFrame, so frames can be followed from one to the
 * next as a chain.
 */
package norterio;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
