/*
 * Shows a bill payment slip, built from the "params" response, in two panels. Each panel carries a
 * CODE_128 barcode with the formatted total and due date: one encodes the customer ID, the other a
 * longer bank payment reference. populateBill fills the texts and barcodes as soon as the view is
 * created, with both barcodes sized to the screen width less 80dp. A BarcodeLayoutListener holding
 * this fragment is registered for global layout on the first panel. saveBarcodeImages, visible
 * within the package, renders both panels to bitmaps and stores them.
 */
package th.co.zaltefen.aisfibre.view.payment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;

import java.text.DecimalFormat;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;
import th.co.zaltefen.aisfibre.model.Bill;
import th.co.zaltefen.aisfibre.model.BillItem;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;
import th.co.zaltefen.aisfibre.utils.BarCodeGenerator;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.views.AisTextView;

public class PaymentCounterServiceFragment extends BaseFragment {

    private static final String TAG = PaymentCounterServiceFragment.class.getName();
    private RelativeLayout counterServiceLayout;
    private ImageView barcodeImage;
    private AisTextView userCodeText;
    private AisTextView aisFibreNumberText;
    private AisTextView billPaymentText;
    private AisTextView billCycleText;
    private ImageView bankBarcodeImage;
    private AisTextView bankUserCodeText;
    private AisTextView bankAisFibreNumberText;
    private AisTextView bankBillPaymentText;
    private AisTextView bankBillCycleText;
    RelativeLayout aisLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fibre_fragment_payment_counter_service,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        barcodeImage = (ImageView)view.findViewById(R.id.fibre_iv_barcode);
        userCodeText = (AisTextView)view.findViewById(R.id.fibre_tv_code_user);
        aisFibreNumberText = (AisTextView)view.findViewById(R.id.fibre_tv_ais_fibre_number);
        billPaymentText= (AisTextView)view.findViewById(R.id.fibre_tv_bill_payment);
        billCycleText= (AisTextView)view.findViewById(R.id.fibre_tv_bill_cycle);
        aisLayout = (RelativeLayout) view.findViewById(R.id.fibre_layout_ais);

        bankBarcodeImage= (ImageView)view.findViewById(R.id.fibre_iv_barcode_bank);
        bankUserCodeText= (AisTextView)view.findViewById(R.id.fibre_tv_code_user_bank);
        bankAisFibreNumberText= (AisTextView)view.findViewById(R.id.fibre_tv_ais_fibre_number_bank);
        bankBillPaymentText= (AisTextView)view.findViewById(R.id.fibre_tv_bill_payment_bank);
        bankBillCycleText= (AisTextView)view.findViewById(R.id.fibre_tv_bill_cycle_bank);
        counterServiceLayout  = (RelativeLayout)view.findViewById(R.id.fibre_layout_counter_service);

        // The listener is registered before populateBill, and it is given this fragment.
        ViewTreeObserver viewTreeObserver = aisLayout.getViewTreeObserver();
        BarcodeLayoutListener barcodeLayoutListener = new BarcodeLayoutListener(this);

        viewTreeObserver.addOnGlobalLayoutListener(barcodeLayoutListener);

