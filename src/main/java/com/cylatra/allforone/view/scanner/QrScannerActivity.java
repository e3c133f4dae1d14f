/*
 * Scans QR codes with the camera and opens any scanned text that AISUtility accepts as a URL in
 * AisWebViewActivity, then closes itself. onCreate inflates the layout, binds the toolbar and
 * container, and adds a ZXingScannerView to the container. Each onStart checks the camera
 * permission and starts the camera, and each onStop stops it. Decoded results arrive in
 * handleResult: text that is not a URL shows an alert, and dismissing it resumes the preview. A
 * refused permission shows a toast and finishes.
 */
package com.cylatra.allforone.view.scanner;

import android.Manifest;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.assent.AssentCallback;
import com.afollestad.assent.PermissionResultSet;
import com.google.zxing.Result;
import com.cylatra.allforone.R;
import com.cylatra.allforone.view.webview.AisWebViewActivity;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrScannerActivity extends AISActivity implements ZXingScannerView.ResultHandler, View.OnClickListener {

    // Views - Toolbar
    private Toolbar toolbar;
    private TextView tvToolbarTitle;
    private Button btnToolbarBack;

    // Widget Views
    private FrameLayout layoutQrScanner;

    // Member
    private ZXingScannerView zxQrScanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aisapp_activity_qr_scanner);
        // bindView must run before setupView, because setupView uses the toolbar and container
        // fields that bindView assigns.
        bindView();
        setupView();
    }

    public void bindView() {
        // View - Toolbar
        this.toolbar = (Toolbar) findViewById(R.id.tb_title);
        this.tvToolbarTitle = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        this.btnToolbarBack = (Button) toolbar.findViewById(R.id.btn_toolbar_back);
        // Views - Widget
        this.layoutQrScanner = (FrameLayout) findViewById(R.id.aisapp_layout_qr_scanner);
    }

    public void setupView() {
        // Toolbar - Setup
        setSupportActionBar(toolbar);
        this.tvToolbarTitle.setText(getString(R.string.aisapp_menu_scan));
        this.btnToolbarBack.setOnClickListener(this);
        // Widget - QR Scanner
        this.zxQrScanner = new ZXingScannerView(this);
        // The scanner is created in onCreate, so it already exists when onStart starts the camera
        // and onStop stops it.
        this.layoutQrScanner.addView(zxQrScanner);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the permission is checked again each time the screen returns
        // from the background.
        request();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopCamera();
    }

    private void startCamera() {
        this.zxQrScanner.setResultHandler(this); // Register ourselves as a handler for scan results.
        this.zxQrScanner.startCamera();
    }

    private void stopCamera() {
        this.zxQrScanner.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        String url = rawResult.getText();
        // Only text accepted by isUrl is opened, and the scanner finishes right after starting the
        // web view, so going back from the web view skips this screen.
        if (AISUtility.getInstance().isUrl(url)) {
            openWebView(url);
            finish();
        } else {
            showQrCodeNotUrl();
        }
    }

    /**
     * If permission is already granted, the camera starts at once; otherwise it starts only from
     * the callback, and only when every requested permission was granted.
     */
    public void request() {
        if (!isPermissionGranted(Manifest.permission.CAMERA)) {
            requestPermission(Manifest.permission.CAMERA, new AssentCallback() {
                @Override
                public void onPermissionResult(PermissionResultSet permissionResultSet) {
                    if (permissionResultSet.allPermissionsGranted()) {
                        startCamera();
                    } else {
                        showCameraPermissionDenied();
                    }
                }
            });
        } else {
            startCamera();
        }
    }

    @Override
    public void onClick(View view) {
        if(view == this.btnToolbarBack) {
            onBackPressed();
        }
    }

    // Logic
    public void openWebView(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(AisWebViewActivity.KEY_URL, url);
        openActivity(AisWebViewActivity.class, bundle);
    }

    public void showQrCodeNotUrl() {
        showAlertDialog(R.string.aisapp_qr_barcode_scanner_invalid, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int requestCode) {
                // Dismissing the alert resumes the camera preview with this activity as the
                // handler again, so another code can be scanned.
                zxQrScanner.resumeCameraPreview(QrScannerActivity.this);
            }
        });
    }

    public void showCameraPermissionDenied() {
        Toast.makeText(this, R.string.aisapp_camera_permission_warning, Toast.LENGTH_SHORT).show();
        // The screen closes here because scanning cannot work without the camera.
        finish();
    }

}
