/*
 * Adapts the CallbackStub move callback by forwarding each onMove call to the wrapped listener's
 * onCameraMove.
 */
package norterio;

public final class CameraMoveForwarder extends CallbackStub {

	public final MapView.CameraMoveListener listener;

	public CameraMoveForwarder(MapView map, MapView.CameraMoveListener listener) {

		this.listener = listener;
	}

	@Override
	public final void onMove() {

		listener.onCameraMove();
	}
}
