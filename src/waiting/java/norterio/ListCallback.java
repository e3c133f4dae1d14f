package norterio;

import java.util.List;

/**
 * Receives either a single result object or a plain list of results.
 */
public interface ListCallback {
    void onResult(ListResult result);
    void onListResult(List results);
}
