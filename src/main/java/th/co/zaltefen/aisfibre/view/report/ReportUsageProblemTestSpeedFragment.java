/*
 * Runs a network speed test inside the report screen and hands the result back to the screen that
 * opened it. A tap on the start button goes through a storage permission check and a Wi-Fi check,
 * then through startTest and beginPingTest. From there the Ping helper and the callback objects
 * given this fragment drive the later stages. startDownloadTest and startUploadTest feed
 * SpeedTestHttpHelper, which reports back through the SpeedTestHttpHelperListener methods here;
 * these update the gauge, texts and progress bar, often through runOnUiThread and small task
 * objects. testState, the single timer and the saved ping, download and upload values tie the
 * stages together.
 */
package th.co.zaltefen.aisfibre.view.report;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.Timer;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;
import th.co.zaltefen.aisfibre.events.SpeedTestAccepted;
import th.co.zaltefen.aisfibre.speedtest.DefaultSettings;
import th.co.zaltefen.aisfibre.speedtest.GaugeViewSpeedTest;
import th.co.zaltefen.aisfibre.speedtest.Ping;
import th.co.zaltefen.aisfibre.speedtest.SpeedTestConfig;
import th.co.zaltefen.aisfibre.speedtest.SpeedTestHttpHelper;
import th.co.zaltefen.aisfibre.speedtest.SpeedTestHttpHelperListener;
import th.co.zaltefen.aisfibre.utils.HttpEventType;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;

public class ReportUsageProblemTestSpeedFragment extends BaseFragment implements View.OnClickListener, SpeedTestHttpHelperListener {

    /**
     * STOPPED while idle; onDetach reads it to pick which transfer to stop, and isTestingStopped
     * reports it.
     */
    TestState testState = TestState.STOPPED;
    FibreActivityListener listener;
    Activity activity;
    GaugeViewSpeedTest gaugeView;
    TextView pingText;
    TextView downloadText;
    TextView uploadText;
    private ProgressBar progressBar;
    private Button startButton;
    private Button okButton;
    private TextView descText;
    /**
     * Rates of the run in progress; finishTest copies them into the saved fields only when a run
     * completes.
     */
    private float currentDownload;
    private float currentUpload;
    /**
     * Values of the last completed run, posted by the OK button; a later failed run leaves them as
     * they are.
     */
    private int savedPing;
    private float savedDownload;
    private float savedUpload;
    /**
     * At most one Timer is live; each new schedule cancels the old one first, because a cancelled
     * java.util.Timer rejects new tasks.
     */
    private Timer timer;
    private DefaultSettings settings;

    private SpeedTestHttpHelper speedTestHelper;
    private String downloadFilePath;
    private int uploadThreads;
    private int downloadThreads;
    int currentPing;
    private int uploadFileSize;
    /**
     * Set once a run has completed, and reset in onAttach; finishTest uses it to decide between
     * restoring old numbers and showing dashes.
     */
    private boolean hasSavedResult;

    public ReportUsageProblemTestSpeedFragment() {
        //Empty Constructor
    }

    public static ReportUsageProblemTestSpeedFragment newInstance() {
        return new ReportUsageProblemTestSpeedFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Throws ClassCastException if the host activity does not implement FibreActivityListener.
        listener = (FibreActivityListener) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hasSavedResult = false;
        // The helper gets this fragment as its listener, so every download and upload callback
        // lands in the methods below.
        speedTestHelper = new SpeedTestHttpHelper(this, false, null);
        settings = SpeedTestConfig.DEFAULT_SETTINGS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fibre_fragment_report_usage_problem_test_speed, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gaugeView = (GaugeViewSpeedTest) view.findViewById(R.id.gaugeViewSpeedTest);
        pingText = (TextView) view.findViewById(R.id.textViewPing);
        downloadText = (TextView) view.findViewById(R.id.textviewDL);
        uploadText = (TextView) view.findViewById(R.id.textviewUL);
        progressBar = (ProgressBar) view.findViewById(R.id.speedTestProgressBar);
        descText = (TextView) view.findViewById(R.id.speedTestDesc);
        startButton = (Button) view.findViewById(R.id.buttonStartTest);
        okButton = (Button) view.findViewById(R.id.buttonTestOk);
        bindClickListeners();
    }

