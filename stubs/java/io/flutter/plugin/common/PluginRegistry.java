package io.flutter.plugin.common;

import android.content.Intent;

/** Stand-in for Flutter's plugin registry: the listeners a plugin adds to its activity binding. */
public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
