/*
 * Adapts a callback-style source into a single-result stream. Each subscriber gets an Emitter that
 * delivers at most one success or error and then disposes itself. Anything the source throws
 * during subscribe is passed through Exceptions.throwIfFatal and then routed to the emitter as an
 * error instead of escaping.
 */
package norterio;

import java.util.concurrent.atomic.AtomicReference;

import app.strings.NativeStringDecoder;

public final class SingleCreate extends Observable {
    public final SingleSource source;

    public SingleCreate(SingleSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        Emitter emitter = new Emitter(observer);
        // onSubscribe comes before source.subscribe, so the observer can dispose the emitter
        // before any signal arrives.
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            emitter.onError(th);
        }
    }

    public static final class Emitter extends AtomicReference implements SingleEmitter, CancelHandle {
        private static final long serialVersionUID = -3434801548987643227L;
        public final SingleObserver observer;

        public Emitter(SingleObserver observer) {
            this.observer = observer;
        }

        public boolean isDisposed() {
            return DisposableHelper.isDisposed((CancelHandle) get());
        }

        public boolean tryOnError(Throwable th) {
            if (th == null) {
                th = ExceptionHelper.create(NativeStringDecoder.decrypt("H2H8k"));
            }
            // Once the emitter is disposed, this returns false without signalling, and onError
            // then sends the throwable to ErrorReporter3.
            if (isDisposed()) {
                return false;
            }
            try {
                this.observer.onError(th);
                return true;
            } finally {
                // Disposal sits in finally, so a throwing observer still leaves the emitter
                // terminated.
                dispose();
            }
        }

        @Override
        public void onSuccess(Object t) {
            // A null value becomes an error signal instead of a success.
            if (t == null) {
                onError(ExceptionHelper.create(NativeStringDecoder.decrypt("H2H8f")));
            } else if (!isDisposed()) {
                try {
                    this.observer.onSuccess(t);
                } finally {
                    dispose();
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onError(Throwable th) {
            if (!tryOnError(th)) {
                ErrorReporter3.report(th);
            }
        }

        @Override
        public String toString() {
            return String.format(NativeStringDecoder.decrypt("H2H8u"), new Object[]{Emitter.class.getSimpleName(), super.toString()});
        }
    }
}
