/*
 * Single-method callback that receives one untyped object and can serve as a lambda target.
 */
package norterio;

public interface Callback2 {
    void accept(Object obj);
}
