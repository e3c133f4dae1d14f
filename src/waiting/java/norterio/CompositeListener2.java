/*
 * Fans each dispatched Encoder out to the listeners in insertion order. Construction adds one
 * DefaultEncoderListener only when the config is enabled; otherwise the list stays empty and
 * dispatch does nothing.
 */
package norterio;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener2 implements EncoderListener {

	public final List

			listeners =
			new ArrayList();

	public CompositeListener2(Context context, ListenerConfig config) {

		if (config.isEnabled()) {

			listeners.add(
					new DefaultEncoderListener(context, config));
		}
	}

	@Override
	public final void dispatch(Encoder encoder) {

		for (EncoderListener listener : (List<EncoderListener>) listeners) {

			listener.dispatch(encoder);
		}
	}
}
