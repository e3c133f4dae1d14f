package norterio;

/** Resource ids of the face-check SDK copy, read by its R class: each field holds the id aapt gave the resource of the same name. */
public abstract class StyleIds {
    public static int txy_huiyan_activity_style = R.style.txy_huiyan_activity_style;
    public static int txy_local_checkbox_style = R.style.txy_local_checkbox_style;
}
