package com.zaltefen.mimo.eservice;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import app.core.ToastManager;
import app.strings.StringDecoder;
import app.touch.MotionEventSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;
import androidx.core.graphics.Insets;

/**
 * Hosts the KycFragment that MainActivity launches, and reports back to it with result code 100.
 */
public final class EkycMain extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    public SharedPreferences prefs;

    // Pads the view by the system bar insets, leaving the top edge unpadded.
    public static final WindowInsetsCompat applyInsetPadding(View view, WindowInsetsCompat m) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decrypt("aHnaq"));
        Intrinsics.checkNotNullParameter(m, StringDecoder.decrypt("aHnas"));

        Insets insets = m.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, StringDecoder.decrypt("aHnaj"));

        view.setPadding(insets.left, 0, insets.right, insets.bottom);

        return m;
    }

    public final void finishWithResult(EkycResult result) {
        Intrinsics.checkNotNullParameter(result, StringDecoder.decrypt("aHnaY"));
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decrypt("aHna5"));
        }
        prefs.edit().putBoolean(StringDecoder.decrypt("aHnad"), true).apply();
        // MainActivity.handleEkycResult treats result code 100 as a completed check. Any other
        // code, including the cancel code from a back press, takes its fallback path.
        setResult(100, result.toIntent());
        finish();
    }

    public final void enableEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, systemBars) -> applyInsetPadding(view, systemBars));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the interceptor returns true, the event is consumed here and never reaches the view
        // hierarchy.
        boolean result = MotionEventSource.interceptDispatchTouchEvent(event);

        if (!result) {
            return super.dispatchTouchEvent(event);
        }

        return result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Toast tracking is told about the activity before super.onCreate restores any fragments.
        ToastManager.onActivityCreated(this, bundle);
        super.onCreate(bundle);

        SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decrypt("aHna2"), MODE_PRIVATE);

        this.prefs = sharedPreferences;

        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decrypt("aHnaS"));
        }
        // This flag is reset on every creation, including recreation after a configuration change.
        prefs.edit().putBoolean(StringDecoder.decrypt("aHnar"), false).apply();

        String action = getIntent().getStringExtra(StringDecoder.decrypt("aHnag"));
        HashMap<String, String> requestData = null;
        // API 33 and up use the typed overload. Older releases read the extra untyped, and the
        // instanceof guard leaves requestData null when the extra is missing or not a map. Entry
        // types are never checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestData = (HashMap<String, String>) getIntent().getSerializableExtra(StringDecoder.decrypt("aHnal"), HashMap.class);
        } else {
            Object temp = getIntent().getSerializableExtra(StringDecoder.decrypt("aHnal"));
            if (temp instanceof HashMap<?, ?>) {
                requestData = (HashMap<String, String>) temp;
            }
        }

        // If the action does not match or the data is missing, no fragment is added and the
        // activity shows nothing until it is finished.
        if (Intrinsics.areEqual(action, StringDecoder.decrypt("aHna3")) && requestData != null) {
            KycFragment kycFragment = KycFragment.FACTORY.create(requestData);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, kycFragment)
                    .commit();

            // Edge-to-edge layout is applied only when the fragment is actually shown.
            enableEdgeToEdge();
        }
    }

    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ToastManager.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        ToastManager.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        ToastManager.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = MotionEventSource.interceptTouchEvent(event);

        if (!result) {
            return super.onTouchEvent(event);
        }

        return result;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored, so both constructors build the same empty object.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
