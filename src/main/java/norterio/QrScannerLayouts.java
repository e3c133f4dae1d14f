package norterio;

/** The QR scanner module's layouts, as its data binding mapper names them. */
public final class QrScannerLayouts {
    public static final int activity_scan_barcode = R.layout.activity_scan_barcode;
    public static final int dialog_browser_scanner_barcode = R.layout.dialog_browser_scanner_barcode;
    public static final int dialog_fragment_scanner_barcode = R.layout.dialog_fragment_scanner_barcode;
    public static final int fragment_scan_barcode = R.layout.fragment_scan_barcode;

    private QrScannerLayouts() {
    }
}
