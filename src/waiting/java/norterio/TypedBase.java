/*
 * Base class whose getType returns the fixed code 9 unless a subclass overrides it.
 */
package norterio;

public abstract class TypedBase extends BaseType {
	@Override
	public int getType() {
		return 9;
	}
}
