/*
 * Immutable value holding a Config and a maximum count, both read from a ConfigHolderBuilder
 * through its static accessors, while minCount and enabled are always null. Two holders are equal
 * when their config and maxCount match under ObjectsUtil.equal. hashCode feeds the same two fields
 * plus two nulls into ObjectsUtil.hash, which keeps it consistent with equals.
 */
package norterio;

public final class ConfigHolder {
	public final Config config;
	public final Integer maxCount;
	public final Integer minCount;
	public final Boolean enabled;
	
	public ConfigHolder(ConfigHolderBuilder builder, BuilderToken token) {
		config = ConfigHolderBuilder.configOf(builder);
		maxCount = ConfigHolderBuilder.maxCountOf(builder);
		minCount = null;
		enabled = null;
	}
	
	public Config getConfig() {
		return this.config;
	}
	
	public Integer getMaxCount() {
		return this.maxCount;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		else if(!(o instanceof ConfigHolder)) {
			return false;
		}
		ConfigHolder configHolder = (ConfigHolder)o;
		return ObjectsUtil.equal(this.config, configHolder.config) && ObjectsUtil.equal(this.maxCount, configHolder.maxCount) &&
			ObjectsUtil.equal(null, null) && ObjectsUtil.equal(null, null);
	}

	@Override
	public final int hashCode() {
		return ObjectsUtil.hash(this.config, this.maxCount, null, null);
	}
}
