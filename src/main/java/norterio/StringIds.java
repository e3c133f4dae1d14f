/*
 * Holds Android resource ids in public static int fields, grouped by the screen or component whose
 * texts they name. The fields are not final, so any code can repoint an id at runtime, and every
 * reader sees the change because the fields are static.
 */
package norterio;

public abstract class StringIds {
    /**
     * A literal id rather than an R reference, so it does not follow the generated resource table
     * if resources are renumbered.
     */
    public static int layoutId = 2132018356;

    /** Texts of the current package page. */
    public static int support_url = R.string.support_url;
    public static int change_package = R.string.change_package;
    /**
     * The field name differs from the resource name price_format, so lookups by field name must
     * use priceFormat.
     */
    public static int priceFormat = R.string.price_format;

    /** Texts of the face-check SDK copy (read by its R class). */
    public static int fl_act_blink = R.string.fl_act_blink;
    public static int fl_act_closer_far = R.string.fl_act_closer_far;
    public static int fl_act_far_closer = R.string.fl_act_far_closer;
    public static int fl_act_nod_head = R.string.fl_act_nod_head;
    public static int fl_act_open_mouth = R.string.fl_act_open_mouth;
    public static int fl_act_screen_shaking = R.string.fl_act_screen_shaking;
    public static int fl_act_shake_head = R.string.fl_act_shake_head;
    public static int fl_act_turn_left = R.string.fl_act_turn_left;
    public static int fl_act_turn_right = R.string.fl_act_turn_right;
    public static int fl_close_mouth = R.string.fl_close_mouth;
    public static int fl_incomplete_face = R.string.fl_incomplete_face;
    public static int fl_no_chin = R.string.fl_no_chin;
    public static int fl_no_face = R.string.fl_no_face;
    public static int fl_no_left_eye = R.string.fl_no_left_eye;
    public static int fl_no_left_face = R.string.fl_no_left_face;
    public static int fl_no_mouth = R.string.fl_no_mouth;
    public static int fl_no_nose = R.string.fl_no_nose;
    public static int fl_no_right_eye = R.string.fl_no_right_eye;
    public static int fl_no_right_face = R.string.fl_no_right_face;
    public static int fl_pose_closer = R.string.fl_pose_closer;
    public static int fl_pose_farer = R.string.fl_pose_farer;
    public static int fl_pose_incorrect = R.string.fl_pose_incorrect;
    public static int fl_pose_keep = R.string.fl_pose_keep;
    public static int fl_pose_open_eye = R.string.fl_pose_open_eye;
    public static int fl_too_many_faces = R.string.fl_too_many_faces;
    /**
     * The msg_, net_ and rst_ ids keep their resource names unchanged as well.
     */
    public static int msg_cam_error = R.string.msg_cam_error;
    public static int msg_fsm_pause = R.string.msg_fsm_pause;
    public static int msg_inner_error = R.string.msg_inner_error;
    public static int msg_light_bright = R.string.msg_light_bright;
    public static int msg_light_dark = R.string.msg_light_dark;
    public static int msg_light_norm = R.string.msg_light_norm;
    public static int msg_net_error = R.string.msg_net_error;
    public static int msg_param_error = R.string.msg_param_error;
    public static int msg_user_cancel = R.string.msg_user_cancel;
    public static int net_fetch_data = R.string.net_fetch_data;
    public static int net_fetch_failed = R.string.net_fetch_failed;
    public static int net_reporting = R.string.net_reporting;
    public static int rst_failed = R.string.rst_failed;
    public static int rst_succeed = R.string.rst_succeed;
    public static int txt_user_cancel_check = R.string.txt_user_cancel_check;
    /**
     * The txy_ ids also mirror their resource names exactly, including the txt_ entry just above.
     */
    public static int txy_bot_out_time = R.string.txy_bot_out_time;
    public static int txy_cancel = R.string.txy_cancel;
    public static int txy_check_get_frame_error = R.string.txy_check_get_frame_error;
    public static int txy_comma = R.string.txy_comma;
    public static int txy_count_down_txt = R.string.txy_count_down_txt;
    public static int txy_dialog_ok = R.string.txy_dialog_ok;
    public static int txy_do_not_change_app_in_auth = R.string.txy_do_not_change_app_in_auth;
    public static int txy_do_not_change_fold_statue_error = R.string.txy_do_not_change_fold_statue_error;
    public static int txy_face_preparing3 = R.string.txy_face_preparing3;
    public static int txy_get_or_init_camera_error = R.string.txy_get_or_init_camera_error;
    public static int txy_huiyan_confirm_dialog_checkbox = R.string.txy_huiyan_confirm_dialog_checkbox;
    public static int txy_huiyan_confirm_txt = R.string.txy_huiyan_confirm_txt;
    public static int txy_inner_error = R.string.txy_inner_error;
    public static int txy_input_check_error = R.string.txy_input_check_error;
    public static int txy_light_low = R.string.txy_light_low;
    public static int txy_light_strong = R.string.txy_light_strong;
    public static int txy_local_check_fail = R.string.txy_local_check_fail;
    public static int txy_local_check_out_time = R.string.txy_local_check_out_time;
    public static int txy_ok = R.string.txy_ok;
    public static int txy_package_size_too_big = R.string.txy_package_size_too_big;
    public static int txy_permission_info_log = R.string.txy_permission_info_log;
    public static int txy_permission_loss_check_error = R.string.txy_permission_loss_check_error;
    public static int txy_prepare_out_time = R.string.txy_prepare_out_time;
    public static int txy_set_display_orientation_error = R.string.txy_set_display_orientation_error;
    public static int txy_show_dialog_notice_title = R.string.txy_show_dialog_notice_title;
    public static int txy_turing_auth_lic_error = R.string.txy_turing_auth_lic_error;
    public static int txy_use_back_camera_with_reflective = R.string.txy_use_back_camera_with_reflective;
    public static int txy_wait_for_result = R.string.txy_wait_for_result;
    public static int txy_yt_face_ref_angle_detect_error = R.string.txy_yt_face_ref_angle_detect_error;

    /** Texts of the password page's dialogs. */
    public static int alertTitle = R.string.d_auth_alert_title;
    public static int alertMessage = R.string.d_auth_alert_message;
    public static int alertPositiveLabel = R.string.d_auth_alert_yes;
    public static int alertNegativeLabel = R.string.d_auth_alert_no;
    public static int errorTitle = R.string.d_auth_error_title;
    public static int errorPositiveLabel = R.string.d_auth_error_ok;
    /**
     * The error dialog's negative button is bound to the retry text, not to a cancel or no text.
     */
    public static int errorNegativeLabel = R.string.d_auth_error_retry;
}
