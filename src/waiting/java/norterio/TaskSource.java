/*
 * Interface with one method, getTask, that supplies a ByteString2.
 */
package norterio;

public interface TaskSource {
    ByteString2 getTask();
}
