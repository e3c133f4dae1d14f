package norterio;

/** The My IDs module's layouts, as its data binding mapper names them. */
public final class MyIdsLayoutIds {
    public static final int ACTIVITY_MY_IDS = R.layout.activity_my_ids;
    public static final int DIALOG_FRAGMENT_MY_IDS_CONFIRM_CANCEL = R.layout.dialog_fragment_my_ids_confirm_cancel;
    public static final int DIALOG_FRAGMENT_MY_IDS_EXCEED_LIMIT = R.layout.dialog_fragment_my_ids_exceed_limit;
    public static final int DIALOG_FRAGMENT_MY_IDS_FORGOT_PIN = R.layout.dialog_fragment_my_ids_forgot_pin;
    public static final int DIALOG_FRAGMENT_MY_IDS_HAS_SET_UP_PIN = R.layout.dialog_fragment_my_ids_has_set_up_pin;
    public static final int DIALOG_FRAGMENT_MY_IDS_INCORRECT_EXCEED_LIMIT_V2 = R.layout.dialog_fragment_my_ids_incorrect_exceed_limit_v2;
    public static final int DIALOG_FRAGMENT_MY_IDS_NO_ENROLLMENT = R.layout.dialog_fragment_my_ids_no_enrollment;
    public static final int DIALOG_FRAGMENT_MY_IDS_NO_SET_UP_PIN = R.layout.dialog_fragment_my_ids_no_set_up_pin;
    public static final int DIALOG_FRAGMENT_MY_IDS_TERM_CONDITION = R.layout.dialog_fragment_my_ids_term_condition;
    public static final int FRAGMENT_MY_IDS_ACCOUNT = R.layout.fragment_my_ids_account;
    public static final int FRAGMENT_MY_IDS_CONFIRM_SET_PIN = R.layout.fragment_my_ids_confirm_set_pin;
    public static final int FRAGMENT_MY_IDS_FACE_RECOGNITION_RESULT = R.layout.fragment_my_ids_facce_recognition_result;
    public static final int FRAGMENT_MY_IDS_FACE_RECOGNITION_PREPARE = R.layout.fragment_my_ids_face_recognition_prepare;
    public static final int FRAGMENT_MY_IDS_LANDING_PAGE = R.layout.fragment_my_ids_landing_page;
    public static final int FRAGMENT_MY_IDS_OTP_CONFIRM = R.layout.fragment_my_ids_otp_confirm;
    public static final int FRAGMENT_MY_IDS_OTP_REQUEST = R.layout.fragment_my_ids_otp_request;
    public static final int FRAGMENT_MY_IDS_PIN_CONFIRM = R.layout.fragment_my_ids_pin_confirm;
    public static final int FRAGMENT_MY_IDS_SERVICE_NOT_FOUND = R.layout.fragment_my_ids_service_not_found;
    public static final int FRAGMENT_MY_IDS_SET_PIN = R.layout.fragment_my_ids_set_pin;
    public static final int FRAGMENT_MY_IDS_TERM_CONDITIONS = R.layout.fragment_my_ids_term_conditions;
    public static final int LAYOUT_MY_ID_ACCOUNT_ACTIVE_ITEM = R.layout.layout_my_id_account_active_item;
    public static final int LAYOUT_MY_ID_ACCOUNT_INACTIVE_ITEM = R.layout.layout_my_id_account_inactive_item;

    private MyIdsLayoutIds() {
    }
}
