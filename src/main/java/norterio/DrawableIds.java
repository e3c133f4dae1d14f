package norterio;

/** Resource ids of the face-check SDK copy, read by its R class: each field holds the id aapt gave the resource of the same name. */
public abstract class DrawableIds {
    public static int txy_auth_fail = R.drawable.txy_auth_fail;
    public static int txy_auth_success = R.drawable.txy_auth_success;
    public static int txy_config_dialog_bg = R.drawable.txy_config_dialog_bg;
    public static int txy_default_btn_common_bg = R.drawable.txy_default_btn_common_bg;
    public static int txy_default_btn_selected_bg = R.drawable.txy_default_btn_selected_bg;
    public static int txy_default_btn_state_disenable_bg = R.drawable.txy_default_btn_state_disenable_bg;
    public static int txy_face_head = R.drawable.txy_face_head;
    public static int txy_face_head_blue = R.drawable.txy_face_head_blue;
    public static int txy_face_head_white_style = R.drawable.txy_face_head_white_style;
    public static int txy_face_id_logo = R.drawable.txy_face_id_logo;
    public static int txy_huiyan_check_bg = R.drawable.txy_huiyan_check_bg;
    public static int txy_huiyan_check_success = R.drawable.txy_huiyan_check_success;
    public static int txy_huiyan_checkbox_bg = R.drawable.txy_huiyan_checkbox_bg;
    public static int txy_huiyan_default_button_bg = R.drawable.txy_huiyan_default_button_bg;
    public static int txy_huiyan_head_guide_frame = R.drawable.txy_huiyan_head_guide_frame;
    public static int txy_huiyan_icon_back = R.drawable.txy_huiyan_icon_back;
    public static int txy_prepare_face_head_black = R.drawable.txy_prepare_face_head_black;
    public static int txy_prepare_face_head_white = R.drawable.txy_prepare_face_head_white;
    public static int txy_result_btn_bg = R.drawable.txy_result_btn_bg;
    public static int txy_wait_face_head = R.drawable.txy_wait_face_head;
}
