/*
 * Delivers snapshots asynchronously: registerCallback checks its three arguments and schedules
 * emitSnapshot on the given executor, which hands the consumer one Snapshot built around a new
 * list from ListFactory. unregisterCallback only checks its argument and keeps no state.
 */
package norterio;

import android.content.Context;

import java.util.concurrent.Executor;

import app.strings.NativeStringDecoder;

public final class SnapshotProvider implements SnapshotSource {

    @Override public void unregisterCallback(SnapshotConsumer consumer) {
        Preconditions3.checkNotNull(consumer, NativeStringDecoder.decrypt("H2El6"));
    }

    @Override public void registerCallback(Context context, Executor executor, SnapshotConsumer consumer) {

        Preconditions3.checkNotNull(context, NativeStringDecoder.decrypt("H2El1"));
        Preconditions3.checkNotNull(executor, NativeStringDecoder.decrypt("H2Ely"));
        Preconditions3.checkNotNull(consumer, NativeStringDecoder.decrypt("H2Eln"));

        // The consumer is called through the executor, once per registration.
        executor.execute(() -> emitSnapshot(consumer));
    }

    public static final void emitSnapshot(SnapshotConsumer consumer) {
        Preconditions3.checkNotNull(consumer, NativeStringDecoder.decrypt("H2ElE"));
        consumer.accept(new Snapshot(ListFactory.newList()));
    }
}
