/*
 * Declares the source of window layout info for an Activity. Its Companion builds repositories on
 * the window extensions backend when one exists, and otherwise on the sidecar one, each wrapped by
 * a replaceable decorator.
 */
package norterio;

import android.app.Activity;
import android.content.Context;

import app.strings.NativeStringDecoder;

public interface WindowLayoutRepository {
	Companion COMPANION = Companion.INSTANCE;

	DataHolder windowLayoutInfo(Activity activity);

	public final class Companion {
		/**
		 * DEBUG is a compile-time false, so logging guarded by isDebug stays off.
		 */
		public static final boolean DEBUG = false;
		public static final Companion INSTANCE;
		public static final String TAG;
		/**
		 * factory is mutable, so assigning another RepositoryDecorator changes how every later
		 * createRepository result is wrapped.
		 */
		public static RepositoryDecorator factory;
		public static final FlowSink extensionLazy;

		static {
			INSTANCE = new Companion();
			TAG = ClassReferences.get(WindowLayoutRepository.class).getSimpleName();
			// extensionLazy is created from ExtensionLoader.INSTANCE, and getExtension reads its
			// value.
			extensionLazy = FlowFactory.create(ExtensionLoader.INSTANCE);
			Companion.factory = DefaultRepositoryDecorator.INSTANCE;
		}

		public static final boolean isDebug() {
			return DEBUG;
		}

		public static final String getTag() {
			return TAG;
		}

		public final LayoutBackend getExtension() {
			return (LayoutBackend) extensionLazy.getValue();
		}

		public final WindowLayoutRepository createRepository(final Context context) {
			g13.f(context, NativeStringDecoder.decrypt("H2amL"));
			LayoutBackend backend;
			// A null extension backend falls back to the sidecar adapter built from the context.
			if ((backend = this.getExtension()) == null) {
				backend = androidx.window.layout.adapter.sidecar.b.c.a(context);
			}
			return Companion.factory.decorate(new DefaultWindowLayoutRepository(WindowMetricsSource.DEFAULT, backend));
		}
	}
}
