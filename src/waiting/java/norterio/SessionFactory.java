/*
 * Builds one Session per ExecutionOptions from three collaborators that all sessions share. The
 * pipeline factory makes a pipeline for the options and the resolver maps the options' executor. A
 * ResultCache is looked up by the platform name, and the same policy goes to every session.
 */
package norterio;

public final class SessionFactory {
    public final PipelineFactory factory;
    public final Resolver resolver;
    public final Policy policy;

    public SessionFactory(PipelineFactory factory, Resolver resolver, Policy policy) {
        this.factory = factory;
        this.resolver = resolver;
        this.policy = policy;
    }

    public final Session create(ExecutionOptions options) {
        Pipeline pipeline = (Pipeline) factory.createPipeline(options);
        Session session = new Session(options, pipeline,
                resolver.resolve(options.getExecutor()),
                ResultCache.lookupByName(Platform.getName()),
                policy);
        return session;
    }
}