        populateBill();
    }

    /**
     * This renders aisLayout and counterServiceLayout to bitmaps and stores each under its own
     * name. Any exception is printed and swallowed, so a failed save leaves the screen unchanged.
     */
    final void saveBarcodeImages() {

        try {
            Bitmap aisShopImage =  Utils.loadBitmapFromView(aisLayout);
            Bitmap caunterServiceImage =  Utils.loadBitmapFromView(counterServiceLayout);

            Utils.insertImage(getActivity(), aisShopImage, "barcode_aisshop");
            Utils.insertImage(getActivity(), caunterServiceImage, "barcode_counterservice");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void populateBill() {
        // The response is read from the fragment arguments under "params", so this requires
        // arguments to have been set.
        ListPmMobileDetailsResponse response = (ListPmMobileDetailsResponse)getArguments().getSerializable("params");
        // The active ID is read before the null checks, so an active ID is required even when no
        // bill is shown.
        String customerId = Mobile.getActiveId(true).getIdNumber();
        // If any level is missing, the whole slip is skipped and the views keep their layout
        // defaults.
        if(response!=null && response.getBill() != null && response.getBill().getBillItems() != null) {
            // The due date comes from the item chosen by getCurrentBill, while the amount shown is
            // the account total from the Bill itself.
            BillItem bill = PaymentCustomerInfoFragment.getCurrentBill(response.getBill().getBillItems());
            Bill myBill = response.getBill();
            // For example, an account total of "1234.5" is shown as "1,234.50" in both panels.
            String billPaymentFormatted = new DecimalFormat("#,##0.00").format(Float.parseFloat(myBill.getPmAccountTotalBalanceMny()));
            billPaymentText.setText(billPaymentFormatted);
            bankBillPaymentText.setText(billPaymentFormatted);
            String paymentDueDate = Utils.displayDate(bill.getPmPaymentDueDat(),"yyyy-MM-dd");
            billCycleText.setText(paymentDueDate);
            bankBillCycleText.setText(paymentDueDate);
            userCodeText.setText(customerId);
            aisFibreNumberText.setText(customerId);
            bankAisFibreNumberText.setText(customerId);
            // Bill payment reference: biller id, account/customer number and amount without decimal point
            String bankCode = "";
            // IDs starting with "88" use the first biller ID and put the billing account number
            // before the customer ID; all other IDs use the second biller ID without it. For
            // example, an amount of "590.00" becomes "59000" at the end of the reference. The
            // substring call requires at least two characters.
            if(customerId.substring(0,2).equals("88")){
                bankCode = "YOUR_BILLER_ID_A" + " " + myBill.getPmBillingAccNum() + " " + customerId + " " + myBill.getPmAccountTotalBalanceMny().replaceAll("\\.","");
            }else{
                bankCode = "YOUR_BILLER_ID_B" + " " + customerId + " " + myBill.getPmAccountTotalBalanceMny().replaceAll("\\.","");
            }
            bankUserCodeText.setText(bankCode);

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // The 80dp margin is converted to pixels. For example, on a screen 1080 px wide at a
            // density of 3, the padding is 240, the width is 840, and each barcode is 840 by 420.
            int padding = Math.round(AISUtility.getInstance().getPixelFromDp(getActivity(), 80));
            int width = size.x - padding;

            generateBarcode(customerId, width);
            generateBankBarcode(bankCode, width);
        }


    }

    /**
     * The barcode is encoded at width by width/2, the ImageView is sized to the same box, and the
     * white border is cropped from the bitmap before it is shown. On any exception the trace is
     * printed and the image is left unset.
     */
    private void generateBarcode(String customerId, int width) {
        try {
            Bitmap bitmap = BarCodeGenerator.encodeAsBitmap(customerId, BarcodeFormat.CODE_128, width, width / 2);
            barcodeImage.getLayoutParams().width = width;
            barcodeImage.getLayoutParams().height = width / 2;

            Bitmap newBitmap = Utils.cropBorderFromBitmap(bitmap, Color.WHITE);
            barcodeImage.setImageBitmap(newBitmap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The steps are the same as in generateBarcode, but for the bank panel, and here the
     * customerId parameter carries the full bank reference string.
     */
    private void generateBankBarcode(String customerId, int width) {
        try {
            Bitmap bitmap = BarCodeGenerator.encodeAsBitmap(customerId, BarcodeFormat.CODE_128, width, width / 2);
            bankBarcodeImage.getLayoutParams().width = width;
            bankBarcodeImage.getLayoutParams().height = width / 2;

            Bitmap newBitmap = Utils.cropBorderFromBitmap(bitmap, Color.WHITE);
            bankBarcodeImage.setImageBitmap(newBitmap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
