package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for Flutter's host activity. No Dart UI runs here: the screen is an empty frame. On
 * create it makes the engine and calls configureFlutterEngine, where the app sets up its channels;
 * results go to the plugins' listeners.
 */
public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;
    private io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        binding = new io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding(this);
        setContentView(new FrameLayout(this));
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public android.content.Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding getActivityPluginBinding() {
        return binding;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (binding != null) binding.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (binding != null) binding.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
