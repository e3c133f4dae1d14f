/*
 * Describes a readable data source. open takes a DataSpec and returns a long, getUri and
 * addTransferListener give access to the source, close ends it, and a nested Factory creates new
 * instances.
 */
package norterio;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource3 extends DataReader {
    void        close() throws FileDataSource.FileDataSourceException, SourceException, LoadingSource.LoadException, ContentUriDataSource.ContentDataSourceException, ParsingSource.ParsingException;
    long        open(DataSpec dataSpec) throws UnsupportedEncodingException, SessionIoException, ParserException;
    void        addTransferListener(TransferListener listener);
    Uri         getUri();

    /**
     * Defaults to an immutable empty map, so sources without response headers need not override
     * this method.
     */
    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    // nested types
    interface Factory {
        DataSource3 create();
    }
}
