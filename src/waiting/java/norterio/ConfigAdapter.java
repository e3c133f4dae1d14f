/*
 * Message builder seeded with the ProtoStringMessage default instance.
 */
package norterio;

public final class ConfigAdapter
		extends MessageBuilder2
		implements ConfigView
{
	public ConfigAdapter(ConstructorMarker extraInfo) {
		super(ProtoStringMessage.getDefaultInstance());
	}
}
