/*
 * Adapts Android's ContentObserver so that content change notifications reach a
 * ContentChangeListener.
 */
package norterio;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ContentChangeListener listener;

    public ContentChangeObserver(ContentChangeListener listener, Handler handler) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // The selfChange flag is dropped, so the listener cannot tell self-caused changes apart.
        listener.notifyChanged();
    }
}
