/*
 * Holds the stream factory, listener and shutdown action produced by Builder.build. Callers set
 * client and server connection factories and a Config2 on the builder, then call build. build
 * checks those three settings in order and obtains the config's builder through dr4.m. It then
 * wraps the settings in a BuilderStreamFactory and a BuilderListener.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class TransportBinding {

    public final StreamFactory transport;
    public final Listener2 listener;
    public final Runnable onShutdown;

    public static Builder builder() {
        return new Builder(null);
    }


    public static class Builder {
        public Config2 config;
        public w02[] filters;
        /**
         * Unless assigned, filters is null, maxSize is 0 and enabled is true when build passes
         * them on.
         */
        public boolean enabled = true;
        public int maxSize;
        public ConnectionFactory clientFactory;
        public ConnectionFactory serverFactory;
        /**
         * Becomes the binding's onShutdown; it defaults to DefaultCompletionAction.INSTANCE.
         */
        public Runnable onComplete = DefaultCompletionAction.INSTANCE;

        public Builder(BuilderAccess access) {
        }

        /**
         * These static accessors let other classes read the builder's factory fields.
         */
        public static ConnectionFactory getClientFactory(Builder builder) {
            return builder.clientFactory;
        }

        public static ConnectionFactory getServerFactory(Builder builder) {
            return builder.serverFactory;
        }

        /** Validates the settings and creates the binding. */
        public TransportBinding build() {
            // Checks run in a fixed order (client factory, server factory, config), and build
            // fails on the first one that is false.
            dr4.b(clientFactory != null, NativeStringDecoder.decrypt("H2kEQ"));
            dr4.b(serverFactory != null, NativeStringDecoder.decrypt("H2kEV"));
            dr4.b(config != null, NativeStringDecoder.decrypt("H2kE8"));

            // The config's builder passes through dr4.m with a decoded message and is cast to
            // Config2.ConfigBuilder.
            Config2.ConfigBuilder builder =
                    (Config2.ConfigBuilder) dr4.m(
                            config.getBuilder(),
                            NativeStringDecoder.decrypt("H2kEJ"));
            // The factory receives this builder together with the config, filters, enabled flag
            // and maxSize values current at build time.
            StreamFactory factory = new BuilderStreamFactory(this, config, filters, enabled, maxSize);
            BuilderListener listener = new BuilderListener(this, builder);
            return new TransportBinding(factory, listener, onComplete, null);
        }

        public Builder setConfig(Config2 config) {
            this.config = config;
            return this;
        }

        /** Sets the client factory for this binding. */
        public Builder setClientFactory(ConnectionFactory clientFactory) {
            this.clientFactory = clientFactory;
            return this;
        }

        /** Sets the server factory for this binding. */
        public Builder setServerFactory(ConnectionFactory serverFactory) {
            this.serverFactory = serverFactory;
            return this;
        }

        /**
         * Sets the maximum size.
         *
         * @param size the size
         * @return the same instance
         */
        public Builder setMaxSize(int size) {
            this.maxSize = size;
            return this;
        }
    }

    public TransportBinding(StreamFactory transport, Listener2 listener, Runnable onShutdown, AbstractCoordinator accessMarker) {
        this.transport = transport;
        this.listener = listener;
        this.onShutdown = onShutdown;
    }
}
