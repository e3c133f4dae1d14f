package norterio;

/** Resource ids of the face-check SDK copy, read by its R class: each field holds the id aapt gave the resource of the same name. */
public abstract class DimenIds {
    public static int txy_auth_circle_bot_720_size = R.dimen.txy_auth_circle_bot_720_size;
    public static int txy_auth_circle_size = R.dimen.txy_auth_circle_size;
    public static int txy_auth_head_bg_width_land = R.dimen.txy_auth_head_bg_width_land;
    public static int txy_auth_head_bot_720_size = R.dimen.txy_auth_head_bot_720_size;
    public static int txy_auth_head_default_720_height = R.dimen.txy_auth_head_default_720_height;
    public static int txy_auth_head_default_height = R.dimen.txy_auth_head_default_height;
    public static int txy_auth_head_size = R.dimen.txy_auth_head_size;
    public static int txy_auth_head_size_land = R.dimen.txy_auth_head_size_land;
    public static int txy_auth_view_move = R.dimen.txy_auth_view_move;
    public static int txy_auth_view_move_land = R.dimen.txy_auth_view_move_land;
    public static int txy_protocol_line_space = R.dimen.txy_protocol_line_space;
    public static int txy_protocol_line_space_land = R.dimen.txy_protocol_line_space_land;
    public static int txy_protocol_margin_size = R.dimen.txy_protocol_margin_size;
    public static int txy_tips_extra_text_size = R.dimen.txy_tips_extra_text_size;
    public static int txy_tips_extra_text_size_en = R.dimen.txy_tips_extra_text_size_en;
    public static int txy_tips_text_size = R.dimen.txy_tips_text_size;
    public static int txy_tips_text_size_en = R.dimen.txy_tips_text_size_en;
    public static int txy_title_margin_top = R.dimen.txy_title_margin_top;
    public static int txy_wait_cancel_margin_top = R.dimen.txy_wait_cancel_margin_top;
}
