package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_scanner_barcode: the scanner's error, try again and close. */
public class ScanBarcodeErrorBinding extends LiveLayoutBinding {
    public final View btnScanErrorTryAgain;
    public final View btnScanErrorClose;

    private ScanBarcodeErrorViewModel viewModel;

    public ScanBarcodeErrorBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        btnScanErrorTryAgain = root.findViewById(R.id.btnScanErrorTryAgain);
        btnScanErrorClose = root.findViewById(R.id.btnScanErrorClose);
    }

    public void setViewModel(ScanBarcodeErrorViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public ScanBarcodeErrorViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        ScanBarcodeErrorViewModel vm = viewModel;
        btnScanErrorTryAgain.setOnClickListener(vm == null ? null : v -> vm.onTryAgainClick());
        btnScanErrorClose.setOnClickListener(vm == null ? null : v -> vm.onCloseClick());
    }

    public static ScanBarcodeErrorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_scanner_barcode, null, false);
    }
}
