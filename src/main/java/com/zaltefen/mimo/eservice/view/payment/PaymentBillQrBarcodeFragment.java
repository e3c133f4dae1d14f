/*
 * Shows a bill's mobile number, today's date, the amount due and one image that joins a barcode
 * and a QR code, both encoding a payment code built from the QrBarcodeParams passed in. Image work
 * is a chain of callbacks: the barcode is written to a file, its callback starts the QR code, the
 * QR callback combines both into a cached file, and that file is shown. The three file paths and
 * the payment code are kept in fields and saved with instance state, so a recreated fragment can
 * reuse the files. Saving asks for storage permission, then hands the combined file to
 * QrBarcodeExporter, whose callback runs a media scan and shows a toast.
 */
package com.zaltefen.mimo.eservice.view.payment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.assent.AssentCallback;
import com.afollestad.assent.PermissionResultSet;
import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.BitmapUtility;
import com.zaltefen.mimo.eservice.util.FileUtils;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.Utility;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.library.BQrCode;
import com.cylatra.library.BarBQ;

import java.io.File;

import org.parceler.Parcels;

public class PaymentBillQrBarcodeFragment extends AISFragment implements View.OnClickListener, BQrCode.Callback, QrBarcodeExporter.Callback, OnBarcode.Callback {
    
    private static final String TAG = PaymentBillQrBarcodeFragment.class.getSimpleName();
    /**
     * Arguments and saved state share this key, so restoreArgument and restoreInstanceState read
     * the parameters the same way.
     */
    private static final String KEY_QR_BARCODE_PARAMS = "key_qr_barcode_params";
    private static final String KEY_PAYMENT_QR_CODE_PATH = "key_payment_qr_code_path";
    private static final String KEY_PAYMENT_BARCODE_PATH = "key_payment_barcode_path";
    private static final String KEY_PAYMENT_COMBINE_BARCODE_PATH = "key_payment_combine_qr_barcode_path";
    private static final String KEY_PAYMENT_CODE = "key_payment_code";
    /**
     * Asset path handed to the exporter, which loads it with Typeface.createFromAsset for the
     * header and footer text.
     */
    private static final String EXPORT_FONT_PATH = "fonts/DBHelvethaicaAISX_65Med.ttf";
    
    private TextView tvMobileNumber;
    private TextView tvOutstandingDate;
    private TextView tvTotalAmount;
    private ImageView ivQrBarcode;
    private Button btnBack;
    private Button btnSave;
    
    /**
     * Set in onCreate from arguments or saved state; initDefaultView reads it, so it must be
     * non-null before onViewCreated.
     */
    protected QrBarcodeParams qrBarcodeParams;
    
    public String paymentCode;
    /**
     * Filled by the generation callbacks and by generateCombineQrBarcodeBitmap; restoreView uses
     * which of them are non-null to decide how much work to redo.
     */
    public String paymentQrCodePath;
    public String paymentBarcodePath;
    public String paymentCombineQrBarcodePath;
    
    /**
     * The host activity, cast in onCreate; it owns the title bar, the term-and-condition bar, the
     * content view and the loading and alert dialogs.
     */
    private OnActivityListener activityListener;
    
    /**
     * Parameters travel wrapped by Parcels so the plain QrBarcodeParams class can be put in a
     * Bundle.
     */
    public static PaymentBillQrBarcodeFragment newInstance(QrBarcodeParams qrBarcodeParams) {
        PaymentBillQrBarcodeFragment fragment = new PaymentBillQrBarcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_QR_BARCODE_PARAMS, Parcels.wrap(qrBarcodeParams));
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NLog.i(TAG, "Created");
        super.onCreate(savedInstanceState);
        AISBusProvider.getBusProvider().register(this);
        // Throws ClassCastException if the host activity does not implement OnActivityListener.
        activityListener = ((OnActivityListener) getActivity());
        