    private void bindClickListeners() {
        startButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only an active download or upload is stopped; during the ping stages or when STOPPED
        // nothing is called.
        if (testState == TestState.DOWNLOAD_TESTING)
            speedTestHelper.stopDownloadTest(true);
        else if (testState == TestState.UPLOAD_TESTING)
            speedTestHelper.stopUploadTest(true);
    }

    @Override
    public void onDestroy() {
        // Gauge drawing is stopped before the fragment is torn down.
        gaugeView.stopSurfaceUpdate();
        super.onDestroy();
    }

    public boolean isTestingStopped() {
        return (testState == TestState.STOPPED);
    }

    public void startTest() {
        // Both buttons stay disabled until finishTest, so a run can't be restarted or accepted
        // halfway through.
        startButton.setEnabled(false);
        okButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        descText.setVisibility(View.VISIBLE);
        beginPingTest();
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            checkPermissionThenTest();
        } else if (v == okButton) {
            // Posts the saved values, not the current ones, then removes this fragment from the
            // back stack.
            EventBus.getDefault().post(new SpeedTestAccepted(savedPing, savedDownload, savedUpload));
            getFragmentManager().popBackStack();
        }
    }

    private void checkPermissionThenTest() {
        // The test needs WRITE_EXTERNAL_STORAGE; when it is missing the request result goes to
        // StoragePermissionCallback, which holds this fragment.
        if (!isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", new StoragePermissionCallback(this));
        } else {
            checkWifiThenStart();
        }
    }

    final void checkWifiThenStart() {
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a Wi-Fi connection counts; on any other network an alert is shown and no test
        // starts.
        if (!connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected())
            listener.showAlertMessage(R.string.speed_test_alert_check_wifi);
        else
            startTest();
    }

    final void showWritePermissionWarning() {
        Toast.makeText(getActivity(), th.co.zaltefen.aisfibre.R.string.fibre_write_file_permission_warning, Toast.LENGTH_SHORT).show();
    }

    /**
     * First stage: all three readings are reset to dashes, and the small-file download reports to
     * PingDownloadCallback.
     */
    private void beginPingTest() {
        pingText.setText("-");
        downloadText.setText("-");
        uploadText.setText("-");
        testState = TestState.PING_TESTING;
        progressBar.setProgress(0);
        descText.setText(getString(R.string.speed_test_testing_prepare));
        Ping ping = new Ping(progressBar, new PingDownloadCallback(this));
        ping.downloadSmallFile();
    }

    /**
     * Second ping stage, reporting to PingCallback; the progress bar is reset to 0 again.
     */
    final void runPingTest() {
        testState = TestState.PING_TESTING;
        progressBar.setProgress(0);
        descText.setText(getString(R.string.speed_test_testing_ping));
        Ping ping = new Ping(progressBar, new PingCallback(this));
        ping.ping();
    }

    /**
     * Chooses threads and files from the Wi-Fi state at download time: with Wi-Fi it uses 4 upload
     * and 4 download threads and the large file, without it 0 threads and the small file.
     */
    private void prepareTestFiles() {
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifiOn = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        uploadThreads = 0;
        downloadThreads = 0;
        downloadFilePath = settings.getSpeedTestFileSmall();
        if (isWifiOn) {
            uploadThreads = 4;
            downloadThreads = 4;
            downloadFilePath = settings.getSpeedTestFileLarge();
            // 200 * 1024 = 204800 bytes; without Wi-Fi uploadFileSize keeps its previous value, 0
            // on a fresh fragment.
            uploadFileSize = 200 * 1024;
        }
    }

    final void startDownloadTest() {
        testState = TestState.DOWNLOAD_TESTING;
        progressBar.setMax(100);
        progressBar.setProgress(0);
        gaugeView.setSurfaceActive(true);
        descText.setText(R.string.speed_test_testing_download);
        prepareTestFiles();
        // The download URL is the settings base URL with the chosen file path appended.
        speedTestHelper.download(activity, settings.getSpeedTestUrlBase() + downloadFilePath, false, downloadThreads);
    }

    void updateProgress(int value) {
        progressBar.setProgress(value);
    }

    /**
     * Called with true after a completed upload and with other values elsewhere; true saves the
     * current numbers, false keeps or clears the display.
     */
    void finishTest(boolean showOkButton) {
        startButton.setEnabled(true);
        okButton.setEnabled(true);
        gaugeView.setSurfaceActive(false);
        testState = TestState.STOPPED;
        // Moves the pointer back to zero whatever the outcome.
        gaugeView.rotatePointerToSpd(0F, 1F);
        progressBar.setVisibility(View.GONE);
        // First completed run: true with no saved result shows OK and sets the flag. Later
        // failure: false with a saved result writes the saved numbers back. Failure with none
        // saved: dashes.
        if (hasSavedResult) {
            if (showOkButton) {
                savedPing = currentPing;
                savedDownload = currentDownload;
                savedUpload = currentUpload;
            } else {
                pingText.setText(String.format("%d", savedPing));
                downloadText.setText(String.format("%.2f", savedDownload));
                uploadText.setText(String.format("%.2f", savedUpload));
            }
        } else {
            if (showOkButton) {
                okButton.setVisibility(View.VISIBLE);
                savedPing = currentPing;
                savedDownload = currentDownload;
                savedUpload = currentUpload;
                hasSavedResult = true;
            } else {
                descText.setVisibility(View.INVISIBLE);
                pingText.setText("-");
                downloadText.setText("-");
                uploadText.setText("-");
            }

        }
        // Stops any periodic progress task still running.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    final void startUploadTest() {
        testState = TestState.UPLOAD_TESTING;
        progressBar.setProgress(0);
        // Uploads go to norterio.ApiConfig's base URL plus upload.php, not to the settings base
        // URL used for downloads.
        speedTestHelper.upload(activity, norterio.ApiConfig.getBaseUrl() + "upload.php", true, uploadThreads, uploadFileSize);
        descText.setText(R.string.speed_test_testing_upload);
        gaugeView.setSurfaceActive(true);
    }

    @Override
    public void onDownloadFinished(float rate) {
        descText.setText(R.string.speed_test_testing_download_complete);
        String data = String.format("%.2f", rate);
        // Stored before the timer reset so finishTest can later copy it.
        currentDownload = rate;
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        downloadText.setText(data + " Mbps");
        gaugeView.rotatePointerToSpd(0F, 0.85F);
        timer = new Timer();
        // DownloadDoneTask runs 2000 ms later, which leaves the completed download reading on
        // screen before the next step.
        timer.schedule(new DownloadDoneTask(this), 2000L);
    }

    @Override
    public void onDownloadFailed(String reason) {
        // Failure and cancel callbacks are moved onto the UI thread before they touch views.
        activity.runOnUiThread(new DownloadFailedTask(this));
    }

    @Override
    public void onDownloadCanceled() {
        activity.runOnUiThread(new DownloadCanceledTask(this));
    }

    @Override
    public void onUploadFinished(float rate) {
        descText.setText(R.string.speed_test_testing_completed);
        String data = String.format("%.2f", rate);
        currentUpload = rate;
        uploadText.setText(data + " Mbps");
        // State is set to STOPPED here, and finishTest(true) then saves the ping, download and
        // upload values of this run.
        testState = TestState.STOPPED;
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        gaugeView.rotatePointerToSpd(0F, 0.85F);
        startButton.setText(R.string.test_speed_again);
        finishTest(true);
    }

    @Override
    public void onUploadFailed(String reason) {
        activity.runOnUiThread(new UploadFailedTask(this));
    }

    @Override
    public void onUploadCanceled() {
        activity.runOnUiThread(new UploadCanceledTask(this));
    }

    @Override
    public void loggerPrint(String str, Object... args) {
    }

    @Override
    public void loggerPrintHttpEvent(HttpEventType httpEventType, boolean fromServer, int httpCode, int contentLength, int byteSent, float pastTime, String spfProtocol) {
    }

    @Override
    public void onDownloadSpeedChange(float speed) {
        // Each speed sample is wrapped in a task and applied on the UI thread.
        activity.runOnUiThread(new DownloadSpeedUpdateTask(this, speed));
    }

    @Override
    public void onDownloadSpeedProgressStart() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        // No delay and a 150 ms period, so the progress task runs about six to seven times a
        // second until the timer is cancelled.
        timer.schedule(new DownloadProgressTask(this), 0, 150);
    }

    @Override
    public void onUploadSpeedChange(float speed) {
        activity.runOnUiThread(new UploadSpeedUpdateTask(this, speed));
    }

    @Override
    public void onUploadSpeedProgressStart() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        timer.schedule(new UploadProgressTask(this), 0, 150);
    }
}
