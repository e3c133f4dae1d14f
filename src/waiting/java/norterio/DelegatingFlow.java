/*
 * Passes work to an upstream provider and wraps each collector in a Collector so the upstream runs
 * it through that state machine. getData is forwarded unchanged.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class DelegatingFlow implements DataProvider {
    public final DataProvider upstream;

    public DelegatingFlow(DataProvider upstream) {
        Preconditions3.checkNotNullParameter(upstream, NativeStringDecoder.decrypt("H2L31"));
        this.upstream = upstream;
    }

    @Override
    public Object process(SuspendFunction collector, Continuation continuation) {
        // The wrapper gets a null completion. The copies it creates receive the real continuation
        // when invoked.
        return upstream.process(new Collector(collector, null), continuation);
    }

    @Override
    public DataHolder getData() {
        return upstream.getData();
    }
}
