package norterio;

/** The IoT module's layouts, as its data binding mapper names them. */
public final class IotLayoutIds {
    public static final int FRAGMENT_IOT = R.layout.fragment_iot;
    public static final int FRAGMENT_IOT_CODE_MENU_PAGER = R.layout.fragment_iot_code_menu_pager;
    public static final int FRAGMENT_IOT_COMPLETE = R.layout.fragment_iot_complete;
    public static final int FRAGMENT_IOT_CONFIRMATION = R.layout.fragment_iot_confirmation;
    public static final int FRAGMENT_IOT_ERROR_RESULT = R.layout.fragment_iot_error_result;
    public static final int FRAGMENT_IOT_MANUAL_CODE = R.layout.fragment_iot_manual_code;
    public static final int FRAGMENT_IOT_PREPARE = R.layout.fragment_iot_prepare;
    public static final int FRAGMENT_IOT_SCAN_CODE = R.layout.fragment_iot_scan_code;
    public static final int FRAGMENT_IOT_SUMMARY = R.layout.fragment_iot_summary;

    private IotLayoutIds() {
    }
}
