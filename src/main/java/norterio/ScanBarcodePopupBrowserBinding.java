package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_browser_scanner_barcode: the scanned link, open and close. */
public class ScanBarcodePopupBrowserBinding extends LiveLayoutBinding {
    public final TextView textViewGoToPageDescription;
    public final View btnPopupBrowserOpen;
    public final View btnPopupBrowserClose;

    private ScanBarcodePopupBrowserViewModel viewModel;

    public ScanBarcodePopupBrowserBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        textViewGoToPageDescription = root.findViewById(R.id.textViewGoToPageDescription);
        btnPopupBrowserOpen = root.findViewById(R.id.btnPopupBrowserOpen);
        btnPopupBrowserClose = root.findViewById(R.id.btnPopupBrowserClose);
    }

    public void setViewModel(ScanBarcodePopupBrowserViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public ScanBarcodePopupBrowserViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        ScanBarcodePopupBrowserViewModel vm = viewModel;
        btnPopupBrowserOpen.setOnClickListener(vm == null ? null : v -> vm.onOpenClick());
        btnPopupBrowserClose.setOnClickListener(vm == null ? null : v -> vm.onCloseClick());
    }

    public static ScanBarcodePopupBrowserBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_browser_scanner_barcode, null, false);
    }
}
