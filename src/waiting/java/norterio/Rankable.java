/*
 * Declares comparable items exposing enabled and valid flags, a version and a schema.
 */
package norterio;

public abstract interface Rankable extends Comparable{
    boolean isEnabled();
    boolean isValid();
    int getVersion();
    Schema3 getSchema();
}
