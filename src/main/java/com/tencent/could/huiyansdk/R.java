package com.tencent.could.huiyansdk;

import norterio.ColorIds;
import norterio.DimenIds;
import norterio.DrawableIds;
import norterio.IdIds;
import norterio.LayoutIds2;
import norterio.StringIds;
import norterio.StyleIds;

public final class R {
	public static final class layout {
		public static final int txy_camera_camera_bot_view_layout = LayoutIds2.txy_camera_camera_bot_view_layout;

		public static final int txy_huiyan_activity_main_auth = LayoutIds2.txy_huiyan_activity_main_auth;

		public static final int txy_huiyan_dialog_error_info = LayoutIds2.txy_huiyan_dialog_error_info;

		public static final int txy_huiyan_dialog_huiyan_confirm_layout = LayoutIds2.txy_huiyan_dialog_huiyan_confirm_layout;

		public static final int txy_huiyan_fragment_authing = LayoutIds2.txy_huiyan_fragment_authing;

		public static final int txy_huiyan_fragment_authing_land = LayoutIds2.txy_huiyan_fragment_authing_land;

		public static final int txy_huiyan_hud_view = LayoutIds2.txy_huiyan_hud_view;

		public static final int txy_private_huiyan_fragment_authing_720_bot = LayoutIds2.txy_private_huiyan_fragment_authing_720_bot;
	}

	public static final class id {
		public static final int txy_auth_common_background_views = IdIds.txy_auth_common_background_views;

		public static final int txy_auth_dialog_ok_btn = IdIds.txy_auth_dialog_ok_btn;

		public static final int txy_auth_feed_back_extra_tip_txt = IdIds.txy_auth_feed_back_extra_tip_txt;

		public static final int txy_auth_feed_back_txt = IdIds.txy_auth_feed_back_txt;

		public static final int txy_auth_layout_bg = IdIds.txy_auth_layout_bg;

		public static final int txy_auth_loading_front_animator_view = IdIds.txy_auth_loading_front_animator_view;

		public static final int txy_bot_turing_view = IdIds.txy_bot_turing_view;

		public static final int txy_camera_gather_view = IdIds.txy_camera_gather_view;

		public static final int txy_camera_prepare_img = IdIds.txy_camera_prepare_img;

		public static final int txy_cancel_txt_btn = IdIds.txy_cancel_txt_btn;

		public static final int txy_count_down_txt_view = IdIds.txy_count_down_txt_view;

		public static final int txy_error_msg_text = IdIds.txy_error_msg_text;

		public static final int txy_fps_txt_view = IdIds.txy_fps_txt_view;

		public static final int txy_hud_view = IdIds.txy_hud_view;

		public static final int txy_huiyan_bot_image_view = IdIds.txy_huiyan_bot_image_view;

		public static final int txy_huiyan_dialog_title = IdIds.txy_huiyan_dialog_title;

		public static final int txy_main_fragment = IdIds.txy_main_fragment;

		public static final int txy_ocr_dialog_confirm_button = IdIds.txy_ocr_dialog_confirm_button;
		
		public static final int txy_ocr_dialog_confirm_checked_box = IdIds.txy_ocr_dialog_confirm_checked_box;

		public static final int txy_ocr_dialog_confirm_tv = IdIds.txy_ocr_dialog_confirm_tv;
	}

	public static final class drawable {
		public static final int txy_auth_fail = DrawableIds.txy_auth_fail;

		public static final int txy_auth_success = DrawableIds.txy_auth_success;

		public static final int txy_config_dialog_bg = DrawableIds.txy_config_dialog_bg;

		public static final int txy_default_btn_common_bg = DrawableIds.txy_default_btn_common_bg;

		public static final int txy_default_btn_selected_bg = DrawableIds.txy_default_btn_selected_bg;

		public static final int txy_default_btn_state_disenable_bg = DrawableIds.txy_default_btn_state_disenable_bg;

		public static final int txy_face_head = DrawableIds.txy_face_head;

		public static final int txy_face_head_blue = DrawableIds.txy_face_head_blue;

		public static final int txy_face_head_white_style = DrawableIds.txy_face_head_white_style;

		public static final int txy_face_id_logo = DrawableIds.txy_face_id_logo;

		public static final int txy_huiyan_check_bg = DrawableIds.txy_huiyan_check_bg;

		public static final int txy_huiyan_check_success = DrawableIds.txy_huiyan_check_success;

		public static final int txy_huiyan_checkbox_bg = DrawableIds.txy_huiyan_checkbox_bg;

		public static final int txy_huiyan_default_button_bg = DrawableIds.txy_huiyan_default_button_bg;

		public static final int txy_huiyan_head_guide_frame = DrawableIds.txy_huiyan_head_guide_frame;

		public static final int txy_huiyan_icon_back = DrawableIds.txy_huiyan_icon_back;

		public static final int txy_prepare_face_head_black = DrawableIds.txy_prepare_face_head_black;

		public static final int txy_prepare_face_head_white = DrawableIds.txy_prepare_face_head_white;

