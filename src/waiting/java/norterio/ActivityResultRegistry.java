/*
 * Routes activity results to callbacks by string key. Each key gets a request code, chosen at
 * random when first registered and kept both ways in keyByCode and codeByKey. Launching adds the
 * key to pendingKeys and calls the subclass's onLaunch. A returning result goes to the installed
 * callback if the key is still launched. Otherwise it is parked, in pendingResults when already
 * parsed or in storedResults as a raw ActivityResult, until a callback is registered or the owning
 * lifecycle starts. saveState and restoreState carry codes, keys, launched keys and stored results
 * across a Bundle, and unregister drops a key's state.
 */
package norterio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.g;
import androidx.lifecycle.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.strings.NativeStringDecoder;

public abstract class ActivityResultRegistry {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps request code to key; together with codeByKey it forms a two-way mapping that bindKey
     * keeps in step.
     */
    public final Map<Integer, String> keyByCode = new LinkedHashMap<>();
    public final Map<String, Integer> codeByKey = new LinkedHashMap<>();
    /**
     * Per key, the lifecycle and the observers added by the lifecycle-aware register, kept so that
     * unregister can detach them.
     */
    public final Map<String, LifecycleBinding> lifecycleBindings = new LinkedHashMap<>();
    /**
     * Keys that were launched and still await a result; a key listed here keeps its request code
     * on unregister and lets a result reach the callback.
     */
    public final List<String> pendingKeys = new ArrayList<>();

    /**
     * Pairs a callback with the contract that turns a raw result code and Intent into the
     * callback's input.
     */
    public static final class CallbackEntry {
        public final ActivityResultCallback callback;
        public final ActivityResultContract contract;

        public CallbackEntry(ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
            Intrinsics.checkNotNullParameter(activityResultCallback, NativeStringDecoder.decrypt("H2kE5"));
            Intrinsics.checkNotNullParameter(activityResultContract, NativeStringDecoder.decrypt("H2kEd"));
            this.callback = activityResultCallback;
            this.contract = activityResultContract;
        }

        public final ActivityResultCallback getCallback() {
            return this.callback;
        }

        public final ActivityResultContract getContract() {
            return this.contract;
        }
    }

    /**
     * Remembers every observer it attaches to one lifecycle, so removeObservers can detach them
     * all at once.
     */
    public static final class LifecycleBinding {
        public final g lifecycle;
        public final List<j> observers;

        public LifecycleBinding(g lifecycle) {
            Intrinsics.checkNotNullParameter(lifecycle, NativeStringDecoder.decrypt("H2kTh"));
            this.lifecycle = lifecycle;
            this.observers = new ArrayList<>();
        }

        public final void addObserver(j observer) {
            Intrinsics.checkNotNullParameter(observer, NativeStringDecoder.decrypt("H2kTU"));
            this.lifecycle.a(observer);
            this.observers.add(observer);
        }

        public final void removeObservers() {
            for (j observer : this.observers) {
                this.lifecycle.d(observer);
            }
            // The list is cleared after detaching, so a second call does nothing.
            this.observers.clear();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Static accessors that the anonymous launchers below use to reach the registry's state.
     */
    public static final Map getCodeByKey(ActivityResultRegistry activityResultRegistry) {
        return activityResultRegistry.codeByKey;
    }

    public static final List getPendingKeys(ActivityResultRegistry activityResultRegistry) {
        return activityResultRegistry.pendingKeys;
    }

    /**
     * Observer body for the lifecycle-aware register. On start it installs the callback and
     * delivers any result parked while stopped: first a parsed one from pendingResults, then a
     * stored ActivityResult parsed through the contract. On stop it removes the callback so later
     * results are parked instead. On destroy it unregisters the key entirely.
     */
    public static final void onLifecycleEvent(ActivityResultRegistry activityResultRegistry, String key, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract, LifecycleOwner lifecycleOwner, g.a event) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, NativeStringDecoder.decrypt("H2El2"));
        Intrinsics.checkNotNullParameter(event, NativeStringDecoder.decrypt("H2ElS"));
        if (g.a.ON_START == event) {
            activityResultRegistry.pendingCallbacks.put(key, new CallbackEntry(activityResultCallback, activityResultContract));
            if (activityResultRegistry.pendingResults.containsKey(key)) {
                Object pendingResult = activityResultRegistry.pendingResults.get(key);
                // The entry is removed before delivery, so each parked result reaches a callback
                // at most once.
                activityResultRegistry.pendingResults.remove(key);
                activityResultCallback.onResult(pendingResult);
            }
            ActivityResult intentActivityResult = (ActivityResult) BundleCompat.getParcelable(activityResultRegistry.storedResults, key, ActivityResult.class);
            if (intentActivityResult != null) {
                activityResultRegistry.storedResults.remove(key);
                activityResultCallback.onResult(activityResultContract.parseResult(intentActivityResult.getRequestCode(), intentActivityResult.getIntent()));
            }
        } else if (g.a.ON_STOP == event) {
            // Without a callback, results that arrive while the lifecycle is stopped are parked
            // instead of delivered.
            activityResultRegistry.pendingCallbacks.remove(key);
        } else if (g.a.ON_DESTROY == event) {
            activityResultRegistry.unregister(key);
        }
    }

