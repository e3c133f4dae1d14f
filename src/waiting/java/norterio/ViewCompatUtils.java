/*
 * Static view helpers built on InsetsApplier and platform services. For insets,
 * setOnApplyWindowInsetsListener takes a snapshot of the view's padding, installs a wrapper that
 * gives the listener a fresh copy of that snapshot on each call, and then has runWhenAttached
 * request an insets pass. focusAndShowIme requests focus and posts the IME call so it runs later
 * on the view's queue. applyImeVisibility prefers the insets controller and otherwise falls back
 * to InputMethodManager.
 */
package norterio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

public abstract class ViewCompatUtils {
	public static Integer getBackgroundColor(View view) {
		// Returns null when the background yields no color state list.
		ColorStateList colorStateList = DrawableHelper.getColorStateList(view.getBackground());
		if (colorStateList != null) {
			return Integer.valueOf(colorStateList.getDefaultColor());
		}
		return null;
	}

	public static InputMethodManager getInputMethodManager(View view) {
		return (InputMethodManager)
		PermissionChecker2.getSystemService(view.getContext(), InputMethodManager.class);
	}

	/**
	 * Codes 3, 5, 9, 14, 15 and 16 map to the listed modes; any other code, for example 7, returns
	 * defaultMode.
	 */
	public static PorterDuff.Mode toPorterDuffMode(int mode, PorterDuff.Mode defaultMode) {
		switch (mode) {
			case 3:
				return PorterDuff.Mode.SRC_OVER;
			case 5:
				return PorterDuff.Mode.SRC_IN;
			case 9:
				return PorterDuff.Mode.SRC_ATOP;
			case 14:
				return PorterDuff.Mode.MULTIPLY;
			case 15:
				return PorterDuff.Mode.SCREEN;
			case 16:
				return PorterDuff.Mode.ADD;
		}
		
		return defaultMode;
	}

	/**
	 * Despite its name, this adds up the elevation of each ancestor that is a View and stops at
	 * the first parent that is not; the view's own elevation is left out. Parents with elevations
	 * 2 and 4 give 6.
	 */
	public static float getAccumulatedTranslation(View view) {
		float offset = 0f;
		
		for (ViewParent viewParent = view.getParent(); 
			 viewParent instanceof View; 
			 viewParent = ((View) viewParent).getParent()) {
			offset += InsetsApplier.getElevation((View) viewParent);
		}

		return offset;
	}

	public static boolean isRtl(View view) {
		// Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
		return InsetsApplier.getLayoutDirection(view) == 1;
	}

	public static void setImeVisibility(View view, boolean makeVisible) {
		applyImeVisibility(view, makeVisible);
	}

	/**
	 * At a display density of 2.0, 16 dp converts to 32 px.
	 */
	public static float dpToPx(Context context, int dp) {
		return TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 
			dp, 
			context.getResources().getDisplayMetrics()
		);
	}

	public static void setOnApplyWindowInsetsListener(View targetView, final OnApplyWindowInsetsListener listener) {
		final Insets2 paddingInsets = new Insets2(
			InsetsApplier.getPaddingStart(targetView),
			targetView.getPaddingTop(),
			InsetsApplier.getPaddingEnd(targetView),
			targetView.getPaddingBottom()
		);
		
		InsetsApplier.setOnApplyWindowInsetsListener(targetView, new WindowInsetsListener() {
			@Override
			public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
				// Each call gets a new copy, so any change the listener makes to the public
				// padding fields never reaches later calls.
				return listener.onApplyWindowInsets(view, windowInsetsCompat, new Insets2(paddingInsets));
			}
		});
		runWhenAttached(targetView);
	}

	public static void runWhenAttached(View view) {
		// An attached view gets its insets requested at once; otherwise a one-time attach listener
		// requests them and removes itself, so later attaches add nothing.
		if (InsetsApplier.isAttachedToWindow(view)) {
			InsetsApplier.requestApplyInsets(view);
		} else {
			view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					v.removeOnAttachStateChangeListener(this);
					InsetsApplier.requestApplyInsets(v);
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
				}
			});
		}
	}

	public static void focusAndShowIme(final View view, final boolean postRunnable) {
		view.requestFocus();
		// The boolean is passed through as makeVisible, and posting defers the IME call until
		// after the focus request is handled.
		view.post(new Runnable() {
			public void run() {
				ViewCompatUtils.setImeVisibility(view, postRunnable);
			}
		});
	}

	public static void applyImeVisibility(View view, boolean makeVisible) {
		if (makeVisible) {
			WindowInsetsHelper windowInsetsHelper = InsetsApplier.getWindowInsetsController(view);
			if (windowInsetsHelper != null) {
				windowInsetsHelper.show(WindowInsetsCompat.Type.ime());
				return;
			}
		}
		
		// This line runs when makeVisible is false or when no insets controller is available; flag
		// 1 is InputMethodManager.SHOW_IMPLICIT.
		getInputMethodManager(view).showSoftInput(view, 1);
	}

	/**
	 * Receives the view, the dispatched insets and a copy of the padding captured when the
	 * listener was registered.
	 */
	public interface OnApplyWindowInsetsListener {
		WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, Insets2 insets);
	}

	/**
	 * Mutable box of four ints; the copy constructor duplicates all four so the copy can be
	 * changed without affecting the source.
	 */
	public static class Insets2 {
		public int left, top, right, bottom;

		public Insets2(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		public Insets2(Insets2 other) {
			this.left = other.left;
			this.top = other.top;
			this.right = other.right;
			this.bottom = other.bottom;
		}
	}
}
