/*
 * Both static entry points turn a block and a completion into a coroutine through
 * CoroutineLauncher, intercept it, and resume it once to start it.
 */
package norterio;

import app.strings.NativeStringDecoder;

/** Starts the passed suspending block as a new coroutine. */
public abstract class CoroutineStarter {
    public static final void startCoroutine(SuspendBlock block, us0 completion) {
        g13.f(block, NativeStringDecoder.decrypt("H26U8"));
        g13.f(completion, NativeStringDecoder.decrypt("H26UJ"));
        // create wraps the block with completion, intercept is applied to that result, and the
        // single resumeWith with Result2.success(ri6.a) is the step that starts it.
        CoroutineLauncher.intercept(CoroutineLauncher.create(block, completion)).resumeWith(Result2.success(ri6.a));
    }

    public static final void startCoroutineWithReceiver(hh2 block, Object receiver, us0 completion) {
        g13.f(block, NativeStringDecoder.decrypt("H26Uz"));
        g13.f(completion, NativeStringDecoder.decrypt("H26UB"));
        CoroutineLauncher.intercept(CoroutineLauncher.createWithReceiver(block, receiver, completion)).resumeWith(Result2.success(ri6.a));
    }
}
