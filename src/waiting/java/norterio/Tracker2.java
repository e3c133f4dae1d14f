/*
 * Sends events through a Transport and creates sessions, with one process-wide component set up by
 * init. init must run before getInstance, which throws IllegalStateException until then. send
 * resolves a destination from the request's target and config key, then builds a ConfigSnapshot
 * stamped with values from the two ProviderResults. The transport context is passed to the
 * transport unchanged.
 */
package norterio;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class Tracker2 implements Tracker {
    public static volatile TrackerComponent component;
    public final ProviderResult mainExecutor;
    public final ProviderResult backgroundExecutor;
    public final Transport requestSender;
    public final Component eventSink;

    /**
     * A session that provides its own permission set gets an unmodifiable view of it. Any other
     * session gets a singleton holding one fixed Header.
     */
    public static Set getPermissions(ComponentInfo session) {
        if (session instanceof PermissionComponentInfo) {
            return Collections.unmodifiableSet(((PermissionComponentInfo) session).getPermissions());
        }
        return Collections.singleton(Header.of(app.strings.NativeStringDecoder.decrypt("H2ahH")));
    }

    public Tracker2(ProviderResult mainExecutor, ProviderResult backgroundExecutor, Transport eventSender, Component dispatchProvider, Initializer persistence) {
        this.mainExecutor = mainExecutor;
        this.backgroundExecutor = backgroundExecutor;
        requestSender = eventSender;
        eventSink = dispatchProvider;
        // Starting persistence happens in the constructor, so every instance starts it as soon as
        // it is built.
        persistence.start();
    }

    @Override
    public void send(EventRequest eventBuilder, Callback8 transportContext) {
        requestSender.send(eventBuilder.getTarget().resolve(eventBuilder.getConfig().getKey()), buildRequest(eventBuilder), transportContext);
    }

    /**
     * Each call reads mainExecutor for the timestamp and backgroundExecutor for the duration, and
     * takes the name, the envelope and the version code from the request.
     */
    public final ConfigSnapshot buildRequest(EventRequest eventBuilder) {
        return ConfigSnapshot.builder()
                .setTimestamp(mainExecutor.get())
                .setDurationMillis(backgroundExecutor.get())
                .setName(eventBuilder.getName())
                .setSource(new Envelope(eventBuilder.getHeader(), eventBuilder.getPayload()))
                .setVersionCode(eventBuilder.getConfig().getVersionCode())
                .build();
    }

    public Component getComponent() {
        return eventSink;
    }

    /**
     * Combines the permissions from getPermissions with a TransportRequest built from the
     * session's name and extras, and passes this tracker as the sender.
     */
    public Session createSession(ComponentInfo session) {
        return new SessionImpl(
                getPermissions(session),
                TransportRequest.builder()
                        .name(session.getName())
                        .extras(session.getExtras())
                        .build(),
                this);
    }

    /**
     * Uses double-checked locking on the volatile field, so only the first call builds the
     * component; later calls ignore their context.
     */
    public static void init(Context applicationContext) {
        if (component == null) {
            synchronized (Tracker2.class) {
                if (component == null) {
                    component = TrackerComponentBuilder.builder()
                            .context(applicationContext)
                            .build();
                }
            }
        }
    }

    public static Tracker2 getInstance() {
        if (component != null) {
            return component.getComponent();
        }
        throw new IllegalStateException(app.strings.NativeStringDecoder.decrypt("H2ahX"));
    }
}
