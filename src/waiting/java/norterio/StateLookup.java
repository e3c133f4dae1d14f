package norterio;

public final class StateLookup implements EntryProvider2 {

	/**
	 * Delegates straight to the shared registry. No caching or validation happens here.
	 */
	@Override
	public final StateHolder getEntry(int componentCode) {
		return StateRegistry.shared.byCode(componentCode);
	}
}
