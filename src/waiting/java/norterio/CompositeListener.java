package norterio;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Composite listener that forwards to one or more delegate listeners. */
public final class CompositeListener implements Listener {

	public final List<Listener> listeners;

	/**
	 * Creates a listener.
	 *
	 * @param context The context.
	 * @param options The listener options.
	 */
	public CompositeListener(Context context, ListenerOptions options) {
		// Holds at most one delegate: a ContextListener, added only when options are enabled.
		// Otherwise events go nowhere.
		this.listeners = new ArrayList<Listener>();
		if (options.isEnabled()) {
			listeners.add(new ContextListener(context, options));
		}
	}

	@Override
	public final void onEvent(Event event) {
		for (Listener listener : listeners) {
			listener.onEvent(event);
		}
	}
}
