/*
 * Hands one Bundle from a callback thread to a waiting thread. onBundleReceived stores the Bundle
 * in resultHolder and sets resultReady under the holder's monitor, then notifies. awaitBundle
 * waits on that same monitor for a bounded time and returns whatever is stored. getLongValue and
 * getStringValue then pull a single keyed value out of that Bundle and cast it to the requested
 * type.
 */
package norterio;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import app.strings.NativeStringDecoder;

public final class BundleResultWaiter extends BundleReceiverStub {

    public final AtomicReference resultHolder;
    public boolean resultReady;

    public BundleResultWaiter() {
        this.resultHolder = new AtomicReference();
    }

    /**
     * Returns null when the bundle is null or has no value under the key; a value of the wrong
     * type is logged with both canonical class names and the ClassCastException is rethrown.
     */
    public static Object castBundleValue(Bundle bundle, Class clazz) {
        if (bundle != null) {
            Object obj = bundle.get(NativeStringDecoder.decode("H26jX"));
            if (obj != null) {
                try {
                    return clazz.cast(obj);
                } catch (ClassCastException e) {
                    String string = String.format(NativeStringDecoder.decode("H26jH") + NativeStringDecoder.decode("H26ja"),
                        new Object[]{clazz.getCanonicalName(), obj.getClass().getCanonicalName()});
                    Log.w(NativeStringDecoder.decode("H26jk"), string, e);
                    throw e;
                }
            }
        }
        return null;
    }

    /**
     * Waits at most once, for up to l milliseconds (Object.wait treats 0 as no limit), and only
     * while no result has arrived; after a timeout it returns the current holder value, null if
     * nothing was received, and an interrupt also yields null.
     */
    public final Bundle awaitBundle(long l) {
        Object object = this.resultHolder;
        synchronized (object) {
            if (!this.resultReady) {
                try {
                    object.wait(l);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return (Bundle) this.resultHolder.get();
        }
    }

    public final Long getLongValue(long timeoutMillis) {
        Bundle bundle = this.awaitBundle(timeoutMillis);
        return (Long)BundleResultWaiter.castBundleValue(bundle, Long.class);
    }

    public final String getStringValue(long timeoutMillis) {
        String cast = (String)BundleResultWaiter.castBundleValue(this.awaitBundle(timeoutMillis), String.class);
        return cast;
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        Object object = this.resultHolder;
        synchronized (object) {
            // The notify sits in finally so a waiter is woken even if storing fails, and the flag
            // lets a later awaitBundle return at once without waiting.
            try {
                this.resultHolder.set(bundle);
                this.resultReady = true;
            }
            finally {
                this.resultHolder.notify();
            }
        }
    }
}
