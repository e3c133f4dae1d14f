/*
 * Runs one upload stream of a speed test on a background AsyncTask thread. doInBackground sends a
 * chunked multipart POST of up to 5,000,000 random bytes to the URL in its first argument. It
 * reports each write to the helper and records bytes sent, elapsed time and throughput samples,
 * which the helper reads through the protected getters. onPreExecute takes a partial wake lock;
 * onPostExecute releases it and calls onUploadFinished or onUploadFailed on the helper. The stream
 * is stopped by cancelling the task, and setNormalStopFlag, set before that, decides whether the
 * stop counts as success or as a user cancel.
 */
package th.co.zaltefen.aisfibre.speedtest;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpeedTestHttpHelperUploadTask extends AsyncTask<String, Integer, String> {
	private SpeedTestHttpHelper helper;

	private long uploadBytes;
	private boolean uploadActive;

	private String uploadErrors;

	/**
	 * Bytes sent at the moment a normal stop was seen; set only on that path.
	 */
	private long stoppedBytes;

	private long uploadStartTime;

	private long chunkStartTime;
	private long chunkEndTime;

	/**
	 * Milliseconds since uploadStartTime; starts at 1, not 0, until the first write updates it.
	 */
	private long uploadTimes;

	/**
	 * Throughput samples in bytes per millisecond; additions synchronize on the list itself
	 * because the getter hands the same list to other code.
	 */
	private final List<Float> uploadSamples;

	private int threadId;
	private int connectTimeout;
	private int readTimeout;
	private boolean normalStop;

	@SuppressWarnings("unused")
	private boolean uploadSucceeded;
	private Context context;
	
	private int chunkSize;
	private PowerManager.WakeLock wakeLock;

	protected boolean isUploadActive() {
		return uploadActive;
	}

	protected long getUploadTimes() {
		return uploadTimes;
	}

	protected long getUploadBytes() {
		return uploadBytes;
	}

	protected List<Float> getSampleDataPerThreadsUpload() {
		return uploadSamples;
	}

	protected String getUploadErrors() {
		return uploadErrors;
	}

	public SpeedTestHttpHelperUploadTask(int id, SpeedTestHttpHelper helper,
			int c, int r, Context context, int chunkSize) {
		this.context = context;
		this.helper = helper;
		threadId = id;
		connectTimeout = c;
		readTimeout = r;

		normalStop = false;

		uploadActive = true;
		uploadSucceeded = false;

		uploadBytes = 0;
		stoppedBytes = 0;
		uploadStartTime = 0;
		uploadTimes = 1;

		uploadErrors = null;

		uploadSamples = new ArrayList<Float>();
		
		this.chunkSize = chunkSize;
	}

	/**
	 * Only matters if set before cancel(): true ends the body normally and reports the bytes so
	 * far as a success, while false reports a user cancel with length -1.
	 */
	protected void setNormalStopFlag(boolean value) {
		normalStop = value;
	}

	@Override
	protected String doInBackground(String... arg0) {
		HttpURLConnection conn = null;
		DataOutputStream dos = null;

		int sent = 0;
		int read;
		int bufferSize;
		byte[] buffer;
		int maxBufferSize = 5000000;

		String filename = "uploadtest" + threadId + ".txt";
		helper.loggerPrint("Starting upload ThreadId: " + threadId + " ["
				+ arg0 + "]");
		try {
			URL url = new URL(arg0[0]);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);

			conn.setReadTimeout(readTimeout);
			conn.setConnectTimeout(connectTimeout);

			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("ENCTYPE", "multipart/form-data");
			conn.setRequestProperty("Content-Type",
					"multipart/form-data;" + "boundary="
							+ "*****");
			conn.setRequestProperty("uploaded_file", filename);

			// Chunked streaming sends the body without a known length, so bytes leave as they are
			// written instead of being buffered whole.
			conn.setChunkedStreamingMode(chunkSize);

			helper.setCurUploadTime(0);
			// Taken before getOutputStream, so connection setup time is included in uploadTimes
			// and in every sample.
			uploadStartTime = System.currentTimeMillis();
			helper.startProgressTimerForUpload();

			dos = new DataOutputStream(conn.getOutputStream());
			dos.writeBytes("--" + "*****"
					+ "\r\n");
			dos.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\";"
					+ "filename=\"" + filename + "\"" + "\r\n");
			dos.writeBytes("\r\n");

			// bytes still to be sent
			bufferSize = maxBufferSize;
			// Each write is at most chunkSize bytes; e.g. with chunkSize 16384 there are 305 full
			// writes, then a last write of 2880 bytes.
			read = Math.min(maxBufferSize, chunkSize);
			buffer = new byte[read];
			new Random().nextBytes(buffer);

			chunkStartTime = System.currentTimeMillis();
			int chunkNo = 0;
			while (bufferSize > 0) {

				// Cancellation is checked only between writes, so a write in progress finishes
				// first.
				if (isCancelled()) {
					if (normalStop) {
						stoppedBytes = sent;
						uploadActive = false;
					} else {
						// A user cancel closes the multipart body and returns null, which
						// onCancelled passes to onPostExecute.
						dos.writeBytes("\r\n");
						dos.writeBytes("--" + "*****"
								+ "--" + "\r\n");
						dos.flush();
						dos.close();
						return null;
					}

					break;
				}
				dos.write(buffer, 0, read);
				chunkEndTime = System.currentTimeMillis();
				helper.addSumBytesUpload(read);
				sent += read;

				bufferSize -= read;
				read = Math.min(bufferSize, chunkSize);
				new Random().nextBytes(buffer);

				uploadBytes = sent;
				uploadTimes = System.currentTimeMillis() - uploadStartTime; // elapsed
																			// upload
																			// time
				if (chunkEndTime - chunkStartTime > 1000)

					synchronized (uploadSamples) {
						// Added only when this write ended more than 1000 ms after the previous
						// write ended, since chunkStartTime moves to each write's end; e.g.
						// 2,000,000 bytes after 4000 ms gives a sample of 500.
						uploadSamples.add((float) sent
								/ (chunkEndTime - uploadStartTime));

					}
				chunkStartTime = chunkEndTime;
				chunkNo++;

			}
			dos.writeBytes("\r\n");
			dos.writeBytes("--" + "*****" + "--"
					+ "\r\n");
			dos.flush();
			dos.close();
			// Reading the response waits for the server's answer, so the final uploadTimes
			// includes it.
			conn.getResponseMessage();

			uploadTimes = System.currentTimeMillis() - uploadStartTime; // elapsed
																		// upload
																		// time
		} catch (Exception e) {
			helper.loggerPrint("Error during upload! ThreadId: " + threadId
					+ " Test failed. " + e.toString());
			helper.setUploadStatus("Error");
			uploadActive = false;

			uploadErrors = e.getMessage();

			// The non-null result sends onPostExecute to its failure branch, where uploadErrors
			// keeps the message set here.
			return e.toString();
		} finally {
			// Runs on every exit, including the early returns.
			uploadActive = false;

			if (conn != null) {
				conn.disconnect();
			}
		}

		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE); 
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName()); 
		wakeLock.acquire();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onCancelled(String result) {
		// Only on SDKs above GINGERBREAD do cancelled results reach onPostExecute, which also
		// releases the wake lock.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {

			onPostExecute(result);
		}
	}

	@Override
	protected void onPostExecute(String result) {
		wakeLock.release();
		
		// A normal stop also arrives cancelled, but with a null result it takes the success branch
		// below.
		if (isCancelled() && !normalStop) {
			helper.loggerPrint("Http upload cancelled by user: " + result);

			helper.onUploadFinished(threadId, -1L, result);
		} else {
			if (result != null) {
				helper.loggerPrint("Http upload failed: " + result);
				uploadActive = false;

				if (uploadErrors == null) {
					uploadErrors = result;
				}

				helper.onUploadFailed(threadId, result);
			} else {
				Long length = uploadBytes;
				helper.onUploadFinished(threadId, length, null);

				helper.loggerPrint("Http Upload Ok. ThreadId: " + threadId
						+ " Length: " + length);
				uploadBytes = length;
				uploadTimes = (System.currentTimeMillis() - uploadStartTime); // elapsed
																				// upload
																				// time
				uploadSucceeded = true;
			}
		}
	}

}
