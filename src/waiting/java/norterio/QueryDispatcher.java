package norterio;

/**
 * Builds a request from the stored settings for each event and hands it
 * to the result listener.
 */
public final class QueryDispatcher implements Sender {
	/**
	 * Error callback for sendDefault. Any failure passed here is dropped.
	 */
	public static void ignoreError(final Exception e) {
		// ignore
	}

	/**
	 * Creates a Query Dispatcher from the given settings.
	 *
	 * @param requestOptions The client added to every request
	 * @param uri            The name added to every request
	 * @param methodName     The header added to every request
	 * @param converter      The converter added to every request
	 * @param callback       The listener that receives the built requests
	 */
	public QueryDispatcher(final TransportRequest requestOptions,
						   final String uri,
						   final Header methodName,
						   final Converter converter,
						   final ResultListener callback) {
		this.client = requestOptions;
		this.name = uri;
		this.config = methodName;
		this.policy = converter;
		this.callback = callback;
	}

	public TransportRequest getClient() {
		return this.client;
	}

	@Override
	public void send(final PrioritizedEvent event, Callback8 callback) {
		// A fresh request per event. Everything but the event is the same on every call.
		final Request request = Request.builder()
				.withClient(this.client)
				.withSource(event)
				.withName(this.name)
				.withPolicy(this.policy)
				.withConfig(this.config)
				.build();

		// Nothing is sent here. The listener receives the request and reports through the given
		// callback.
		this.callback.dispatch(request, callback);
	}

	@Override
	public void sendDefault(final PrioritizedEvent event) {
		// Failures from this send are discarded.
		this.send(event, QueryDispatcher::ignoreError);
	}

	public final TransportRequest client;
	public final String name;
	public final Header config;
	public final Converter policy;
	public final ResultListener callback;
}
