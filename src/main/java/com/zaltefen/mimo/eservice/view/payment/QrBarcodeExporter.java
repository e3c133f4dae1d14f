/*
 * Builds a shareable payment image in the background by placing a drawn header above the combined
 * barcode and QR file and a drawn footer below it, then saves it as a JPEG. export starts an
 * AsyncTask whose doInBackground composes and saves the image and whose onPostExecute passes the
 * saved path to the callback. The header shows localized labels with the mobile number, today's
 * date and the formatted amount, each value aligned right, while the footer centres two
 * description lines. Both strips are 800 px wide and use the same font asset and colour.
 */
package com.zaltefen.mimo.eservice.view.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import androidx.core.content.ContextCompat;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.BitmapUtility;
import com.zaltefen.mimo.eservice.util.FileUtils;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.util.Utility;
import com.cylatra.lib.allforone.util.AISLanguage;

import java.io.File;

public class QrBarcodeExporter {
    
    /**
     * Receives the saved file path on the main thread once the background save ends.
     */
    public interface Callback {
        
        void onExportFinished(String path);
    }
    
    /**
     * Returns at once; the work runs on the AsyncTask executor, and the callback fires from
     * onPostExecute.
     */
    public static void export(Context context, QrBarcodeParams qrBarcodeParams, String fontPath, String targetFilePath,
                              Callback callback) {
        new QrBarcodeExportTask(context, qrBarcodeParams, fontPath, targetFilePath, callback).execute();
    }
    
    /**
     * Keeps the context and callback until the task ends, and reads the QR and barcode file only
     * in the background.
     */
    private static class QrBarcodeExportTask extends AsyncTask<Void, Void, String> {
        
        private Callback callback;
        private Context context;
        private QrBarcodeParams qrBarcodeParams;
        private String targetFilePath;
        private String fontPath;
        
        public QrBarcodeExportTask(Context context, QrBarcodeParams qrBarcodeParams, String fontPath, String targetFilePath, Callback callback) {
            this.context = context;
            this.callback = callback;
            this.qrBarcodeParams = qrBarcodeParams;
            this.fontPath = fontPath;
            this.targetFilePath = targetFilePath;
        }
        
        @Override
        protected String doInBackground(Void... params) {
            
            // The full image is composed in memory before any file is created.
            Bitmap exportBitmap = addHeaderFooterBitmap();
            File aisPictureDirectory = FileUtils.getAisPictureDirectory();
            // The name uses a 24-hour "HH" and millisecond resolution, giving
            // "Payment_dd-MM-yyyy_HH-mm-ss-SSS.jpg".
            String dateTime = Utility.getInstance().getCurrentDateTime("dd-MM-yyyy_HH-mm-ss-SSS");
            // Files go in the picture directory returned by FileUtils.getAisPictureDirectory.
            File paymentImageFile = new File(aisPictureDirectory.getAbsolutePath() + "/" + "Payment" + "_" + dateTime + ".jpg");
            // The returned path, rather than the planned one, is what reaches the callback.
            String path = FileUtils.saveBitmapToStorage(exportBitmap, paymentImageFile.getAbsolutePath());
            return path;
        }
        
        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            // A null callback just drops the result.
            if (callback != null) callback.onExportFinished(path);
        }
        
        /**
         * Stacks three bitmaps top to bottom by calling combineBitmap twice: header with the code
         * image first, then that result with the footer.
         */
        private Bitmap addHeaderFooterBitmap() {
            Bitmap paymentHeaderBitmap = createHeaderBitmap(qrBarcodeParams);
            Bitmap qrBarcodeBitmap = BitmapFactory.decodeFile(targetFilePath);
            Bitmap paymentFooterBitmap = createFooterBitmap();
            Bitmap combineBitmapAtHeader = BitmapUtility.combineBitmap(paymentHeaderBitmap, qrBarcodeBitmap);
            Bitmap combineBitmapAtFooter = BitmapUtility.combineBitmap(combineBitmapAtHeader, paymentFooterBitmap);
            
            return combineBitmapAtFooter;
        }
        
