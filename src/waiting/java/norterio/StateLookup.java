/*
 * Resolves a StateHolder by integer code through the shared StateRegistry's byCode lookup.
 */
package norterio;

public final class StateLookup implements StateHolderProvider {

	@Override
	public final StateHolder getEntry(int componentCode) {
		return StateRegistry.shared.byCode(componentCode);
	}
}
