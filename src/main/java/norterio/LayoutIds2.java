/*
 * Copies layout resource ids from R into public static fields when the class initializes. Because
 * the fields are not final, any code can reassign them at run time, and later readers then see the
 * new id. Each field in the second group copies the id of the layout with the same name.
 */
package norterio;

public abstract class LayoutIds2 {
    /**
     * The nine lettered fields take main_scene and then scene1 to scene8 in order, from A through
     * I.
     */
    public static int layoutIdA = R.layout.main_scene;
    public static int layoutIdB = R.layout.scene1;
    public static int layoutIdC = R.layout.scene2;
    public static int layoutIdD = R.layout.scene3;
    public static int layoutIdE = R.layout.scene4;
    public static int layoutIdF = R.layout.scene5;
    public static int layoutIdG = R.layout.scene6;
    public static int layoutIdH = R.layout.scene7;
    public static int layoutIdI = R.layout.scene8;

    /** Layouts of the face-check SDK copy (read by its R class). */
    public static int txy_camera_camera_bot_view_layout = R.layout.txy_camera_camera_bot_view_layout;
    public static int txy_huiyan_activity_main_auth = R.layout.txy_huiyan_activity_main_auth;
    public static int txy_huiyan_dialog_error_info = R.layout.txy_huiyan_dialog_error_info;
    public static int txy_huiyan_dialog_huiyan_confirm_layout = R.layout.txy_huiyan_dialog_huiyan_confirm_layout;
    public static int txy_huiyan_fragment_authing = R.layout.txy_huiyan_fragment_authing;
    public static int txy_huiyan_fragment_authing_land = R.layout.txy_huiyan_fragment_authing_land;
    public static int txy_huiyan_hud_view = R.layout.txy_huiyan_hud_view;
    public static int txy_private_huiyan_fragment_authing_720_bot = R.layout.txy_private_huiyan_fragment_authing_720_bot;
}