        // A fresh start reads the arguments, while a recreation takes the saved state, which also
        // carries the generated file paths.
        if (savedInstanceState == null) {
            restoreArgument();
        }
        else {
            restoreInstanceState(savedInstanceState);
        }
    }
    
    public void restoreArgument() {
        qrBarcodeParams = Parcels.unwrap(getArguments().getParcelable(KEY_QR_BARCODE_PARAMS));
    }
    
    public void restoreInstanceState(Bundle savedInstanceState) {
        qrBarcodeParams = Parcels.unwrap(savedInstanceState.getParcelable(KEY_QR_BARCODE_PARAMS));
        paymentQrCodePath = savedInstanceState.getString(KEY_PAYMENT_QR_CODE_PATH);
        paymentBarcodePath = savedInstanceState.getString(KEY_PAYMENT_BARCODE_PATH);
        paymentCombineQrBarcodePath = savedInstanceState.getString(KEY_PAYMENT_COMBINE_BARCODE_PATH);
        paymentCode = savedInstanceState.getString(KEY_PAYMENT_CODE);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_QR_BARCODE_PARAMS, Parcels.wrap(qrBarcodeParams));
        outState.putString(KEY_PAYMENT_QR_CODE_PATH, paymentQrCodePath);
        outState.putString(KEY_PAYMENT_BARCODE_PATH, paymentBarcodePath);
        outState.putString(KEY_PAYMENT_COMBINE_BARCODE_PATH, paymentCombineQrBarcodePath);
        outState.putString(KEY_PAYMENT_CODE, paymentCode);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A failed unregister is only printed, so onDestroy always finishes.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        }
        catch (IllegalArgumentException er) {
            er.printStackTrace();
        }
    }
    
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_payment_bill_qr_barcode, container, false);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Initial View
        tvMobileNumber = (TextView) view.findViewById(R.id.eservice_tv_payment_bill_qr_barcode_mobile_number);
        tvOutstandingDate = (TextView) view.findViewById(R.id.eservice_tv_payment_bill_qr_barcode_outstanding_date);
        tvTotalAmount = (TextView) view.findViewById(R.id.eservice_tv_payment_bill_qr_barcode_total_amount);
        ivQrBarcode = (ImageView) view.findViewById(R.id.eservice_iv_payment_bill_qr_barcode);
        btnBack = (Button) view.findViewById(R.id.eservice_btn_payment_bill_qr_barcode_back);
        btnSave = (Button) view.findViewById(R.id.eservice_btn_payment_bill_qr_barcode_save);
        
        initDefaultView();
        
        if (savedInstanceState == null) {
            initView();
        }
        else {
            restoreView();
        }
    }
    
    /**
     * Runs on every view creation and fills the header from qrBarcodeParams, so qrBarcodeParams
     * must already be restored; the content stays hidden behind a loading indicator until
     * setQrBarcodeBitmap runs.
     */
    private void initDefaultView() {
        activityListener.setTitle(R.string.eservice_payment_bill_qr_barcode_title);
        activityListener.setTitleIconResource(0);
        activityListener.setTermConditionMessage(R.string.eservice_payment_bill_qr_barcode_term_condition);
        activityListener.setTermConditionTitle(R.string.eservice_payment_bill_qr_barcode_term_condition_title);
        activityListener.showTermConditionBar();
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        
        // Set Value from params
        tvMobileNumber.setText(qrBarcodeParams.getMobileNumber());
        // Today's date as dd/MM/yyyy is passed through convertYearAD2BE with "/" and the current
        // language, and the result is shown as the outstanding date.
        tvOutstandingDate.setText(Utility.getInstance().convertYearAD2BE(Utility.getInstance().getCurrentDateTime("dd/MM/yyyy"),
                "/",
                AISLanguage.getInstance().getCurrentLanguage()));
        tvTotalAmount.setText(qrBarcodeParams.getAmount());
        
        // Set Listener
        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        
        // Rebuilt from the parameters each time rather than trusting the saved value; the barcode
        // and QR steps both encode this string.
        paymentCode = createPaymentCode(qrBarcodeParams);
        
        // The paths are still null on a fresh start or when a saved state held no files, so
        // generation starts here.
        if (paymentQrCodePath == null || paymentBarcodePath == null) {
            generatePaymentQrBarcode();
        }
    }
    
    private void initView() {
        // Generate Bitmap
        generatePaymentQrBarcode();
    }
    
    /**
     * Three cases: with a combined file it is shown at once; with both part files only the
     * combining is redone; otherwise the whole chain reruns.
     */
    private void restoreView() {
        if (paymentCombineQrBarcodePath != null) {
            setQrBarcodeBitmap();
        }
        else if (paymentQrCodePath != null && paymentBarcodePath != null) {
            generateCombineQrBarcodeBitmap(paymentBarcodePath, paymentQrCodePath);
            setQrBarcodeBitmap();
        }
        else {
            generatePaymentQrBarcode();
        }
    }
    
    //region: QR Code
    
    public void generatePaymentQrBarcode() {
        generateBarcode();
    }
    
    /**
     * First step of the chain; the result comes back in onBarcodeGenerated, which starts the QR
     * step, so the two codes are produced one after the other.
     */
    private void generateBarcode() {
        OnBarcode.generate(paymentCode, this);
    }
    
    @Override
    public void onBarcodeGenerated(String filePath) {
        // Stored before the QR step because onQRCodeGenerated passes both paths to the combining
        // method.
        paymentBarcodePath = filePath;
        generateQrCode();
    }
    
    private void generateQrCode() {
        // The QR code is requested at 462 px, and its file path comes back in onQRCodeGenerated.
        BarBQ.newQrCodeFrom(paymentCode)
                .size(462)
                .generate(this);
    }
    
    @Override
    public void onQRCodeGenerated(String filePath) {
        paymentQrCodePath = filePath;
        // Both part files now exist, so they are combined and the result is shown.
        generateCombineQrBarcodeBitmap(paymentBarcodePath, paymentQrCodePath);
        setQrBarcodeBitmap();
    }
    
    /**
     * The parameters shadow the fields with the same names, and the result goes to
     * paymentCombineQrBarcodePath, which stays as it was when a part fails to decode.
     */
    public void generateCombineQrBarcodeBitmap(String paymentBarcodePath, String paymentQrCodePath) {
        Bitmap barcodeBitmap = BitmapFactory.decodeFile(paymentBarcodePath);
        Bitmap qrCodeBitmap = BitmapFactory.decodeFile(paymentQrCodePath);
        // A part that could not be drawn or saved comes with no file, and leaves no combined image.
        if (barcodeBitmap == null || qrCodeBitmap == null) {
            return;
        }
        // The barcode is the first bitmap given to combineBitmap and the QR code the second, and
        // the joined image gets a border of 5.
        Bitmap combineBitmap = BitmapUtility.addBitmapBorder(BitmapUtility.combineBitmap(barcodeBitmap, qrCodeBitmap), 5);
        
        // After the file is written, all three bitmaps are recycled, because the display and the
        // exporter decode the image again from this file.
        paymentCombineQrBarcodePath = FileUtils.saveBitmapToCacheStorage(combineBitmap);
        barcodeBitmap.recycle();
        qrCodeBitmap.recycle();
        combineBitmap.recycle();
    }
    
    public void setQrBarcodeBitmap() {
        // The combined file is decoded with bounds of 700 by 1000, then the content view is shown
        // and the loading dialog dismissed.
        ivQrBarcode.setImageBitmap(BitmapUtility.decodeBitmapFromFilePath(paymentCombineQrBarcodePath, 700, 1000));
        activityListener.showContentView();
        activityListener.dismissDialog();
    }
    
    //endregion
    
    //region: QR/Barcode Code
    
    public String createPaymentCode(QrBarcodeParams qrBarcodeParams) {
        // Lines joined by "\n": "|" + tax number + "00", billing account, mobile number, amount in
        // hundredths; e.g. tax 123, account 45, mobile 0811, amount "1,234.56" gives
        // "|12300\n45\n0811\n123456".
        String qrBarcodeCode = "";
        String separator = "\n";
        qrBarcodeCode += "|" + qrBarcodeParams.getTaxNumber() + "00" + separator
                + qrBarcodeParams.getBillingAccountNumber() + separator
                + qrBarcodeParams.getMobileNumber() + separator
                + getQrBarcodePaymentAmount(qrBarcodeParams.getAmount());
        
        return qrBarcodeCode;
    }
    
    // Amount in satang; rounded so float error does not drop a unit
    private String getQrBarcodePaymentAmount(String amount) {
        // "1,234.56" loses its comma, parses to about 1234.56, times 100 is about 123456.0 and
        // rounds to 123456; a null or non-numeric amount throws.
        return "" + Math.round(Float.parseFloat(amount.replace(",", "")) * 100.0F);
    }
    
    //endregion
    
    //region: Event Listener
    
    @Override
    public void onClick(View v) {
        // Only the back and save buttons have this listener, and any other id is ignored.
        int id = v.getId();
        if (id == R.id.eservice_btn_payment_bill_qr_barcode_back) {
            getActivity().onBackPressed();
        }
        else if (id == R.id.eservice_btn_payment_bill_qr_barcode_save) {
            exportQrBarcodeToStorage();
        }
    }
    
    /**
     * The loading indicator shows while the permission request is open; the permission callback
     * dismisses it.
     */
    private void exportQrBarcodeToStorage() {
        activityListener.showLoadingProgress();
        requestWriteExternalStoragePermission();
    }
    
    /**
     * The result comes back asynchronously; export runs only when every requested permission is
     * granted.
     */
    private void requestWriteExternalStoragePermission() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new AssentCallback() {
            @Override
            public void onPermissionResult(PermissionResultSet permissionResultSet) {
                activityListener.dismissDialog();
                if (permissionResultSet.allPermissionsGranted()) {
                    exportQrBarcode();
                }
                else showPermissionDeniedMessage();
            }
        });
    }
    
    /**
     * The combined cached file is the source image; the exporter adds a header and footer and
     * calls onExportFinished on the main thread.
     */
    private void exportQrBarcode() {
        QrBarcodeExporter.export(getActivity(), qrBarcodeParams, EXPORT_FONT_PATH, paymentCombineQrBarcodePath, this);
    }
    
    /**
     * The alert is posted 500 ms after the permission callback has dismissed the loading dialog.
     */
    private void showPermissionDeniedMessage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activityListener.showAlertDialog(R.string.eservice_payment_bill_write_external_storage_permission_warning);
            }
        }, 500);
    }
    
    /**
     * The path is the saved JPEG returned by the exporter's background task.
     */
    @Override
    public void onExportFinished(String path) {
        updateMediaScanner(path);
        activityListener.dismissDialog();
        Toast.makeText(getActivity(), R.string.eservice_payment_bill_qr_barcode_success, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Broadcasts a scan request for the file URI so the saved image is picked up by the media
     * scanner.
     */
    public void updateMediaScanner(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(path));
        intent.setData(contentUri);
        getActivity().sendBroadcast(intent);
    }
    
//endregion
}
