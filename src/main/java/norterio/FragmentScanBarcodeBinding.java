package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** The binding of layout/fragment_scan_barcode: the camera view, its frame, back and gallery. */
public class FragmentScanBarcodeBinding extends LiveLayoutBinding {
    public final DecoratedBarcodeView barcodeScanner;
    public final View scanFrame;
    public final View btnScanBack;
    public final View btnScanGallery;

    private ScanBarcodeViewModel viewModel;

    public FragmentScanBarcodeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        barcodeScanner = root.findViewById(R.id.barcodeScanner);
        scanFrame = root.findViewById(R.id.scanFrame);
        btnScanBack = root.findViewById(R.id.btnScanBack);
        btnScanGallery = root.findViewById(R.id.btnScanGallery);
    }

    public void setViewModel(ScanBarcodeViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public ScanBarcodeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        ScanBarcodeViewModel vm = viewModel;
        btnScanBack.setOnClickListener(vm == null ? null : v -> vm.onBackClick());
        btnScanGallery.setOnClickListener(vm == null ? null : v -> vm.onGalleryClick());
    }

    public static FragmentScanBarcodeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_scan_barcode, null, false);
    }

    public static FragmentScanBarcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_scan_barcode, root, attachToRoot);
    }
}
