/*
 * Binder interface whose single call creates a scanner channel from a task and a scan callback.
 */
package norterio;

import android.os.IInterface;

public interface BarcodeScannerService extends IInterface {
    ChannelService newBarcodeScanner(Task2 task2, ScanCallback scanCallback);
}
