/*
 * Binds to a service, sends it one Messenger request and hands the reply Bundle to a callback.
 * bindService resolves the service intent and binds. onServiceConnected then wraps the binder in a
 * Messenger and calls sendRequest. sendRequest fills a Bundle with the action, the optional extra
 * and the subclass's populateRequest entries, and sets a reply Messenger on this object's handler.
 * Replies reach handleReply, which ends in deliverResult and an unbind. The bound flag marks a
 * request in flight: bindService refuses while it is set, and deliverResult clears it so the
 * callback fires at most once per binding.
 */
package norterio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.strings.NativeStringDecoder;

public abstract class BoundServiceClient implements ServiceConnection {
    public final int arg;
    public final Context appContext;
    public Callback2 callback;
    public boolean bound;
    public final String action;
    public final int requestWhat;
    public final String extra;
    public final Handler handler;
    /**
     * Set on connect and cleared on disconnect. sendRequest does nothing while it is null.
     */
    public Messenger service;
    public final int replyWhat;

    public interface Callback2 {
        void onResult(Bundle bundle);
    }

    /**
     * i is the request what code and i2 the reply what code to accept. i3 is sent as arg1 and is
     * also checked by ServiceUtils in bindService.
     */
    public BoundServiceClient(Context context, int i, int i2, int i3, String action, String extra2) {
        Preconditions3.checkNotNull(context, NativeStringDecoder.decrypt("H2ugJ"));
        Preconditions3.checkNotNull(action, NativeStringDecoder.decrypt("H2ugz"));
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        this.appContext = applicationContext != null ? applicationContext : context;
        this.requestWhat = i;
        this.replyWhat = i2;
        this.action = action;
        this.arg = i3;
        this.extra = extra2;
        // The no-argument Handler uses the constructing thread's Looper. Safety can disable it,
        // and any Throwable from reply handling goes to Safety instead of escaping the loop.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (!Safety.isDisabled(this)) {
                    try {
                        Preconditions3.checkNotNull(msg, "message");
                        BoundServiceClient.this.handleReply(msg);
                    } catch (Throwable th) {
                        Safety.handleThrowable(th, this);
                    }
                }
            }
        };
    }

    /**
     * bound is cleared before calling back, so a later reply or disconnect after the first result
     * calls nothing. Without this, a disconnect after a reply would deliver a second, null result.
     */
    public final void deliverResult(Bundle bundle) {
        if (this.bound) {
            this.bound = false;
            if (this.callback != null) {
                this.callback.onResult(bundle);
            }
        }
    }

    /**
     * Clears the in-flight flag without notifying the callback.
     */
    public final void reset() {
        this.bound = false;
    }

    public final void handleReply(Message msg) {
        Preconditions3.checkNotNull(msg, NativeStringDecoder.decrypt("H2ugB"));
        // Messages with any other what code are ignored and leave the binding in place.
        if (msg.what != this.replyWhat) {
            return;
        }
        Bundle reply = msg.getData();
        // A non-null string under this key counts as an error and is reported as a null result.
        if (reply.getString(NativeStringDecoder.decrypt("H2ugW")) != null) {
            deliverResult(null);
        } else {
            deliverResult(reply);
        }
        // unbindService throws IllegalArgumentException when the connection is already
        // unregistered, for example after a disconnect. That exception is swallowed.
        try {
            this.appContext.unbindService(this);
        } catch (IllegalArgumentException e) {
        }
    }

    public abstract void populateRequest(Bundle bundle);

    public final void sendRequest() {
        Bundle params = new Bundle();
        params.putString(NativeStringDecoder.decrypt("H2ug4"), this.action);
        if (this.extra != null) {
            params.putString(NativeStringDecoder.decrypt("H2ugx"), this.extra);
        }
        // Subclass entries are added last, so they replace action or extra if they reuse those
        // keys.
        populateRequest(params);
        Message msg = Message.obtain(null, this.requestWhat);
        msg.arg1 = this.arg;
        msg.setData(params);
        // The service's replies to this Messenger arrive on handler.
        msg.replyTo = new Messenger(this.handler);
        try {
            if (this.service != null) {
                this.service.send(msg);
            }
        } catch (RemoteException e) {
            // A failed send is reported to the callback as a null result.
            deliverResult(null);
        }
    }

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public final boolean bindService() {
        boolean result;
        // Synchronized so two concurrent calls cannot both see bound false and bind twice.
        synchronized (this) {
            if (this.bound) {
                result = false;
                return result;
            }
            // A protocol version of -1 for arg, or no resolvable service intent, refuses the bind
            // and leaves bound false.
            if (ServiceUtils.getProtocolVersion(this.arg) == -1) {
                result = false;
            } else {
                Intent bindIntent = ServiceUtils.resolveService(this.appContext);
                if (bindIntent == null) {
                    result = false;
                } else {
                    this.bound = true;
                    // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not
                    // running.
                    this.appContext.bindService(bindIntent, this, 1);
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder boundService) {
        Preconditions3.checkNotNull(className, NativeStringDecoder.decrypt("H2ugh"));
        Preconditions3.checkNotNull(boundService, NativeStringDecoder.decrypt("H2ugU"));
        this.service = new Messenger(boundService);
        sendRequest();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Preconditions3.checkNotNull(className, NativeStringDecoder.decrypt("H2ugN"));
        this.service = null;
        try {
            this.appContext.unbindService(this);
        } catch (IllegalArgumentException e) {
        }
        deliverResult(null);
    }
}
