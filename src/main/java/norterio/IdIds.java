package norterio;

/** Resource ids of the face-check SDK copy, read by its R class: each field holds the id aapt gave the resource of the same name. */
public abstract class IdIds {
    public static int txy_auth_common_background_views = R.id.txy_auth_common_background_views;
    public static int txy_auth_dialog_ok_btn = R.id.txy_auth_dialog_ok_btn;
    public static int txy_auth_feed_back_extra_tip_txt = R.id.txy_auth_feed_back_extra_tip_txt;
    public static int txy_auth_feed_back_txt = R.id.txy_auth_feed_back_txt;
    public static int txy_auth_layout_bg = R.id.txy_auth_layout_bg;
    public static int txy_auth_loading_front_animator_view = R.id.txy_auth_loading_front_animator_view;
    public static int txy_bot_turing_view = R.id.txy_bot_turing_view;
    public static int txy_camera_gather_view = R.id.txy_camera_gather_view;
    public static int txy_camera_prepare_img = R.id.txy_camera_prepare_img;
    public static int txy_cancel_txt_btn = R.id.txy_cancel_txt_btn;
    public static int txy_count_down_txt_view = R.id.txy_count_down_txt_view;
    public static int txy_error_msg_text = R.id.txy_error_msg_text;
    public static int txy_fps_txt_view = R.id.txy_fps_txt_view;
    public static int txy_hud_view = R.id.txy_hud_view;
    public static int txy_huiyan_bot_image_view = R.id.txy_huiyan_bot_image_view;
    public static int txy_huiyan_dialog_title = R.id.txy_huiyan_dialog_title;
    public static int txy_main_fragment = R.id.txy_main_fragment;
    public static int txy_ocr_dialog_confirm_button = R.id.txy_ocr_dialog_confirm_button;
    public static int txy_ocr_dialog_confirm_checked_box = R.id.txy_ocr_dialog_confirm_checked_box;
    public static int txy_ocr_dialog_confirm_tv = R.id.txy_ocr_dialog_confirm_tv;
}