    /**
     * Subclasses start the actual request. It runs after the key is added to pendingKeys, and a
     * thrown exception removes the key again.
     */
    public abstract void onLaunch(int requestCode, ActivityResultContract contract, Object input, ActivityOptionsCompat options);

    /**
     * Writes both maps so that lookups by code and by key agree.
     */
    public final void bindKey(int requestCode, String key) {
        this.keyByCode.put(requestCode, key);
        this.codeByKey.put(key, requestCode);
    }

    /**
     * An existing code is kept, so registering the same key again reuses its request code.
     */
    public final void ensureKeyRegistered(String key) {
        Integer existing = this.codeByKey.get(key);
        if (existing != null) {
            return;
        }
        bindKey(generateRequestCode(), key);
    }

    /**
     * Draws codes from RequestCodeSupplier until it finds one not already bound in keyByCode. For
     * example, a draw of 0 from the random source gives 65536, which is used unless 65536 is
     * already taken.
     */
    public final int generateRequestCode() {
        for (Iterator iterator = SequencesKt.generateSequence(RequestCodeSupplier.INSTANCE).iterator(); iterator.hasNext(); ) {
            Number number = (Number) iterator.next();
            int intValue = number.intValue();
            if (!this.keyByCode.containsKey(intValue)) {
                return number.intValue();
            }
        }
        // Reached only if the sequence ends, and a supplier that always returns a value never ends
        // it.
        throw new NoSuchElementException(NativeStringDecoder.decrypt("H2Elg"));
    }

    /**
     * Returns false for a request code this registry never bound, so the caller can handle it
     * elsewhere. Otherwise the raw result goes to dispatchActivityResult with whatever callback is
     * currently installed, which may be none.
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        String key = this.keyByCode.get(requestCode);
        if (key == null) {
            return false;
        }
        dispatchActivityResult(key, resultCode, data, this.pendingCallbacks.get(key));
        return true;
    }

    /**
     * Delivers an already parsed result. With no callback installed, the result is parked in
     * pendingResults and replaces any stored raw result for the key. With a callback, it is
     * delivered only if the key was launched, and the key is consumed from pendingKeys. Returns
     * true for any bound code, even when nothing was delivered.
     */
    public final boolean dispatchResult(int requestCode, Object result) {
        String key = this.keyByCode.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry callbackEntry = this.pendingCallbacks.get(key);
        ActivityResultCallback callback = callbackEntry == null ? null : callbackEntry.getCallback();
        if (callback == null) {
            this.storedResults.remove(key);
            this.pendingResults.put(key, result);
        } else {
            Intrinsics.checkNotNull(callback, NativeStringDecoder.decrypt("H2Elr"));
            if (this.pendingKeys.remove(key)) {
                callback.onResult(result);
            }
        }
        return true;
    }

    /**
     * Delivers at once only when a callback is installed and the key is launched. Otherwise the
     * code and Intent are stored as an ActivityResult, and any parked parsed result is dropped, so
     * each key keeps only one kind.
     */
    public final void dispatchActivityResult(String key, int resultCode, Intent data, CallbackEntry callbackAndContract) {
        if ((callbackAndContract == null ? null : callbackAndContract.getCallback()) == null || !this.pendingKeys.contains(key)) {
            this.pendingResults.remove(key);
            this.storedResults.putParcelable(key, new ActivityResult(resultCode, data));
        } else {
            callbackAndContract.getCallback().onResult(callbackAndContract.getContract().parseResult(resultCode, data));
            // The key leaves pendingKeys after delivery, so a second result for the same launch is
            // stored rather than delivered.
            this.pendingKeys.remove(key);
        }
    }

