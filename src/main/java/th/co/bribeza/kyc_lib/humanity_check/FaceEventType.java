/*
 * Integer codes 0 to 6 for the face events a check can ask for, held as static constants on a
 * class whose constructor is private.
 */
package th.co.bribeza.kyc_lib.humanity_check;

public final class FaceEventType {

    /**
     * A single shared instance; all the codes are static, so it carries no data.
     */
    public static final FaceEventType INSTANCE = new FaceEventType();
    public static final int TurnRight = 0;
    public static final int TurnLeft = 1;
    public static final int Smile = 2;
    public static final int EyeBlink = 3;
    public static final int FaceCenter = 4;
    public static final int FaceCenterScreen = 5;
    public static final int FaceNod = 6;

    private FaceEventType(){
    }
}
