/*
 * Supplies a DataHolder and runs a suspend function with a given continuation.
 */
package norterio;

public interface DataProvider {
    DataHolder getData();

    Object process(SuspendFunction suspendFunction, Continuation continuation);
}
