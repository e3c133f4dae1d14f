package norterio;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * <p>Base for modules that register components with {@link Glide} and the {@link ComponentRegistry}.
 */
public abstract class RegistryModule {
	/**
	 * Registers components in the given {@link Glide} and {@link ComponentRegistry}. Does nothing by
	 * default.
	 *
	 * @param context  the application context
	 * @param glide    the glide instance
	 * @param registry the registry instance
	 */
	public void registerComponents(
			Context context,
			Glide glide,
			ComponentRegistry registry) {}
}
