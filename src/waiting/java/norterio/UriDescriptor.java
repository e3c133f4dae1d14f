/*
 * A parser exception that also carries the Uri involved and the given items, which are stored
 * through ImmutableCollection.copyOf when it is constructed.
 */
package norterio;

import android.net.Uri;

import java.util.List;

public class UriDescriptor extends ParserException {

    public final ImmutableCollection items;
    public final Uri uri;

    public UriDescriptor(String message, Uri uri, List items) {
        super(message, null, false, 1);
        this.uri = uri;
        this.items = ImmutableCollection.copyOf(items);
    }
}