    /**
     * Ignores null saved state, and saved state missing either list. Otherwise it merges in the
     * launched keys and stored results, then rebinds each saved key to its saved code, pairing
     * codes and keys by list index.
     */
    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        ArrayList<Integer> integerArrayList = savedInstanceState.getIntegerArrayList(NativeStringDecoder.decrypt("H2Ell"));
        ArrayList<String> stringArrayList = savedInstanceState.getStringArrayList(NativeStringDecoder.decrypt("H2El3"));
        if (stringArrayList == null || integerArrayList == null) {
            return;
        }
        ArrayList<String> launchedKeyList = savedInstanceState.getStringArrayList(NativeStringDecoder.decrypt("H2Elc"));
        if (launchedKeyList != null) {
            this.pendingKeys.addAll(launchedKeyList);
        }
        Bundle bundle = savedInstanceState.getBundle(NativeStringDecoder.decrypt("H2ElF"));
        if (bundle != null) {
            this.storedResults.putAll(bundle);
        }
        int size = stringArrayList.size();
        for (int i = 0; i < size; i++) {
            String key = stringArrayList.get(i);
            // A key already bound before the restore gives up its fresh code, and that code is
            // also freed from keyByCode unless a stored result exists for the key. For example, a
            // key registered with 70000 and saved with 80000 ends up bound to 80000, with 70000
            // freed.
            if (this.codeByKey.containsKey(key)) {
                Integer removedCode = this.codeByKey.remove(key);
                if (!this.storedResults.containsKey(key)) {
                    MapHelper.asMutable(this.keyByCode).remove(removedCode);
                }
            }
            Object codeValue = integerArrayList.get(i);
            Intrinsics.checkNotNullExpressionValue(codeValue, NativeStringDecoder.decrypt("H2Elv"));
            int requestCode = ((Number) codeValue).intValue();
            Object keyValue = stringArrayList.get(i);
            Intrinsics.checkNotNullExpressionValue(keyValue, NativeStringDecoder.decrypt("H2Elm"));
            bindKey(requestCode, (String) keyValue);
        }
    }

    /**
     * Writes codes and keys as two parallel lists taken from codeByKey in insertion order, so
     * index i of each list describes the same key, as restoreState expects. Launched keys and
     * stored results are copied alongside them.
     */
    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, NativeStringDecoder.decrypt("H2ElA"));
        ArrayList codes = new ArrayList(this.codeByKey.values());
        outState.putIntegerArrayList(NativeStringDecoder.decrypt("H2Elo"), codes);
        ArrayList keys = new ArrayList(this.codeByKey.keySet());
        outState.putStringArrayList(NativeStringDecoder.decrypt("H2El0"), keys);
        ArrayList launchedKeys = new ArrayList(this.pendingKeys);
        outState.putStringArrayList(NativeStringDecoder.decrypt("H2Ele"), launchedKeys);
        Bundle bundle = new Bundle(this.storedResults);
        outState.putBundle(NativeStringDecoder.decrypt("H2ElP"), bundle);
    }

    /**
     * Registers a callback that stays installed until unregister, with no lifecycle involved. Any
     * result parked for the key is delivered at once: first a parsed one, then a stored raw one
     * parsed through the contract.
     */
    public final ActivityResultLauncher register(final String key, final ActivityResultContract contract, ActivityResultCallback callback) {
        Intrinsics.checkNotNullParameter(key, NativeStringDecoder.decrypt("H2Elt"));
        Intrinsics.checkNotNullParameter(contract, NativeStringDecoder.decrypt("H2ElK"));
        Intrinsics.checkNotNullParameter(callback, NativeStringDecoder.decrypt("H2ElI"));
        ensureKeyRegistered(key);
        this.pendingCallbacks.put(key, new CallbackEntry(callback, contract));
        if (this.pendingResults.containsKey(key)) {
            Object pendingResult = this.pendingResults.get(key);
            this.pendingResults.remove(key);
            callback.onResult(pendingResult);
        }
        ActivityResult storedResult = (ActivityResult) BundleCompat.getParcelable(this.storedResults, key, ActivityResult.class);
        if (storedResult != null) {
            this.storedResults.remove(key);
            callback.onResult(contract.parseResult(storedResult.getRequestCode(), storedResult.getIntent()));
        }
        // The launcher looks up the code at launch time. After unregister, launching a key that is
        // not pending therefore throws IllegalStateException instead of reusing a stale code.
        return new ActivityResultLauncher() {
            @Override
            public void launch(Object input, ActivityOptionsCompat options) {
                Object code = ActivityResultRegistry.getCodeByKey(ActivityResultRegistry.this).get(key);
                ActivityResultContract launchContract = contract;
                if (code == null) {
                    String message = NativeStringDecoder.decrypt("H2fpa") + launchContract + NativeStringDecoder.decrypt("H2fpk") + input + NativeStringDecoder.decrypt("H2fpf");
                    throw new IllegalStateException(message.toString());
                }
                int requestCode = ((Number) code).intValue();
                // The key is marked as launched before onLaunch runs. If onLaunch throws, the mark
                // is undone and the exception rethrown, so a failed launch leaves no pending key.
                ActivityResultRegistry.getPendingKeys(ActivityResultRegistry.this).add(key);
                try {
                    ActivityResultRegistry.this.onLaunch(requestCode, contract, input, options);
                    return;
                } catch (Exception e) {
                    ActivityResultRegistry.getPendingKeys(ActivityResultRegistry.this).remove(key);
                    throw e;
                }
            }

            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }
        };
    }

    /**
     * Must be called before the owner reaches STARTED, otherwise it throws IllegalStateException.
     * No callback is installed here: the added observer installs it on ON_START and removes it on
     * ON_STOP, so results that arrive while stopped are parked.
     */
    public final ActivityResultLauncher register(final String key, LifecycleOwner lifecycleOwner, final ActivityResultContract contract, ActivityResultCallback callback) {
        Intrinsics.checkNotNullParameter(key, NativeStringDecoder.decrypt("H2El9"));
        Intrinsics.checkNotNullParameter(lifecycleOwner, NativeStringDecoder.decrypt("H2ElO"));
        Intrinsics.checkNotNullParameter(contract, NativeStringDecoder.decrypt("H2ElC"));
        Intrinsics.checkNotNullParameter(callback, NativeStringDecoder.decrypt("H2ElQ"));
        g lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.b().isAtLeast(g.b.STARTED)) {
            String message = NativeStringDecoder.decrypt("H2ElV") + lifecycleOwner + NativeStringDecoder.decrypt("H2El8") + lifecycle.b() + NativeStringDecoder.decrypt("H2ElJ");
            throw new IllegalStateException(message.toString());
        }
        ensureKeyRegistered(key);
        // Reuses the key's existing binding if there is one, so registering the same key twice
        // adds a second observer to the same binding.
        LifecycleBinding binding = this.lifecycleBindings.get(key);
        if (binding == null) {
            binding = new LifecycleBinding(lifecycle);
        }
        ActivityResultRegistry registry = this;
        binding.addObserver((source, event) -> onLifecycleEvent(registry, key, callback, contract, source, event));
        this.lifecycleBindings.put(key, binding);
        // Launches and unregisters the same way as the launcher of the register method without a
        // lifecycle.
        return new ActivityResultLauncher() {
            @Override
            public void launch(Object input, ActivityOptionsCompat options) {
                Object code = ActivityResultRegistry.getCodeByKey(ActivityResultRegistry.this).get(key);
                ActivityResultContract launchContract = contract;
                if (code == null) {
                    String message = NativeStringDecoder.decrypt("H2aYz") + launchContract + NativeStringDecoder.decrypt("H2aYB") + input + NativeStringDecoder.decrypt("H2aYW");
                    throw new IllegalStateException(message.toString());
                }
                int requestCode = ((Number) code).intValue();
                ActivityResultRegistry.getPendingKeys(ActivityResultRegistry.this).add(key);
                try {
                    ActivityResultRegistry.this.onLaunch(requestCode, contract, input, options);
                    return;
                } catch (Exception e) {
                    ActivityResultRegistry.getPendingKeys(ActivityResultRegistry.this).remove(key);
                    throw e;
                }
            }

            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }
        };
    }

    /**
     * While the key is launched, its request code is kept so a late result can still be matched to
     * the key; otherwise the code is freed in both maps. In every case it drops the callback,
     * discards parked and stored results with a log warning, and detaches lifecycle observers.
     */
    public final void unregister(String key) {
        Intrinsics.checkNotNullParameter(key, NativeStringDecoder.decrypt("H2Elz"));
        if (!this.pendingKeys.contains(key)) {
            Integer code = this.codeByKey.remove(key);
            if (code != null) {
                this.keyByCode.remove(code);
            }
        }
        this.pendingCallbacks.remove(key);
        boolean hasPendingResult = this.pendingResults.containsKey(key);
        String resultLabel = NativeStringDecoder.decrypt("H2ElB");
        String keyLabel = NativeStringDecoder.decrypt("H2ElW");
        String tag = NativeStringDecoder.decrypt("H2El4");
        if (hasPendingResult) {
            Log.w(tag, keyLabel + key + resultLabel + this.pendingResults.get(key));
            this.pendingResults.remove(key);
        }
        if (this.storedResults.containsKey(key)) {
            Log.w(tag, keyLabel + key + resultLabel + (ActivityResult) BundleCompat.getParcelable(this.storedResults, key, ActivityResult.class));
            this.storedResults.remove(key);
        }
        LifecycleBinding binding = this.lifecycleBindings.get(key);
        if (binding != null) {
            binding.removeObservers();
            this.lifecycleBindings.remove(key);
        }
    }

    /**
     * Callbacks currently installed, per key; a lifecycle-bound registration has no entry while
     * its lifecycle is stopped.
     */
    public final transient Map<String, CallbackEntry> pendingCallbacks = new LinkedHashMap<>();

    /**
     * Parsed results waiting for a callback; the dispatch methods keep a key in either this map or
     * storedResults, never both.
     */
    public final Map<String, Object> pendingResults = new LinkedHashMap<>();

    /**
     * Raw results as ActivityResult parcels, kept in a Bundle so saveState can save them directly.
     */
    public final Bundle storedResults = new Bundle();
}
