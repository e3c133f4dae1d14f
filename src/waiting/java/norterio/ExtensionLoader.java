/*
 * On invoke, supplies a LayoutBackend built from the window extensions' WindowLayoutComponent. It
 * returns null when the class loader or the component is missing, or when any step throws.
 * WindowLayoutRepository.Companion passes INSTANCE to FlowFactory.create and reads the result
 * through getExtension.
 */
package norterio;

import android.util.Log;

import androidx.window.extensions.layout.WindowLayoutComponent;

import app.strings.NativeStringDecoder;

public final class ExtensionLoader extends BaseLambda implements AttachCallback {
	public static final ExtensionLoader INSTANCE;

	static {
		INSTANCE = new ExtensionLoader();
	}

	public ExtensionLoader() {
		super(0);
	}

	@Override
	public final LayoutBackend invoke() {
		Object backend = null;
		try {
			// getClassLoader may return null, and in that case no provider is built and null is
			// returned.
			final ClassLoader classLoader = WindowLayoutRepository.class.getClassLoader();
			LayoutComponentProvider obj;
			if (classLoader != null) {
				obj = new LayoutComponentProvider(classLoader, new ListenerProxyFactory(classLoader));
			} else {
				obj = null;
			}
			if (obj != null) {
				final WindowLayoutComponent component = obj.getLayoutComponent();
				if (component != null) {
					final ExtensionLayoutBackend.Factory factory = ExtensionLayoutBackend.FACTORY;
					g13.e(classLoader, "loader");
					backend = factory.create(component, new ListenerProxyFactory(classLoader));
				}
			}
		} catch (final Throwable t) {
			// window extensions are unavailable on this device
			if (WindowLayoutRepository.Companion.isDebug()) {
				// Catching Throwable also covers Errors such as NoClassDefFoundError. backend
				// stays null, and the log is written only when isDebug is true.
				Log.d(WindowLayoutRepository.Companion.getTag(), NativeStringDecoder.decrypt("H2L2m"));
			}
		}
		return (LayoutBackend) backend;
	}
}
