package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for Flutter's platform view: an Android view shown inside the Flutter screen. */
public interface PlatformView {
    View getView();

    void dispose();
}
