/*
 * Fluent builder that stores a level and builds a SimpleLevelConfig from it and the fixed
 * ConfigMode.DEFAULT settings.
 */
package norterio;

public final class Builder3 {

	public final ConfigMode settings = ConfigMode.DEFAULT;

	public int level;

	public final Builder3 setLevel(int level) {

		this.level = level;
		return this;
	}

	public final LevelConfig build() {

		return new SimpleLevelConfig(level, settings);
	}
}
