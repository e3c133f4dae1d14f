package norterio;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Manager class responsible for managing a single instance of CameraThread
 * shared among multiple threads.
 */
public class CameraThreadManager {

	public static CameraThreadManager instance; // Singleton instance
	public int openCount = 0;
	public final Object lock = new Object(); // Lock object for synchronization
	public HandlerThread thread;
	public Handler handler;

	/**
	 * Get the singleton instance of CameraThreadManager.
	 *
	 * @return The singleton instance of CameraThreadManager.
	 */
	public static synchronized CameraThreadManager getInstance() {
		if (instance == null) {
			instance = new CameraThreadManager();
			return instance;
		}
		return instance;
	}

	/**
	 * Ensure that the camera thread is initialized and running.
	 */
	public final void ensureThread() {
		synchronized (lock) {
			// The thread is created lazily on the first post, and only while openCount is
			// positive. Posting before any acquire throws.
			if (handler == null) {
				if (openCount <= 0) {
					throw new IllegalStateException("CameraThread is not open");
				}
				// Start the camera thread.
				thread = new HandlerThread("CameraThread");
				thread.start();
				handler = new Handler(thread.getLooper());
			}
		}
	}

	/**
	 * Release the camera thread. If this is the last reference to the thread, stop it.
	 */
	public void release() {
		synchronized (lock) {
			openCount--;
			// The thread stops only when the count reaches exactly zero; the next acquireAndPost
			// starts a new one.
			if (openCount == 0) {
				stopThread();
			}
		}
	}

	/**
	 * Post the runnable to the camera thread.
	 */
	public void post(Runnable runnable) {
		synchronized (lock) {
			// ensureThread takes the same lock again; Java monitors are reentrant, so this does
			// not deadlock.
			ensureThread();
			handler.post(runnable);
		}
	}

	/**
	 * Increment the reference count and post the runnable to the camera thread. See [.release]
	 */
	public void acquireAndPost(Runnable runnable) {
		synchronized (lock) {
			// The count rises before posting, so ensureThread sees a positive count on the first
			// use.
			openCount++;
			post(runnable);
		}
	}

	/**
	 * Stop the camera thread.
	 */
	public final void stopThread() {
		synchronized (lock) {
			// quit drops messages not yet handled, so runnables still queued may never run.
			thread.quit(); // Terminate the camera thread.
			thread = null;
			handler = null;
		}
	}
}
