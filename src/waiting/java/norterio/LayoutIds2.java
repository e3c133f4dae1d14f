package norterio;

public abstract class LayoutIds2 {
    /**
     * These fields are static but not final, so code can reassign any of them at runtime.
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
}
