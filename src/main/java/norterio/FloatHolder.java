package norterio;

/**
 * The type Float holder.
 *
 * <p>A wrapper class to hold a primitive float value.
 */
public final class FloatHolder {

	/**
	 * Public and mutable, so callers may read or write it directly without the accessors.
	 */
	public float value = 0.0f;

	/**
	 * Gets value.
	 *
	 * @return the value
	 */
	public float getValue() {
		return value;
	}

	/**
	 * Sets value.
	 *
	 * @param value the value
	 */
	public void setValue(float value) {
		this.value = value;
	}
}
