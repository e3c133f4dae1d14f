/*
 * Declares a nested Proxy contract that gives scanning code a Display and a DrawRectangleDetecter.
 */
package th.co.bribeza.kyc_lib.detect_square.scan;

import android.view.Display;

import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter;

public interface IScanView {
    interface Proxy {
        Display getDisplay();
        DrawRectangleDetecter getPaperRect();
    }
}
