/*
 * Location client built on gm2. Methods g and requestUpdatesInternal wrap a va3 listener in a
 * holder tied to a looper, build an f08 callback and a g38 registration from it, and pass them to
 * the base class's n with a fixed number. Method a passes the listener through o93.b to o, and f
 * builds a task with i48.a and hands it to m.
 */
package norterio;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import app.strings.NativeStringDecoder;

/**
 * Client for location updates.
 */
public final class LocationClient2 extends gm2 implements fi2 {

    /**
     * These are static, so one key and one API object serve every instance; both constructors pass
     * the same API.
     */
    public static final gd.g CLIENT_KEY = new gd.g();
    public static final gd API = new gd(NativeStringDecoder.decrypt("H2aOG"), new rz7(), CLIENT_KEY);
    public static final Object LOCK = new Object();

    /**
     * @param activity The activity in use.
     */
    public LocationClient2(Activity activity) {
        super(activity, API, gd.d.a, gm2.a.c);
    }

    /**
     * @param context The context in use.
     */
    public LocationClient2(Context context) {
        super(context, API, gd.d.a, gm2.a.c);
    }

    /**
     * Requests location updates; uses the current thread's looper when none is given.
     */
    @Override
    public final h76 g(LocationRequest locationRequest, va3 locationListener,
            Looper looper) {

        // Looper.myLooper() returns null on a thread that has no looper, so the result is passed
        // to dr4.m with a decoded message before it is used.
        if (looper == null) {
            looper = Looper.myLooper();
            dr4.m(looper, NativeStringDecoder.decrypt("H2aO7"));
        }
        
        // The holder is labelled with va3's simple class name; method a uses the same label when
        // it passes the listener to o93.b.
        n93 listenerHolder = o93.a(locationListener, looper, va3.class.getSimpleName());
        return requestUpdatesInternal(locationRequest, listenerHolder);
    }

    @Override
    public final h76 a(va3 locationListener) {
        return o(o93.b(locationListener, va3.class.getSimpleName()), 2418).j(Runnable::run, u38.a);
    }

    @Override
    public final String p(Context context) {
        return null;
    }

    @Override
    public final h76 f() {
        return m(i76.a()
                        .b(i48.a)
                        .e(2414)
                        .a());
    }

    public final h76 requestUpdatesInternal(LocationRequest request, n93 listenerHolder) {
        
        // One callback object goes both into the registration and into the builder's d call.
        f08 callback = new f08(this, listenerHolder, hj8::l0);
        g38 registration = new g38(callback, request);
        return n(c65.a()
            .b(registration)
            .d(callback)
            .e(listenerHolder)
            .c(2436)
            .a());
    }
}
