/*
 * Implements CallbackHost.Callback2 while declaring no fields or methods of its own.
 */
package norterio;

public class Listener implements CallbackHost.Callback2 {
}
