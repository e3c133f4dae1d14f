package norterio;

/** The SIM eKYC module's layouts, as its data binding mapper names them. */
public final class BrEkyc {
    public static final int dialog_fragment_alert_error = R.layout.dialog_fragment_alert_error;
    public static final int dialog_fragment_ekyc_error = R.layout.dialog_fragment_ekyc_error;
    public static final int dialog_fragment_serial_error = R.layout.dialog_fragment_serial_error;
    public static final int fragment_activate_sim = R.layout.fragment_activate_sim;
    public static final int fragment_check_number = R.layout.fragment_check_number;
    public static final int fragment_complete = R.layout.fragment_complete;
    public static final int fragment_dorepi = R.layout.fragment_dorepi;
    public static final int fragment_error_result_iot = R.layout.fragment_error_result_iot;
    public static final int fragment_manaul_code = R.layout.fragment_manaul_code;
    public static final int fragment_portal = R.layout.fragment_portal;
    public static final int fragment_register_sim = R.layout.fragment_register_sim;
    public static final int fragment_repi = R.layout.fragment_repi;
    public static final int fragment_request_ac = R.layout.fragment_request_ac;
    public static final int fragment_scan_code = R.layout.fragment_scan_code;
    public static final int fragment_scan_menu_pager = R.layout.fragment_scan_menu_pager;
    public static final int fragment_select_language = R.layout.fragment_select_language;

    private BrEkyc() {
    }
}
