/*
 * Adapter giving ViewEventListener empty onStart and onCancel methods, so subclasses override only
 * the ones they use.
 */
package norterio;

import android.view.View;

public abstract class SimpleViewListener implements ViewEventListener {

	@Override
	public void onStart(View view) {

	}

	@Override
	public void onCancel(View view) {

	}
}