        private Bitmap createHeaderBitmap(QrBarcodeParams qrBarcodeParams) {
            
            // Setting Default value
            int width = 800;
            // A 400 px tall strip: the title baseline at y 120 and three label rows at 220, 290
            // and 360, 70 px apart.
            int height = 400;
            float leftRightPadding = 40.0F;
            float headerTextSize = 40.0F;
            // 1.2 times 40 gives 48, used only for the total amount so it stands out.
            float footerTextSize = headerTextSize * 1.2F;
            
            // Loaded again on each call, so the header and footer each create their own Typeface.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            
            // Set Bitmap Background
            Bitmap combineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The bitmap starts transparent and only the text is drawn onto it.
            Canvas canvas = new Canvas(combineBitmap);
            
            Paint headerTextPaint = new Paint();
            headerTextPaint.setTextSize(headerTextSize);
            headerTextPaint.setColor(ContextCompat.getColor(context, R.color.ais_text_dark_brown));
            headerTextPaint.setTypeface(typeface);
            
            Paint footerTextPaint = new Paint();
            footerTextPaint.setTextSize(footerTextSize);
            footerTextPaint.setColor(ContextCompat.getColor(context, R.color.ais_text_dark_brown));
            footerTextPaint.setTypeface(typeface);
            
            String headerText = context.getString(R.string.eservice_payment_bill_qr_barcode_header);
            String mobileNumberText = context.getString(R.string.eservice_payment_bill_qr_barcode_mobile_number);
            String outstandingDateText = context.getString(R.string.eservice_payment_bill_qr_barcode_outstanding_date);
            String totalOutstandingBalanceText = context.getString(R.string.eservice_payment_bill_qr_barcode_total_outstanding_balance);
            String mobileNumberValue = qrBarcodeParams.getMobileNumber();
            String outstandingDateValue = Utility.getInstance().convertYearAD2BE(Utility.getInstance().getCurrentDateTime("dd/MM/yyyy"),
                    "/",
                    AISLanguage.getInstance().getCurrentLanguage());
            String totalOutstandingBalanceValue = NumberUtil.getInstance().format(qrBarcodeParams.getAmount()) + " "
                    + context.getString(R.string.eservice_payment_bill_qr_barcode_baht);
            
            // Draw Text
            canvas.drawText(headerText, (width - headerTextPaint.measureText(headerText)) / 2, 120, headerTextPaint);
            // Labels start at the 40 px left padding, and the matching values on the same
            // baselines end 40 px from the right edge.
            canvas.drawText(mobileNumberText, leftRightPadding, 220, headerTextPaint);
            canvas.drawText(outstandingDateText, leftRightPadding, 290, headerTextPaint);
            canvas.drawText(totalOutstandingBalanceText, leftRightPadding, 360, headerTextPaint);
            
            // With a value 200 px wide, x is 800 − (200 + 40) = 560, so the text ends at 760.
            canvas.drawText(mobileNumberValue, getAlignRight(mobileNumberValue, headerTextPaint, width, leftRightPadding), 220, headerTextPaint);
            canvas.drawText(outstandingDateValue, getAlignRight(outstandingDateValue, headerTextPaint, width, leftRightPadding), 290, headerTextPaint);
            // The footer paint measures this value, so its larger size is right-aligned correctly.
            canvas.drawText(totalOutstandingBalanceValue, getAlignRight(totalOutstandingBalanceValue, footerTextPaint, width, leftRightPadding), 360, footerTextPaint);
            
            return combineBitmap;
        }
        
        /**
         * A 220 px strip with two lines, each centred with x = (800 − text width) / 2, at
         * baselines 50 and 110.
         */
        private Bitmap createFooterBitmap() {
            
            // Setting Default value
            int width = 800;
            int height = 220;
            float detailTextSize = 40.0F;
            
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            
            // Set Bitmap Background
            Bitmap combineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combineBitmap);
            
            Paint detailTextPaint = new Paint();
            detailTextPaint.setTextSize(detailTextSize);
            detailTextPaint.setColor(ContextCompat.getColor(context, R.color.ais_text_dark_brown));
            detailTextPaint.setTypeface(typeface);
            
            String detailText1 = context.getString(R.string.eservice_payment_bill_create_qr_barcode_description_1);
            String detailText2 = context.getString(R.string.eservice_payment_bill_create_qr_barcode_description_2);
            
            // Draw Text
            canvas.drawText(detailText1, (width - detailTextPaint.measureText(detailText1)) / 2, 50, detailTextPaint);
            // A line wider than 800 px gets a negative x and is clipped on both sides.
            canvas.drawText(detailText2, (width - detailTextPaint.measureText(detailText2)) / 2, 110, detailTextPaint);
            
            return combineBitmap;
        }
        
        /**
         * Returns the x at which text drawn with this paint ends leftRightPadding before the right
         * edge of the container.
         */
        private float getAlignRight(String targetText, Paint textPaint, float containerWidth, float leftRightPadding) {
            
            return containerWidth - (textPaint.measureText(targetText) + leftRightPadding);
        }
    }
}
