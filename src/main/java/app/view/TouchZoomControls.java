package app.view;

import android.content.Context;

/** A view that touch handling asks for its context. */
public interface TouchZoomControls {
    Context getContext();
}
