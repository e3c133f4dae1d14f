/*
 * Single-method listener that reports a dialog result as a boolean.
 */
package th.co.bribeza.kyc_lib.callback;

public interface DialogClickCallback {
    void onClick(boolean status);
}
