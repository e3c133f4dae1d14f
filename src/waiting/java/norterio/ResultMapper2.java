/*
 * Maps each result to a new child of source with key assigned locally to that result, so every
 * call gets its own child.
 */
package norterio;

public final class ResultMapper2 implements ResultMapper {
	public final Environment2 source;
	public final String key;

	public ResultMapper2(final Environment2 source, final String key) {
		this.source = source;
		this.key = key;
	}

	@Override
	public final Environment2 map(final EmptyResult emptyResult) {
		final Environment2 newChild = this.source.newChild();
		newChild.assignLocal(this.key, emptyResult);
		return newChild;
	}
}
