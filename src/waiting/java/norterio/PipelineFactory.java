/*
 * Builds a PipelineInstance from stored components and the given options. It picks one of two
 * stream readers, both sharing a scheduler looked up by a default name.
 */
package norterio;

import android.content.Context;

public final class PipelineFactory extends ComponentFactory {
    public final PipelineComponents components;

    public PipelineFactory(PipelineComponents components) {
            this.components = components;
        }

    @Override
    public final Object create(Object options) {
        PipelineComponents outer = this.components;
        // The options argument must be an ExecutionOptions, or this cast throws
        // ClassCastException.
        ExecutionOptions settings = (ExecutionOptions) options;
        Context ctx = outer.getContext();
        Scheduler scheduler = ResultCache.lookupByName(PipelineDefaults.getDefault());
        StreamReader engine;
        // Fall back to the legacy reader when the service reader is unavailable and the version is too old.
        if (!ServiceStreamReader.isAvailable(ctx) && ServiceAvailability.getInstance().getVersionCode(ctx) < 204500000L) {
            engine = new LegacyStreamReader(ctx, settings, scheduler);
        } else {
            // Taken whenever the service reader is available, or when the reported version code is
            // at least 204500000.
            engine = new ServiceStreamReader(ctx, settings, scheduler);
        }
        return new PipelineInstance(this.components, settings, engine, scheduler);
    }
}
