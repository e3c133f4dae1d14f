/*
 * Keeps one fragment per FragmentActivity and forwards its lifecycle to a keyed set of
 * LifecycleCallback objects. get finds the instance through a weak static cache and falls back to
 * the fragment manager under a fixed tag, creating an instance when none is usable. Callbacks are
 * registered under unique string keys. Each lifecycle method records the new state and then
 * notifies every callback. Saved state is split into one Bundle per key, so each callback gets
 * back what it wrote.
 */
package norterio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.strings.NativeStringDecoder;

public final class LifecycleFragment extends Fragment implements LifecycleHost {
    /**
     * Stage counter: 0 before onCreate, then 1 after onCreate, 2 onStart, 3 onResume, 4 onStop and
     * 5 onDestroy.
     */
    public int state = 0;
    /**
     * Bundle passed to onCreate, exposed through the static accessor; null on a fresh start.
     */
    public Bundle savedState;
    /**
     * Callbacks by unique key. The synchronized map guards single operations, and the same key
     * names each callback's Bundle in saved state.
     */
    public final Map callbacks = Collections.synchronizedMap(new ArrayMap());
    /**
     * Maps each activity to a weak reference to its fragment. Keys and values are both weak, so
     * this cache alone keeps neither the activity nor the fragment alive.
     */
    public static final WeakHashMap instances = new WeakHashMap();

    public static int getState(LifecycleFragment fragment) { return fragment.state; }
    public static Bundle getSavedState(LifecycleFragment fragment) { return fragment.savedState; }

    /**
     * Looks in three places in turn: the cache if its reference is still live, then the fragment
     * manager under the tag, then a newly created instance handed to the fragment manager with
     * that tag. The result is cached before it is returned.
     */
    public static LifecycleFragment get(FragmentActivity fragmentActivity) {
        String tag = NativeStringDecoder.decrypt("H26IP");
        WeakHashMap instances = LifecycleFragment.instances;
        WeakReference reference = (WeakReference) instances.get(fragmentActivity);
        if (reference != null) {
            LifecycleFragment fragment = (LifecycleFragment)reference.get();
            if (fragment != null) return fragment;
        }

        LifecycleFragment fragment;
        try {
            fragment = (LifecycleFragment) fragmentActivity.getSupportFragmentManager().k0(tag);
        } catch (ClassCastException exception) {
            // Another class stored under the tag surfaces as IllegalStateException wrapping the
            // cast failure.
            throw new IllegalStateException(NativeStringDecoder.decrypt("H26It"), exception);
        }
        // A fragment that is being removed is replaced rather than reused.
        if (fragment == null || fragment.isRemoving()) {
            fragment = new LifecycleFragment();
            fragmentActivity.getSupportFragmentManager().p().d(fragment, tag).h();
        }
        instances.put(fragmentActivity, new WeakReference(fragment));
        return fragment;
    }

    /**
     * Keys must be unique: a repeated key throws IllegalArgumentException and the first callback
     * stays. If onCreate has already run, a LifecycleRunnable for the new callback is posted to
     * the main looper, so it runs later on the main thread rather than inside this call.
     */
    @Override
    public final void addCallback(String key, LifecycleCallback callback) {
        if (this.callbacks.containsKey(key)) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H26IK") + key + NativeStringDecoder.decrypt("H26II"));
        }
        this.callbacks.put(key, callback);
        if (this.state > 0) {
            new MainThreadHandler(Looper.getMainLooper()).post(new LifecycleRunnable(this, callback, key));
        }
    }

    /**
     * Returns null for an unknown key; a stored callback of another type makes Class.cast throw
     * ClassCastException.
     */
    @Override
    public final LifecycleCallback getCallback(String key, Class clazz) {
        return (LifecycleCallback) clazz.cast(this.callbacks.get(key));
    }

    /**
     * Writes the fragment's own dump first, then each callback's with the same arguments.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] array) {
        super.dump(prefix, fileDescriptor, writer, array);
        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.dump(prefix, fileDescriptor, writer, array);
        }
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Every callback receives each activity result, whatever request code it carries.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each callback receives the Bundle that onSaveInstanceState stored under its key, or null
     * when there is no saved state or no entry for that key.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here and in the other lifecycle methods, the state is updated before any callback is
        // notified.
        this.state = 1;
        this.savedState = savedInstanceState;

        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            LifecycleCallback callback = (LifecycleCallback)entry.getValue();
            Bundle bundle;
            if (savedInstanceState != null) {
                bundle = savedInstanceState.getBundle((String)entry.getKey());
            } else {
                bundle = null;
            }
            callback.f(bundle);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.state = 5;

        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.g();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.state = 3;

        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.h();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each callback fills a fresh Bundle, which is stored in outState under the callback's
        // key; onCreate reads it back by the same key.
        if (outState != null) {
            for (Map.Entry<String, LifecycleCallback> entry : (Set<Map.Entry<String, LifecycleCallback>>) this.callbacks.entrySet()) {
                Bundle bundle = new Bundle();
                entry.getValue().i(bundle);
                outState.putBundle(entry.getKey(), bundle);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.state = 2;

        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.j();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.state = 4;

        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.k();
        }
    }
}