		public static final int txy_result_btn_bg = DrawableIds.txy_result_btn_bg;

		public static final int txy_wait_face_head = DrawableIds.txy_wait_face_head;
	}

	public static final class dimen {
		public static final int txy_auth_circle_bot_720_size = DimenIds.txy_auth_circle_bot_720_size;

		public static final int txy_auth_circle_size = DimenIds.txy_auth_circle_size;

		public static final int txy_auth_head_bg_width_land = DimenIds.txy_auth_head_bg_width_land;

		public static final int txy_auth_head_bot_720_size = DimenIds.txy_auth_head_bot_720_size;

		public static final int txy_auth_head_default_720_height = DimenIds.txy_auth_head_default_720_height;

		public static final int txy_auth_head_default_height = DimenIds.txy_auth_head_default_height;

		public static final int txy_auth_head_size = DimenIds.txy_auth_head_size;

		public static final int txy_auth_head_size_land = DimenIds.txy_auth_head_size_land;

		public static final int txy_auth_view_move = DimenIds.txy_auth_view_move;

		public static final int txy_auth_view_move_land = DimenIds.txy_auth_view_move_land;

		public static final int txy_protocol_line_space = DimenIds.txy_protocol_line_space;

		public static final int txy_protocol_line_space_land = DimenIds.txy_protocol_line_space_land;

		public static final int txy_protocol_margin_size = DimenIds.txy_protocol_margin_size;

		public static final int txy_tips_extra_text_size = DimenIds.txy_tips_extra_text_size;

		public static final int txy_tips_extra_text_size_en = DimenIds.txy_tips_extra_text_size_en;

		public static final int txy_tips_text_size = DimenIds.txy_tips_text_size;

		public static final int txy_tips_text_size_en = DimenIds.txy_tips_text_size_en;

		public static final int txy_title_margin_top = DimenIds.txy_title_margin_top;

		public static final int txy_wait_cancel_margin_top = DimenIds.txy_wait_cancel_margin_top;
	}

	public static final class color {
		public static final int txy_action_bg = ColorIds.txy_action_bg;

		public static final int txy_animation_end_color = ColorIds.txy_animation_end_color;

		public static final int txy_animation_mid_color = ColorIds.txy_animation_mid_color;

		public static final int txy_animation_start_color = ColorIds.txy_animation_start_color;

		public static final int txy_auth_bg_circle = ColorIds.txy_auth_bg_circle;

		public static final int txy_auth_bg_green_tip = ColorIds.txy_auth_bg_green_tip;
		
		public static final int txy_auth_bg_red_error = ColorIds.txy_auth_bg_red_error;

		public static final int txy_black = ColorIds.txy_black;

		public static final int txy_black_text = ColorIds.txy_black_text;

		public static final int txy_blue = ColorIds.txy_blue;

		public static final int txy_btn_bg = ColorIds.txy_btn_bg;

		public static final int txy_btn_bg_disable = ColorIds.txy_btn_bg_disable;

		public static final int txy_btn_unable = ColorIds.txy_btn_unable;

		public static final int txy_button_color_press = ColorIds.txy_button_color_press;

		public static final int txy_circle_color = ColorIds.txy_circle_color;

		public static final int txy_divider_color = ColorIds.txy_divider_color;

		public static final int txy_dlg_no_btn_text = ColorIds.txy_dlg_no_btn_text;

		public static final int txy_dlg_text = ColorIds.txy_dlg_text;

		public static final int txy_feedback_txt_red = ColorIds.txy_feedback_txt_red;

		public static final int txy_gray_gap = ColorIds.txy_gray_gap;

		public static final int txy_grey_bg = ColorIds.txy_grey_bg;

		public static final int txy_grey_text = ColorIds.txy_grey_text;

		public static final int txy_line_color = ColorIds.txy_line_color;

		public static final int txy_red = ColorIds.txy_red;

		public static final int txy_result_text = ColorIds.txy_result_text;

		public static final int txy_sdk_base_blue = ColorIds.txy_sdk_base_blue;

		public static final int txy_sdk_base_blue_white = ColorIds.txy_sdk_base_blue_white;

		public static final int txy_sdk_guide_bg = ColorIds.txy_sdk_guide_bg;

		public static final int txy_sdk_verify_bg = ColorIds.txy_sdk_verify_bg;

		public static final int txy_solid_btn = ColorIds.txy_solid_btn;

		public static final int txy_text_gray = ColorIds.txy_text_gray;

		public static final int txy_white = ColorIds.txy_white;
	}

	public static final class style {
		public static final int txy_huiyan_activity_style = StyleIds.txy_huiyan_activity_style;

		public static final int txy_local_checkbox_style = StyleIds.txy_local_checkbox_style;
	}

	public static final class string {
		public static final int fl_act_blink = StringIds.fl_act_blink;

		public static final int fl_act_closer_far = StringIds.fl_act_closer_far;

		public static final int fl_act_far_closer = StringIds.fl_act_far_closer;

		public static final int fl_act_nod_head = StringIds.fl_act_nod_head;

		public static final int fl_act_open_mouth = StringIds.fl_act_open_mouth;

