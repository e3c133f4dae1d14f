package th.co.zaltefen.aisfibre.view.payment;

import android.view.ViewTreeObserver;

/**
 * Once the barcode panels are laid out, saves them as images, a single time.
 */
class BarcodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PaymentCounterServiceFragment fragment;

    BarcodeLayoutListener(PaymentCounterServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.aisLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.saveBarcodeImages();
    }
}
