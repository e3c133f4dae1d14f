package norterio;

/** The NDID module's layouts, as its data binding mapper names them. */
public final class NdidLayout {
    public static final int activity_ndid = R.layout.activity_ndid;
    public static final int dialog_fragment_ndid_add_occupation = R.layout.dialog_fragment_ndid_add_occupation;
    public static final int dialog_fragment_ndid_cancel = R.layout.dialog_fragment_ndid_cancel;
    public static final int dialog_fragment_ndid_data_not_currently = R.layout.dialog_fragment_ndid_data_not_currently;
    public static final int dialog_fragment_ndid_register_with_mobile = R.layout.dialog_fragment_ndid_register_with_mobile;
    public static final int dialog_fragment_ndid_term_condition = R.layout.dialog_fragment_ndid_term_condition;
    public static final int dialog_fragment_ndid_verification_cancel = R.layout.dialog_fragment_ndid_verification_cancel;
    public static final int fragment_ndid_cancellation = R.layout.fragment_ndid_cancellation;
    public static final int fragment_ndid_cancellation_face_recog = R.layout.fragment_ndid_cancellation_face_recog;
    public static final int fragment_ndid_cancellation_face_recog_result = R.layout.fragment_ndid_cancellation_face_recog_result;
    public static final int fragment_ndid_confirm = R.layout.fragment_ndid_confirm;
    public static final int fragment_ndid_enrolled = R.layout.fragment_ndid_enrolled;
    public static final int fragment_ndid_face_recog = R.layout.fragment_ndid_face_recog;
    public static final int fragment_ndid_face_result = R.layout.fragment_ndid_face_result;
    public static final int fragment_ndid_history = R.layout.fragment_ndid_history;
    public static final int fragment_ndid_landing_page = R.layout.fragment_ndid_landing_page;
    public static final int fragment_ndid_service = R.layout.fragment_ndid_service;
    public static final int fragment_ndid_terms = R.layout.fragment_ndid_terms;
    public static final int fragment_ndid_verification_confirm = R.layout.fragment_ndid_verification_confirm;
    public static final int fragment_ndid_verification_face_recog = R.layout.fragment_ndid_verification_face_recog;
    public static final int fragment_ndid_verification_face_recog_result = R.layout.fragment_ndid_verification_face_recog_result;
    public static final int fragment_ndid_verification_pending = R.layout.fragment_ndid_verification_pending;
    public static final int fragment_ndid_verification_pending_confirm = R.layout.fragment_ndid_verification_pending_confirm;
    public static final int fragment_ndid_verification_pending_list = R.layout.fragment_ndid_verification_pending_list;
    public static final int fragment_ndid_verification_result = R.layout.fragment_ndid_verification_result;
    public static final int fragment_ndid_verification_summary = R.layout.fragment_ndid_verification_summary;
    public static final int fragment_ndid_verification_terms = R.layout.fragment_ndid_verification_terms;
    public static final int fragment_ndid_verify_idcard = R.layout.fragment_ndid_verify_idcard;
    public static final int fragment_ndid_what_is = R.layout.fragment_ndid_what_is;
    public static final int item_ndid_history = R.layout.item_ndid_history;
    public static final int item_ndid_history_header = R.layout.item_ndid_history_header;
    public static final int item_ndid_verification_pending = R.layout.item_ndid_verification_pending;
    public static final int layout_ndid_bottom_sheet_dialog = R.layout.layout_ndid_bottom_sheet_dialog;
    public static final int view_ndid_verification_pending_selected = R.layout.view_ndid_verification_pending_selected;

    private NdidLayout() {
    }
}