		public static final int fl_act_screen_shaking = StringIds.fl_act_screen_shaking;

		public static final int fl_act_shake_head = StringIds.fl_act_shake_head;

		public static final int fl_act_turn_left = StringIds.fl_act_turn_left;

		public static final int fl_act_turn_right = StringIds.fl_act_turn_right;

		public static final int fl_close_mouth = StringIds.fl_close_mouth;

		public static final int fl_incomplete_face = StringIds.fl_incomplete_face;

		public static final int fl_no_chin = StringIds.fl_no_chin;

		public static final int fl_no_face = StringIds.fl_no_face;

		public static final int fl_no_left_eye = StringIds.fl_no_left_eye;

		public static final int fl_no_left_face = StringIds.fl_no_left_face;

		public static final int fl_no_mouth = StringIds.fl_no_mouth;

		public static final int fl_no_nose = StringIds.fl_no_nose;

		public static final int fl_no_right_eye = StringIds.fl_no_right_eye;

		public static final int fl_no_right_face = StringIds.fl_no_right_face;

		public static final int fl_pose_closer = StringIds.fl_pose_closer;

		public static final int fl_pose_farer = StringIds.fl_pose_farer;

		public static final int fl_pose_incorrect = StringIds.fl_pose_incorrect;

		public static final int fl_pose_keep = StringIds.fl_pose_keep;

		public static final int fl_pose_open_eye = StringIds.fl_pose_open_eye;

		public static final int fl_too_many_faces = StringIds.fl_too_many_faces;

		public static final int msg_cam_error = StringIds.msg_cam_error;

		public static final int msg_fsm_pause = StringIds.msg_fsm_pause;

		public static final int msg_inner_error = StringIds.msg_inner_error;

		public static final int msg_light_bright = StringIds.msg_light_bright;

		public static final int msg_light_dark = StringIds.msg_light_dark;

		public static final int msg_light_norm = StringIds.msg_light_norm;

		public static final int msg_net_error = StringIds.msg_net_error;

		public static final int msg_param_error = StringIds.msg_param_error;

		public static final int msg_user_cancel = StringIds.msg_user_cancel;

		public static final int net_fetch_data = StringIds.net_fetch_data;

		public static final int net_fetch_failed = StringIds.net_fetch_failed;

		public static final int net_reporting = StringIds.net_reporting;

		public static final int rst_failed = StringIds.rst_failed;

		public static final int rst_succeed = StringIds.rst_succeed;

		public static final int txt_user_cancel_check = StringIds.txt_user_cancel_check;

		public static final int txy_bot_out_time = StringIds.txy_bot_out_time;

		public static final int txy_cancel = StringIds.txy_cancel;

		public static final int txy_check_get_frame_error = StringIds.txy_check_get_frame_error;

		public static final int txy_comma = StringIds.txy_comma;

		public static final int txy_count_down_txt = StringIds.txy_count_down_txt;

		public static final int txy_dialog_ok = StringIds.txy_dialog_ok;

		public static final int txy_do_not_change_app_in_auth = StringIds.txy_do_not_change_app_in_auth;

		public static final int txy_do_not_change_fold_statue_error = StringIds.txy_do_not_change_fold_statue_error;

		public static final int txy_face_preparing3 = StringIds.txy_face_preparing3;

		public static final int txy_get_or_init_camera_error = StringIds.txy_get_or_init_camera_error;

		public static final int txy_huiyan_confirm_dialog_checkbox = StringIds.txy_huiyan_confirm_dialog_checkbox;

		public static final int txy_huiyan_confirm_txt = StringIds.txy_huiyan_confirm_txt;

		public static final int txy_inner_error = StringIds.txy_inner_error;

		public static final int txy_input_check_error = StringIds.txy_input_check_error;

		public static final int txy_light_low = StringIds.txy_light_low;

		public static final int txy_light_strong = StringIds.txy_light_strong;

		public static final int txy_local_check_fail = StringIds.txy_local_check_fail;

		public static final int txy_local_check_out_time = StringIds.txy_local_check_out_time;

		public static final int txy_ok = StringIds.txy_ok;

		public static final int txy_package_size_too_big = StringIds.txy_package_size_too_big;

		public static final int txy_permission_info_log = StringIds.txy_permission_info_log;

		public static final int txy_permission_loss_check_error = StringIds.txy_permission_loss_check_error;

		public static final int txy_prepare_out_time = StringIds.txy_prepare_out_time;

		public static final int txy_set_display_orientation_error = StringIds.txy_set_display_orientation_error;

		public static final int txy_show_dialog_notice_title = StringIds.txy_show_dialog_notice_title;

		public static final int txy_turing_auth_lic_error = StringIds.txy_turing_auth_lic_error;

		public static final int txy_use_back_camera_with_reflective = StringIds.txy_use_back_camera_with_reflective;

		public static final int txy_wait_for_result = StringIds.txy_wait_for_result;

		public static final int txy_yt_face_ref_angle_detect_error = StringIds.txy_yt_face_ref_angle_detect_error;
	}
}
