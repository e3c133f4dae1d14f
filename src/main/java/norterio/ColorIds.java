package norterio;

/** Resource ids of the face-check SDK copy, read by its R class: each field holds the id aapt gave the resource of the same name. */
public abstract class ColorIds {
    public static int txy_action_bg = R.color.txy_action_bg;
    public static int txy_animation_end_color = R.color.txy_animation_end_color;
    public static int txy_animation_mid_color = R.color.txy_animation_mid_color;
    public static int txy_animation_start_color = R.color.txy_animation_start_color;
    public static int txy_auth_bg_circle = R.color.txy_auth_bg_circle;
    public static int txy_auth_bg_green_tip = R.color.txy_auth_bg_green_tip;
    public static int txy_auth_bg_red_error = R.color.txy_auth_bg_red_error;
    public static int txy_black = R.color.txy_black;
    public static int txy_black_text = R.color.txy_black_text;
    public static int txy_blue = R.color.txy_blue;
    public static int txy_btn_bg = R.color.txy_btn_bg;
    public static int txy_btn_bg_disable = R.color.txy_btn_bg_disable;
    public static int txy_btn_unable = R.color.txy_btn_unable;
    public static int txy_button_color_press = R.color.txy_button_color_press;
    public static int txy_circle_color = R.color.txy_circle_color;
    public static int txy_divider_color = R.color.txy_divider_color;
    public static int txy_dlg_no_btn_text = R.color.txy_dlg_no_btn_text;
    public static int txy_dlg_text = R.color.txy_dlg_text;
    public static int txy_feedback_txt_red = R.color.txy_feedback_txt_red;
    public static int txy_gray_gap = R.color.txy_gray_gap;
    public static int txy_grey_bg = R.color.txy_grey_bg;
    public static int txy_grey_text = R.color.txy_grey_text;
    public static int txy_line_color = R.color.txy_line_color;
    public static int txy_red = R.color.txy_red;
    public static int txy_result_text = R.color.txy_result_text;
    public static int txy_sdk_base_blue = R.color.txy_sdk_base_blue;
    public static int txy_sdk_base_blue_white = R.color.txy_sdk_base_blue_white;
    public static int txy_sdk_guide_bg = R.color.txy_sdk_guide_bg;
    public static int txy_sdk_verify_bg = R.color.txy_sdk_verify_bg;
    public static int txy_solid_btn = R.color.txy_solid_btn;
    public static int txy_text_gray = R.color.txy_text_gray;
    public static int txy_white = R.color.txy_white;
}
