package norterio;

/**
 * A builder started from the default instance of {@link Field10}.
 */
public final class DefaultScope extends MessageBuilder2 implements ConfigView {

	/**
	 * The marker is ignored; every builder starts from the default instance.
	 */
	public DefaultScope(AccessMarker marker) {
		super(Field10.defaultInstance());
	}
}
