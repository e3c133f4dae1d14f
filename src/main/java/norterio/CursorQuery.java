package norterio;

import android.database.Cursor;
import android.net.Uri;

/** Queries a Cursor for a given Uri. */
public interface CursorQuery {
    /**
     * @param uri the Uri to query.
     * @return the resulting Cursor.
     */
    Cursor query(Uri uri);
}
