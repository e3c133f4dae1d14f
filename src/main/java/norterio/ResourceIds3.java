/*
 * Holds integer resource ids as public static fields in an abstract class with no methods, so
 * callers read the values straight from the fields. None is final, so these are not compile-time
 * constants and are never inlined into readers; any code may reassign one, and later reads see the
 * new value.
 */
package norterio;

/**
 * Resource ids.
 */
public abstract class ResourceIds3 {
    
    /**
     * The first four ids are consecutive, 2131362417 through 2131362420, and the rest of this
     * group keeps rising with gaps.
     */
    public static int resourceIdLargeA = 2131362417;
    public static int resourceIdLargeB = 2131362418;
    public static int resourceIdLargeC = 2131362419;
    public static int resourceIdLargeD = 2131362420;
    
    public static int resourceIdLargeE = 2131362429;
    public static int resourceIdLargeF = 2131362447;
    public static int resourceIdLargeG = 2131362451;
    public static int resourceIdLargeH = 2131362470;
    public static int resourceIdLargeI = 2131362471;
    public static int resourceIdLargeJ = 2131362498;
    public static int resourceIdLargeK = 2131362499;
    public static int resourceIdLargeL = 2131362518;
    public static int resourceIdLargeM = 2131362519;
    public static int resourceIdLargeN = 2131362521;
    public static int resourceIdLargeO = 2131362524;
    
    /**
     * Every id here is below each id of the large group; this group also rises, starting with
     * three consecutive values. Its last value, 2131362416, is one less than resourceIdLargeA.
     */
    public static int resourceIdSmallA = 2131361846;
    public static int resourceIdSmallB = 2131361847;
    public static int resourceIdSmallC = 2131361848;
    
    public static int resourceIdSmallD = 2131361851;
    public static int resourceIdSmallE = 2131361852;
    public static int resourceIdSmallF = 2131361855;
    public static int resourceIdSmallG = 2131361861;
    public static int resourceIdSmallH = 2131361863;
    public static int resourceIdSmallI = 2131361864;
    public static int resourceIdSmallJ = 2131361875;
    public static int resourceIdSmallK = 2131361936;
    public static int resourceIdSmallL = 2131362000;
    public static int resourceIdSmallM = 2131362001;
    public static int resourceIdSmallN = 2131362019;
    public static int resourceIdSmallO = 2131362020;
    public static int resourceIdSmallP = 2131362026;
    public static int resourceIdSmallQ = 2131362066;
    public static int resourceIdSmallR = 2131362133;
    public static int resourceIdSmallS = 2131362343;
    public static int resourceIdSmallT = 2131362406;
    public static int resourceIdSmallU = 2131362407;
    public static int resourceIdSmallV = 2131362408;
    public static int resourceIdSmallW = 2131362413;
    public static int resourceIdSmallX = 2131362414;
    public static int resourceIdSmallY = 2131362415;
    public static int resourceIdSmallZ = 2131362416;
}
