/*
 * Builds and holds one store, client, resolver, reader, writer and repository, each made by a
 * static ContainerFactory method from the given factory, and exposes them through getters. Apart
 * from pending, the fields are final and are set once in the constructor.
 */
package norterio;

public final class DependencyContainer {
    public final Store store;
    public final Client client;
    public final Resolver resolver;
    public final ClusterManager reader;
    public final Writer writer;
    public final Builder2 repository;
    public RuleConfig pending;

    public final Store getStore() {
        return this.store;
    }

    public final Client getClient() {
        return this.client;
    }

    public final Resolver getResolver() {
        return this.resolver;
    }

    public final ClusterManager getReader() {
        return this.reader;
    }

    public final Writer getWriter() {
        return this.writer;
    }

    public final Builder2 getRepository() {
        return this.repository;
    }

    /**
     * The six parts are created in field order, and ContainerFactory.initialize runs on the
     * factory only after all of them exist; moving that call up would run it before the fields are
     * set.
     */
    public DependencyContainer(ContainerFactory factory, ContainerOptions options) {
        this.store = ContainerFactory.createStore(factory);
        this.client = ContainerFactory.createClient(factory);
        this.resolver = ContainerFactory.createResolver(factory);
        this.reader = ContainerFactory.createReader(factory);
        this.writer = ContainerFactory.createWriter(factory);
        this.repository = ContainerFactory.createRepository(factory);
        ContainerFactory.initialize(factory);
    }

    public final RuleConfig getPending() {
        return this.pending;
    }
}
