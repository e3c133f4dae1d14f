/*
 * Binder-style interface for connecting, disconnecting, dispatching scan events and querying
 * items, optionally with a filter.
 */
package norterio;

import android.os.IInterface;

import java.util.List;

public interface BarcodeScanner extends IInterface {
    void connect();

    void disconnect();

    void dispatch(ScanEvent event);

    List queryItems(Task2 task, ScanOptions options);

    List queryItemsWithFilter(Task2 task, ScanOptions options, ScanFilter filter);
}
